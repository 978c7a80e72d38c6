/*
 * Each instance runs one of many unrelated single-argument bodies, picked by kind. The bodies
 * include SQL readers over SQLiteConnection and SQLiteStatement, a LazyListScope item builder,
 * Ktor client plugin configuration blocks, Json builder setup and small value helpers. Each SQL
 * branch that prepares its own statement does so inside use, so the statement is closed once
 * reading ends, and column indexes are looked up by name once before stepping. Kind 5 builds a
 * kind-7 instance to configure its Json, so changing kind 7 changes the content-negotiation setup
 * as well.
 */
package app.followup

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.datastore.preferences.core.emptyPreferences
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.data.models.UserTagEntity as CollectionEvent
import app.data.models.PromptEntity
import app.data.models.TagEntity
import app.data.models.TagPromptCrossReference
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.logging.DEFAULT
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.serialization.kotlinx.json.json
import kotlin.random.Random
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

// Single-argument lambda bodies, selected by [kind].
@Suppress("UNCHECKED_CAST")
internal class MultiLambdaDispatcher(private val kind: Int) : (Any?) -> Any? {
    override operator fun invoke(p: Any?): Any? = when (kind) {
        // Steps the given statement once and returns the Boolean from step; the caller keeps the
        // statement.
        18 -> (p as SQLiteStatement).step()
        // Reads every user_tag row. userId is stored as a 64-bit integer and narrowed to Int.
        17 -> (p as SQLiteConnection).prepare("SELECT * FROM user_tag").use { st ->
            val userIdIdx = getColumnIndexOrThrow(st, "userId")
            val tagIdx = getColumnIndexOrThrow(st, "tag")
            val list = ArrayList<CollectionEvent>()
            while (st.step()) {
                val userId = st.getLong(userIdIdx).toInt()
                val tag = st.getText(tagIdx)
                list.add(CollectionEvent(userId = userId, tag = tag))
            }
            list
        }
        // EXISTS gives 0 or 1, so the result is true only when sequenceInput has at least one row;
        // if no row is returned at all, the result is false.
        16 -> (p as SQLiteConnection).prepare("SELECT EXISTS (SELECT 1 FROM sequenceInput)").use { st ->
            if (st.step()) st.getLong(0).toInt() != 0 else false
        }


        0 -> {
            // Seventeen fixed numbers. LazyItemRenderer2 kind 0 shows each one by indexing this
            // same list, and count is the list size, so every index is valid.
            val items = listOf(1, 2, 3, 4, 5,6,7,8,9,10,11,20,12,52,55,22,33)

            (p as LazyListScope).items(
                count = items.size,
                key = null,
                contentType = { null },
                itemContent = composableLambdaInstance(-632812321, true, LazyItemRenderer2(items, 0))
                    as @Composable LazyItemScope.(Int) -> Unit
            )
            Unit
        }

        // Random value in [65536, Int.MAX_VALUE]
        1 -> Random.nextInt(2147418112) + 65536

        // True only for a null argument.
        2 -> p == null

        // Ignores its argument and returns empty preferences.
        3 -> emptyPreferences()

        // Logging: the default logger, at INFO (the release build kept the level as 4, its
        // ordinal plus one).
        4 -> {
            val config = p as Logging.Config
            config.level = LogLevel.INFO
            config.logger = Logger.DEFAULT
            Unit
        }

        5 -> {
            val config = p as ContentNegotiation.Config
            // Kind 7 only sets ignoreUnknownKeys on the builder it is given; that is the whole
            // setup passed here.
            val json = Json { MultiLambdaDispatcher(7)(this) }
            // Registers the Json instance for the application/json content type only.
            config.json(json, ContentType.Application.Json)
            Unit
        }


        6 -> {
            // The header value is the string form of the application/json content type.
            val contentTypeValue = ContentType.Application.Json.toString()

            (p as DefaultRequest.DefaultRequestBuilder).headers.let { response ->
                // Set replaces any earlier value, so exactly one Content-Type value is left.
                response.set(HttpHeaders.ContentType, contentTypeValue)
            }
            Unit
        }

        7 -> {
            (p as JsonBuilder).ignoreUnknownKeys = true
            Unit
        }

        // No-op that accepts any argument.
        8 -> Unit

        // The parameter type has no instances, so this always throws
        9 -> p as Nothing

        // Reads every tag-to-prompt link; promptId is narrowed from the stored 64-bit value to
        // Int.
        10 -> (p as SQLiteConnection).prepare("SELECT * FROM TagPromptCrossReference").use { st ->
            val tagIdx = getColumnIndexOrThrow(st, "tag")
            val promptIdIdx = getColumnIndexOrThrow(st, "promptId")
            val list = ArrayList<TagPromptCrossReference>()
            while (st.step()) {
                val tag = st.getText(tagIdx)
                val promptId = st.getLong(promptIdIdx).toInt()
                list.add(TagPromptCrossReference(tag, promptId))
            }
            list
        }

        // COUNT always returns one row, so the 0 fallback only applies if step unexpectedly
        // returns false.
        11 -> (p as SQLiteConnection).prepare("SELECT COUNT(*) FROM journal").use { st ->
            if (st.step()) st.getLong(0).toInt() else 0
        }

        // description is the only nullable column and is checked with isNull first. userGenerated
        // and isFavorite are stored as integers, and any non-zero value becomes true.
        12 -> (p as SQLiteConnection).prepare("SELECT * FROM prompt").use { st ->
            val promptIdIdx = getColumnIndexOrThrow(st, "promptId")
            val promptIdx = getColumnIndexOrThrow(st, "prompt")
            val descIdx = getColumnIndexOrThrow(st, "description")
            val userGenIdx = getColumnIndexOrThrow(st, "userGenerated")
            val favIdx = getColumnIndexOrThrow(st, "isFavorite")

            val list = ArrayList<PromptEntity>()
            while (st.step()) {
                val promptId = st.getLong(promptIdIdx).toInt()
                val prompt = st.getText(promptIdx)
                val description = if (st.isNull(descIdx)) null else st.getText(descIdx)
                val userGenerated = st.getLong(userGenIdx).toInt() != 0
                val isFavorite = st.getLong(favIdx).toInt() != 0

                list.add(
                    PromptEntity(
                        promptId = promptId,
                        prompt = prompt,
                        description = description,
                        userGenerated = userGenerated,
                        isFavorite = isFavorite
                    )
                )
            }
            list
        }


        // Returns only the prompt with the highest promptId. Column indexes are resolved before
        // the row check, so a missing column fails before an empty table does.
        13 -> (p as SQLiteConnection).prepare("SELECT * FROM prompt ORDER BY promptId DESC LIMIT 1").use { collectionClass ->
            val promptId = getColumnIndexOrThrow(collectionClass, "promptId")
                val prompt = getColumnIndexOrThrow(collectionClass, "prompt")
                val description = getColumnIndexOrThrow(collectionClass, "description")
                val userGenerated = getColumnIndexOrThrow(collectionClass, "userGenerated")
                val isFavorite = getColumnIndexOrThrow(collectionClass, "isFavorite")

                // An empty prompt table is an error here rather than a null result, because the
                // result type is non-null.
                if (!collectionClass.step()) {
                throw IllegalStateException(
                    "The query result was empty, but expected a single row to return a NON-NULL object of type <storeline.ardal.ardal.`data`.models.PromptEntity>."
                )
            }

            PromptEntity(
                promptId = collectionClass.getLong(promptId).toInt(),
                    prompt = collectionClass.getText(prompt),
                    description = if (!collectionClass.isNull(description)) collectionClass.getText(description) else null,
                    userGenerated = collectionClass.getLong(userGenerated).toInt() != 0,
                    isFavorite = collectionClass.getLong(isFavorite).toInt() != 0,
                )
            }

        // order is written in backticks because it is an SQL keyword. Rows come back by ascending
        // order.
        14 -> {
            (p as SQLiteConnection).prepare("SELECT * FROM tag ORDER BY `order` ASC").use { st ->
                val tagIdx = getColumnIndexOrThrow(st, "tag")
                val orderIdx = getColumnIndexOrThrow(st, "order")
                val descIdx = getColumnIndexOrThrow(st, "description")
                val hintIdx = getColumnIndexOrThrow(st, "promptHint")
                val userGeneratedIdx = getColumnIndexOrThrow(st, "userGenerated")
                val showCollectionIdx = getColumnIndexOrThrow(st, "showCollection")
                val requirePremiumIdx = getColumnIndexOrThrow(st, "requirePremium")
                val colorIdx = getColumnIndexOrThrow(st, "color")

                val out = ArrayList<TagEntity>()
                while (st.step()) {
                    val tag = st.getText(tagIdx)
                    val order = st.getLong(orderIdx).toInt()   // INTEGER
                    val description = st.getText(descIdx)
                    // promptHint and color are the nullable columns. description is read as
                    // non-null text.
                    val promptHint = if (st.isNull(hintIdx)) null else st.getText(hintIdx)

                    val userGenerated = st.getLong(userGeneratedIdx).toInt() != 0
                    val showCollection = st.getLong(showCollectionIdx).toInt() != 0
                    val requirePremium = st.getLong(requirePremiumIdx).toInt() != 0

                    // A NULL color stays null instead of becoming 0.
                    val color = if (st.isNull(colorIdx)) null else st.getLong(colorIdx) // Long?
                    out.add(TagEntity(tag, order, description, promptHint,  userGenerated, showCollection, requirePremium, color))
                }
                out
            }
        }

        // One step runs the DELETE. The statement returns no rows, so the Boolean from step is
        // discarded and Unit is returned.
        15 -> {
            (p as SQLiteConnection).prepare("DELETE FROM packEntity WHERE packId > 22").use { st ->
                st.step()
            }
            Unit
        }


        // Collects the integer in column 0 of every row
        else -> {
            // Unlike the other SQL branches, this one receives an already prepared statement and
            // does not close it, so the caller owns its lifetime. With no rows, the result is an
            // empty list.
            val st = p as SQLiteStatement
            buildList {
                while (st.step()) {
                    add(st.getLong(0).toInt())
                }
            }
        }
    }
}
