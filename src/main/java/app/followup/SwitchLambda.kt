/*
 * Bundles many unrelated one-argument callbacks into one class: [switch] picks a branch, and
 * [target], [argument] and the call's argument are cast to whatever that branch needs. Branches 3
 * to 7 work on UI state: they launch an event handler or a page sync coroutine, mirror a boolean
 * into two states, and navigate once a four-character pin is present. The remaining branches run
 * on a SQLiteConnection. They either pass [argument] to an insert or upsert adapter of the DAO in
 * [target], or run a query and map its rows. Any switch value without its own branch takes the
 * last one.
 */
package app.followup

import androidx.collection.ArrayMap
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.lifecycle.viewModelScope
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.data.database.CollectionDao
import app.data.database.CollectionDao2 as CollectionEventDao
import app.data.database.PromptDao as EntryDao
import app.data.database.RelationDao
import app.data.database.TagPromptDao
import app.data.models.UserTagEntity as CollectionEvent
import app.data.models.JournalEntryEntity as Entry
import app.data.models.UserTagJournalEntryCrossReference as EntryDetail
import app.data.models.PackEntity as EntryItem
import app.data.models.TagPromptCrossReference as LinkRecord
import app.data.models.PromptEntity as Prompt
import app.data.models.SequenceInputEntity
import app.data.models.TagEntity as Tag
import app.data.relations.TagWithPrompts
import app.journal.HandleCollectionEvent
import app.journal.HomeViewModel
import app.command.FlagKey
import app.command.NavigationKey
import app.onboarding.PageSyncCoroutine
import dev.olshevski.navigation.reimagined.NavController
import dev.olshevski.navigation.reimagined.navigate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shared one-argument lambda; [switch] selects which body runs on [target] and [argument].
 */
