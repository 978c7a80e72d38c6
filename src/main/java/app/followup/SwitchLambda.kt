package app.followup

import android.database.SQLException
import androidx.lifecycle.viewModelScope
import app.data.database.CollectionDao
import app.data.dao.CollectionEventDao
import app.data.dao.EntryDao
import app.data.database.RelationDao
import app.data.database.TagPromptDao
import app.data.entities.CollectionEvent
import app.data.entities.Entry
import app.data.entities.EntryDetail
import app.data.entities.EntryItem
import app.data.entities.LinkRecord
import app.data.entities.Prompt
import app.data.entities.SequenceInputEntity
import app.data.entities.Tag
import app.data.relations.TagWithPrompts
import app.journal.HandleCollectionEvent
import app.journal.HomeViewModel
import app.journal.JournalViewModel
import app.journal.ListViewModel
import app.journal.ReadingViewModel
import app.journal.state.AddPromptState
import app.journal.state.EntryEditState
import app.journal.state.InputPackState
import app.command.FlagKey
import app.command.ResumeEffectHandle
import app.onboarding.PageSyncCoroutine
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
     * 9, 11, 13, 17 and 18 return a value; all the others return Unit.
     */
    public override operator fun invoke(p1: Any?): Any? {
        when (switch) {
            0 -> {
                val scope = p1 as E.h_2
                val targetState = this.target as AddPromptState
                val prompts = targetState.prompts
                // The item count and both item lambdas take the same prompts list, so they cannot
                // disagree on its length.
                scope.l(
                    prompts.size,
                    null,
                    LazyIndexLambda(prompts, 0),
                    d0.d_2(
                        -632812321,
                        LazyItemLambda(prompts, this.argument as JournalViewModel, 0),
                        true,
                    ),
                )
                return Unit
            }
            1 -> {
                val scope = p1 as E.h_2

                val viewModel = this.argument as ListViewModel

                // Called before scope.l, so this header content is added ahead of the tag items.
                E.h_2.k(
                    scope,
                    d0.d_2(-1426039015, HeaderLambda(viewModel, 1), true),
                )

                val targetState = this.target as EntryEditState
                val tags = targetState.listOfUserTag
                scope.l(
                    tags.size,
                    null,
                    LazyIndexLambda(tags, 3),
                    d0.d_2(-632812321, LazyItemLambda(tags, viewModel, 1), true),
                )
                return Unit
            }
            2 -> {
                val scope = p1 as E.h_2

                val targetState = this.target as InputPackState
                val viewModel = this.argument as ReadingViewModel

                E.h_2.k(
                    scope,
                    d0.d_2(1239424923, ToolbarLambda(targetState, viewModel, 0), true),
                )

                val tags = targetState.listOfUserTags
                scope.l(
                    tags.size,
                    null,
                    LazyIndexLambda(tags, 6),
                    d0.d_2(-632812321, LazyItemLambda(tags, viewModel, 4), true),
                )
                return Unit
            }
            3 -> {
                val event = p1 as CollectionEvent

                val viewModel = this.target as HomeViewModel
                // launch returns at once, so the argument callback runs without waiting for
                // HandleCollectionEvent to finish.
                viewModel.viewModelScope.launch(block = HandleCollectionEvent(viewModel, event, null))

                (this.argument as Function0<*>).invoke()
                return Unit
            }
            4 -> {
                // Both holders get the same value so they stay in step.
                val value = p1 as Boolean
                (this.target as V.Z_2<Boolean>).value = value
                (this.argument as V.Z_2<Boolean>).value = value
                return Unit
            }
            5 -> {
                val scope = p1 as E.h_2
                val items = this.target as List<*>
                scope.l(
                    items.size,
                    null,
                    LazyIndexLambda(items, 13),
                    d0.d_2(
                        -1091073711,
                        ListItemLambda(items, items, this.argument as (Any?) -> Any?, 1),
                        true,
                    ),
                )
                return Unit
            }
            6 -> {
                val lifecycleScope = p1 as m2.f_2
                val pin = (this.target as V.Z_2<String?>).value
                val navigator = this.argument as H6.p_2
                // The flag is only set for a non-null pin of exactly four characters; the effect
                // handle is returned either way.
                if (pin != null && pin.length == 4) {
                    v3.o_2.B(navigator, FlagKey(true))
                }
                return ResumeEffectHandle(lifecycleScope, navigator)
            }
            7 -> {
                val pageState = p1 as Int
                // The Job is returned, so the caller can cancel the page sync.
                val job = PageSyncCoroutine(this.argument as G.e_2, pageState, null)
                return (this.target as CoroutineScope).launch(block = job)
            }
            8 -> {
                val connection = p1 as H2.a_2
                (this.target as CollectionDao).collectionAdapter.y(connection, this.argument as List<*>)
                return Unit
            }
            9 -> {
                val connection = p1 as H2.a_2
                val upsertAdapter = (this.target as EntryDao).entryAdapter
                val entry = this.argument as Entry
                // Inserts first; on SQLException the error goes to Z2.c_2.h and the entry is
                // written through the second adapter instead. That path returns -1, not a row id.
                // Other exceptions propagate.
                val id: Long = try {
                    (upsertAdapter.m as v3.h_2<Entry>).y(connection, entry)
                } catch (e: SQLException) {
                    Z2.c_2.h(e)
                    (upsertAdapter.n as r7.g_2<Entry>).p0(connection, entry)
                    -1L
                }
                return id
            }
            10 -> {
                val connection = p1 as H2.a_2
                (this.target as EntryDao).detailAdapter.z(connection, this.argument as EntryDetail)
                return Unit
            }
            11 -> {
                val tag = this.target as String
                val dao = this.argument as TagPromptDao
                val connection = p1 as H2.a_2
                val statement = connection.V("SELECT * FROM tag WHERE tag = ?")
                try {
                    // The tag is bound to the single placeholder, index 1.
                    statement.D(1, tag)
                    val tagIndex = U3.a_2.C(statement, "tag")
                    val orderIndex = U3.a_2.C(statement, "order")
                    val descriptionIndex = U3.a_2.C(statement, "description")
                    val promptHintIndex = U3.a_2.C(statement, "promptHint")
                    val userGeneratedIndex = U3.a_2.C(statement, "userGenerated")
                    val showCollectionIndex = U3.a_2.C(statement, "showCollection")
                    val requirePremiumIndex = U3.a_2.C(statement, "requirePremium")
                    val colorIndex = U3.a_2.C(statement, "color")
                    // The first pass gives each distinct tag key an empty list, so fetchPrompts
                    // can fill all of them in one call; containsKey keeps an existing list from
                    // being replaced.
                    val promptsByTag = s.e_2<String, ArrayList<Prompt>>(0)
                    while (statement.P()) {
                        val key = statement.k(tagIndex)
                        if (!promptsByTag.containsKey(key)) {
                            promptsByTag.put(key, ArrayList())
                        }
                    }
                    // Rewinds the cursor so the first row can be read again after the key scan.
                    statement.reset()
                    dao.fetchPrompts(connection, promptsByTag)
                    // Zero rows throw; with several rows only the first becomes the result.
                    if (!statement.P()) {
                        throw IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type <com.example.journal.`data`.relations.TagWithPrompts>.")
                    }
                    val tagValue = statement.k(tagIndex)
                    // order is read as a long and truncated to Int.
                    val order = statement.getLong(orderIndex).toInt()
                    val description = statement.k(descriptionIndex)
                    val promptHint = if (statement.isNull(promptHintIndex)) null else statement.k(promptHintIndex)
                    // 0 reads as false, any other value as true; the next two flags work the same
                    // way.
                    val userGenerated = statement.getLong(userGeneratedIndex).toInt() != 0
                    val showCollection = statement.getLong(showCollectionIndex).toInt() != 0
                    val requirePremium = statement.getLong(requirePremiumIndex).toInt() != 0
                    val color: Long? = if (!statement.isNull(colorIndex)) statement.getLong(colorIndex) else null
                    val entity = Tag(tagValue, order, description, promptHint, userGenerated, showCollection, requirePremium, color)
                    // Prompts are looked up by the tag of the row being returned.
                    val prompts = o7.x_2.S(statement.k(tagIndex), promptsByTag) as List<Prompt>
                    return TagWithPrompts(entity, prompts)
                } finally {
                    // Closes the statement both on return and when an exception is thrown.
                    statement.close()
                }
            }
            12 -> {
                val connection = p1 as H2.a_2
                val insertAdapter = (this.target as TagPromptDao).linkAdapter
                val link = this.argument as LinkRecord
                insertAdapter.z(connection, link)
                return Unit
            }
            13 -> {
                val ids = this.argument as List<*>
                val connection = p1 as H2.a_2
                val statement = connection.V(this.target as String)
                val list = try {
                    // Each id fills the next placeholder in target, counting from 1: ids [5, 9]
                    // bind 5 to placeholder 1 and 9 to placeholder 2.
                    var argIndex = 1
                    for (id in ids) {
                        // A non-numeric id throws; a value outside Int range is truncated by
                        // toInt.
                        statement.d(argIndex, (id as Number).toInt())
                        argIndex++
                    }
                    val promptIdIndex = U3.a_2.C(statement, "promptId")
                    val promptIndex = U3.a_2.C(statement, "prompt")
                    val descriptionIndex = U3.a_2.C(statement, "description")
                    val userGeneratedIndex = U3.a_2.C(statement, "userGenerated")
                    val isFavoriteIndex = U3.a_2.C(statement, "isFavorite")
                    val result = ArrayList<Prompt>()
                    // No rows yields an empty list here, unlike branch 11, which throws.
                    while (statement.P()) {
                        val promptId = statement.getLong(promptIdIndex).toInt()
                        val prompt = statement.k(promptIndex)
                        val description = if (statement.isNull(descriptionIndex)) null else statement.k(descriptionIndex)
                        val userGenerated = statement.getLong(userGeneratedIndex).toInt() != 0
                        val isFavorite = statement.getLong(isFavoriteIndex).toInt() != 0
                        // Prompt takes promptId fourth, not in column order.
                        result.add(Prompt(prompt, description, userGenerated, promptId, isFavorite))
                    }
                    result
                } finally {
                    statement.close()
                }
                return list
            }
            14 -> {
                val connection = p1 as H2.a_2
                (this.target as RelationDao).itemAdapter.z(connection, this.argument as EntryItem)
                return Unit
            }
            15 -> {
                val connection = p1 as H2.a_2
                (this.target as RelationDao).detailAdapter.z(connection, this.argument as EntryDetail)
                return Unit
            }
            16 -> {
                val connection = p1 as H2.a_2
                (this.target as RelationDao).itemAdapter.y(connection, this.argument as List<*>)
                return Unit
            }
            17 -> {
                val connection = p1 as H2.a_2
                val upsertAdapter = (this.target as RelationDao).entryAdapter
                val entry = this.argument as Entry
                // Same insert-then-fallback as branch 9; -1 marks the fallback path.
                val id: Long = try {
                    (upsertAdapter.m as v3.h_2<Entry>).y(connection, entry)
                } catch (e: SQLException) {
                    Z2.c_2.h(e)
                    (upsertAdapter.n as r7.g_2<Entry>).p0(connection, entry)
                    -1L
                }
                return id
            }
            18 -> {
                val connection = p1 as H2.a_2
                // Returns whatever the sequence adapter produces, unlike the Unit-returning
                // writes.
                return (this.target as RelationDao).sequenceAdapter.y(
                    connection,
                    this.argument as SequenceInputEntity,
                )
            }
            else -> {
                // Any switch outside 0..18 lands here and writes a CollectionEvent.
                val connection = p1 as H2.a_2
                (this.target as CollectionEventDao).eventAdapter.z(connection, this.argument as CollectionEvent)
                return Unit
            }
        }
    }
}