public final class SwitchLambda(
    val target: Any?,
    val argument: Any?,
    val switch: Int,
) : (Any?) -> Any? {

    /**
     * The type of p1 depends on switch, and a mismatch throws ClassCastException. Branches 6, 7,
     * 9, 11, 13, 17 and 18 return a value; all the others return Unit. The lazy-list kinds 0, 1, 2
     * and 5 wait in SwitchLambdaLists.kt (excluded) for their item lambdas.
     */
    public override operator fun invoke(p1: Any?): Any? {
        when (switch) {
            3 -> {
                val event = p1 as CollectionEvent

                val viewModel = this.target as HomeViewModel
                // launch returns at once without waiting, so the argument callback below runs
                // while HandleCollectionEvent may still be pending.
                viewModel.viewModelScope.launch(block = HandleCollectionEvent(viewModel, event, null))

                (this.argument as Function0<*>).invoke()
                return Unit
            }
            4 -> {
                // The target state is written before the argument state, and both end with the
                // same value.
                val value = p1 as Boolean
                (this.target as MutableState<Boolean>).value = value
                (this.argument as MutableState<Boolean>).value = value
                return Unit
            }
            6 -> {
                val lifecycleScope = p1 as LifecycleResumePauseEffectScope
                val pin = (this.target as State<String?>).value
                val navigator = this.argument as NavController<NavigationKey>
                // Navigation needs a non-null pin of exactly four characters: "1234" navigates,
                // while "123" or null does not.
                if (pin != null && pin.length == 4) {
                    navigator.navigate(FlagKey(true))
                }
                // The pause-or-dispose result has an empty block, so nothing is undone on pause or
                // disposal.
                return lifecycleScope.onPauseOrDispose { }
            }
            7 -> {
                val pageState = p1 as Int
                // The Int argument goes to PageSyncCoroutine together with the PagerState, and the
                // Job returned by launch is the branch's result.
                val job = PageSyncCoroutine(this.argument as PagerState, pageState, null)
                return (this.target as CoroutineScope).launch(block = job)
            }
            8 -> {
                val connection = p1 as SQLiteConnection
                (this.target as CollectionDao).insertAdapter.insert(connection, this.argument as List<Tag>)
                return Unit
            }
            9 -> {
                val connection = p1 as SQLiteConnection
                val upsertAdapter = (this.target as EntryDao).journalUpsertAdapter
                val entry = this.argument as Entry
                // Inserts first; on a uniqueness SQLException the entry is written through the
                // update adapter instead. That path returns -1, not a row id. Other exceptions
                // propagate.
                val id: Long = upsertAdapter.upsertAndReturnId(connection, entry)
                return id
            }
            10 -> {
                val connection = p1 as SQLiteConnection
                (this.target as EntryDao).recordUpsertAdapter.upsert(connection, this.argument as EntryDetail)
                return Unit
            }
            11 -> {
                val tag = this.target as String
                val dao = this.argument as TagPromptDao
                val connection = p1 as SQLiteConnection
                // Branch 11 loads one Tag with its prompts in two passes over the same statement.
                val statement = connection.prepare("SELECT * FROM tag WHERE tag = ?")
                try {
                    statement.bindText(1, tag)
                    val tagIndex = getColumnIndexOrThrow(statement, "tag")
                    val orderIndex = getColumnIndexOrThrow(statement, "order")
                    val descriptionIndex = getColumnIndexOrThrow(statement, "description")
                    val promptHintIndex = getColumnIndexOrThrow(statement, "promptHint")
                    val userGeneratedIndex = getColumnIndexOrThrow(statement, "userGenerated")
                    val showCollectionIndex = getColumnIndexOrThrow(statement, "showCollection")
                    val requirePremiumIndex = getColumnIndexOrThrow(statement, "requirePremium")
                    val colorIndex = getColumnIndexOrThrow(statement, "color")
                    val promptsByTag = ArrayMap<String, MutableList<Prompt>>(0)
                    // The first pass registers each distinct tag text once with an empty list, so
                    // duplicate rows share one entry.
                    while (statement.step()) {
                        val key = statement.getText(tagIndex)
                        if (!promptsByTag.containsKey(key)) {
                            promptsByTag.put(key, ArrayList())
                        }
                    }
                    // reset rewinds the statement so that, after dao.loadPromptsByTags receives
                    // the map, the rows can be stepped again from the first.
                    statement.reset()
                    dao.loadPromptsByTags(connection, promptsByTag)
                    // Only the first row is mapped, and an empty result throws instead of
                    // returning null.
                    if (!statement.step()) {
                        throw IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type <com.example.journal.`data`.relations.TagWithPrompts>.")
                    }
                    val tagValue = statement.getText(tagIndex)
                    val order = statement.getLong(orderIndex).toInt()
                    val description = statement.getText(descriptionIndex)
                    // promptHint and color are the only columns checked for NULL before they are
                    // read.
                    val promptHint = if (statement.isNull(promptHintIndex)) null else statement.getText(promptHintIndex)
                    // Integer columns become booleans by a nonzero test: 1 or 2 gives true, and 0
                    // gives false.
                    val userGenerated = statement.getLong(userGeneratedIndex).toInt() != 0
                    val showCollection = statement.getLong(showCollectionIndex).toInt() != 0
                    val requirePremium = statement.getLong(requirePremiumIndex).toInt() != 0
                    val color: Long? = if (!statement.isNull(colorIndex)) statement.getLong(colorIndex) else null
                    val entity = Tag(tagValue, order, description, promptHint, userGenerated, showCollection, requirePremium, color)
                    // getValue throws NoSuchElementException if the tag text is not a key; the
                    // first pass put every row's text in.
                    val prompts = promptsByTag.getValue(statement.getText(tagIndex)) as List<Prompt>
                    return TagWithPrompts(entity, prompts)
                } finally {
                    // finally closes the statement whether the branch returns or throws.
                    statement.close()
                }
            }
            12 -> {
                val connection = p1 as SQLiteConnection
                val insertAdapter = (this.target as TagPromptDao).upsertAdapter
                val link = this.argument as LinkRecord
                insertAdapter.upsert(connection, link)
                return Unit
            }
            13 -> {
                val ids = this.argument as List<*>
                val connection = p1 as SQLiteConnection
                // Branch 13 runs the SQL text held in target and binds ids to placeholders 1, 2,
                // ... in list order: ids [7, 9] bind 7 to 1 and 9 to 2.
                val statement = connection.prepare(this.target as String)
                val list = try {
                    var argIndex = 1
                    for (id in ids) {
                        // Each id must be a Number, and toInt keeps only the low 32 bits of a
                        // Long.
                        statement.bindInt(argIndex, (id as Number).toInt())
                        argIndex++
                    }
                    val promptIdIndex = getColumnIndexOrThrow(statement, "promptId")
                    val promptIndex = getColumnIndexOrThrow(statement, "prompt")
                    val descriptionIndex = getColumnIndexOrThrow(statement, "description")
                    val userGeneratedIndex = getColumnIndexOrThrow(statement, "userGenerated")
                    val isFavoriteIndex = getColumnIndexOrThrow(statement, "isFavorite")
                    val result = ArrayList<Prompt>()
                    // Every row becomes a Prompt, and no rows give an empty list rather than the
                    // exception branch 11 throws.
                    while (statement.step()) {
                        val promptId = statement.getLong(promptIdIndex).toInt()
                        val prompt = statement.getText(promptIndex)
                        val description = if (statement.isNull(descriptionIndex)) null else statement.getText(descriptionIndex)
                        val userGenerated = statement.getLong(userGeneratedIndex).toInt() != 0
                        val isFavorite = statement.getLong(isFavoriteIndex).toInt() != 0
                        // The constructor takes promptId fourth, after prompt, description and
                        // userGenerated, so its order differs from the column order.
                        result.add(Prompt(prompt, description, userGenerated, promptId, isFavorite))
                    }
                    result
                } finally {
                    statement.close()
                }
                return list
            }
            14 -> {
                val connection = p1 as SQLiteConnection
                (this.target as RelationDao).packInsertAdapter.insert(connection, this.argument as EntryItem)
                return Unit
            }
            15 -> {
                val connection = p1 as SQLiteConnection
                (this.target as RelationDao).userTagLinkInsertAdapter.insert(connection, this.argument as EntryDetail)
                // Here the cross-reference row goes through the link insert adapter of
                // RelationDao, whereas branch 10 upserts the same type through EntryDao.
                return Unit
            }
            16 -> {
                val connection = p1 as SQLiteConnection
                (this.target as RelationDao).packInsertAdapter.insert(connection, this.argument as List<EntryItem>)
                return Unit
            }
            17 -> {
                val connection = p1 as SQLiteConnection
                val upsertAdapter = (this.target as EntryDao).journalUpsertAdapter
                val entry = this.argument as Entry
                // Same steps as branch 9, so the update path noted there returns -1 here too.
                val id: Long = upsertAdapter.upsertAndReturnId(connection, entry)
                return id
            }
            18 -> {
                val connection = p1 as SQLiteConnection
                // Returns the id produced by insertAndReturnId on the sequence adapter, boxed as
                // Any?.
                return (this.target as RelationDao).sequenceInsertAdapter.insertAndReturnId(
                    connection,
                    this.argument as SequenceInputEntity,
                )
            }
            else -> {
                val connection = p1 as SQLiteConnection
                (this.target as CollectionEventDao).userTagInsertAdapter.insert(connection, this.argument as CollectionEvent)
                return Unit
            }
        }
    }
}
