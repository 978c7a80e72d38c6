/*
 * Tells Room how to build, drop, check and open the version 3 database of eight app tables plus
 * room_master_table. Room calls createAllTables() for a new database and dropAllTables() before a
 * destructive rebuild. After that, onValidateSchema() compares each live table with a TableInfo
 * built here, so the DDL strings and the expected specs are one contract kept in two places.
 * onPreMigrate() runs before migrations, and onOpen() hands the ready connection to the database's
 * invalidation tracker.
 */
package app.setup

import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegate.ValidationResult
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import storeline.ardal.ardal.data.ArdalDatabase_Impl

/**
 * Schema version 3. The first hash passed here is the same string that createAllTables() writes into
 * room_master_table, so the two must stay identical.
 */
internal class ArdalDatabaseCallback(
    private val database: ArdalDatabase_Impl
) : RoomOpenDelegate(
    3,
    "fa660f3646453533c2c6f849b939c4bf",
    "c7ff41a873b833ba8a82428161480f31"
) {

    /**
     * Creates every table. Each statement uses IF NOT EXISTS, so an existing table and its rows
     * are left as they are instead of causing a failure. Every column here must match the
     * expectations checked in onValidateSchema().
     */
    override fun createAllTables(connection: SQLiteConnection) {
        // AUTOINCREMENT makes SQLite never reuse a promptId, even one from a deleted row. An
        // INSERT may leave out userGenerated, which then becomes 0. isFavorite has no DEFAULT, so
        // every insert must supply it or fail the NOT NULL check.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `prompt` (`promptId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `prompt` TEXT NOT NULL, `description` TEXT, `userGenerated` INTEGER NOT NULL DEFAULT 0, `isFavorite` INTEGER NOT NULL)"
        )
        // promptId and sequenceInputId are nullable and have no FOREIGN KEY, so an entry can exist
        // without a prompt and nothing stops either id from pointing at a missing row. Putting id
        // last does not matter to validation, which matches columns by name.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `journal` (`promptId` INTEGER, `date` TEXT NOT NULL, `entry` TEXT NOT NULL, `sequenceInputId` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)"
        )
        // The primary key is the tag text itself, so a second row with the same tag string is a
        // conflict. order must stay backquoted because ORDER is an SQL keyword. Omitted flags
        // default to userGenerated 0, showCollection 1 and requirePremium 0.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `tag` (`tag` TEXT NOT NULL, `order` INTEGER NOT NULL, `description` TEXT NOT NULL, `promptHint` TEXT, `userGenerated` INTEGER NOT NULL DEFAULT 0, `showCollection` INTEGER NOT NULL DEFAULT 1, `requirePremium` INTEGER NOT NULL DEFAULT 0, `color` INTEGER, PRIMARY KEY(`tag`))"
        )
        // userId is the row's own generated key, and tag has no UNIQUE constraint, so the same tag
        // string may appear in several rows.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `user_tag` (`userId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tag` TEXT NOT NULL)"
        )
        // The composite key rejects a repeated (tag, promptId) pair. Its implicit index leads with
        // tag, so lookups by promptId alone rely on the separate index created next.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `TagPromptCrossReference` (`tag` TEXT NOT NULL, `promptId` INTEGER NOT NULL, PRIMARY KEY(`tag`, `promptId`))"
        )
        // SQLite needs the table to exist before its index can be created, so this must stay after
        // the TagPromptCrossReference statement. onValidateSchema() expects this exact index name, non-unique, on
        // promptId ascending.
        connection.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_TagPromptCrossReference_promptId` ON `TagPromptCrossReference` (`promptId`)"
        )
        // Same composite-key pattern for (id, userTagId), but no extra index is created, so no
        // index leads with userTagId.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `UserTagJournalEntryCrossReference` (`id` INTEGER NOT NULL, `userTagId` INTEGER NOT NULL, PRIMARY KEY(`id`, `userTagId`))"
        )
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `sequenceInput` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT NOT NULL, `sequenceId` INTEGER NOT NULL)"
        )
        // listOfPromptId is a plain NOT NULL TEXT column, so SQLite does not check its contents
        // against rows in prompt.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `packEntity` (`packId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `packName` TEXT NOT NULL, `hintText` TEXT, `userGenerated` INTEGER NOT NULL DEFAULT 0, `listOfPromptId` TEXT NOT NULL)"
        )
        // This table is not dropped by dropAllTables(). Because the row uses the fixed id 42 with INSERT OR
        // REPLACE, running this again overwrites the stored hash instead of hitting a primary-key
        // conflict.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"
        )
        connection.execSQL(
            "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fa660f3646453533c2c6f849b939c4bf')"
        )
    }

    /**
     * Drops the eight app tables in creation order. IF EXISTS turns a missing table into a no-op,
     * and the TagPromptCrossReference index goes with its table because SQLite drops a table's
     * indexes along with it.
     */
    override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `prompt`")
        connection.execSQL("DROP TABLE IF EXISTS `journal`")
        connection.execSQL("DROP TABLE IF EXISTS `tag`")
        connection.execSQL("DROP TABLE IF EXISTS `user_tag`")
        connection.execSQL("DROP TABLE IF EXISTS `TagPromptCrossReference`")
        connection.execSQL("DROP TABLE IF EXISTS `UserTagJournalEntryCrossReference`")
        connection.execSQL("DROP TABLE IF EXISTS `sequenceInput`")
        connection.execSQL("DROP TABLE IF EXISTS `packEntity`")
    }

    /**
     * No seed rows are inserted, so a newly created database starts with every table empty.
     */
    override fun onCreate(connection: SQLiteConnection) = Unit

    override fun onOpen(connection: SQLiteConnection) {
        // Gives the open connection to the database so that its invalidation tracker can work on
        // it.
        database.initInvalidationTracker(connection)
    }

    override fun onPostMigrate(connection: SQLiteConnection) = Unit

    override fun onPreMigrate(connection: SQLiteConnection) {
        // Removes Room's FTS sync triggers before any migration alters a table; createAllTables()
        // itself defines no FTS table or trigger.
        dropFtsSyncTriggers(connection)
    }

    /**
     * Checks the eight tables in a fixed order and returns at the first mismatch, so the message
     * names only that table and later tables are never read. Any other table in the file goes
     * unchecked. Every expected foreign-key set here is empty.
     */
    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        // These column specs line up with the prompt DDL in createAllTables(). The third argument follows NOT
        // NULL. The fourth is 1 for the primary-key column and 0 otherwise. The fifth is the
        // DEFAULT clause as text, such as "0", or null when there is none. Changing one side
        // without the other makes this check fail.
        val expectedPrompt = TableInfo(
            "prompt",
            mutableMapOf(
                "promptId" to TableInfo.Column("promptId", "INTEGER", true,  1, null, 1),
                "prompt" to TableInfo.Column("prompt", "TEXT", true,  0, null, 1),
                "description" to TableInfo.Column("description", "TEXT", false,  0, null, 1),
                "userGenerated" to TableInfo.Column("userGenerated", "INTEGER", true,  0, "0", 1),
                "isFavorite" to TableInfo.Column("isFavorite", "INTEGER", true,  0, null, 1),
            ),
            mutableSetOf(),
            mutableSetOf(),
        )
        // A missing table reads back with no columns, so it fails the comparison below instead of
        // throwing.
        val actualPrompt = TableInfo.read(connection, "prompt")
        // Equality compares the column map by name, so column order in the DDL is irrelevant. Type
        // affinity, NOT NULL, primary-key position and default all count.
        if (expectedPrompt != actualPrompt) {
            // On a false result, Room fails the open with this text. It prints both TableInfo
            // values so the differing field can be found.
            return ValidationResult(
                false,
                "prompt(storeline.ardal.ardal.data.models.PromptEntity).\n" +
                    " Expected:\n" +
                    expectedPrompt +
                    "\n" +
                    " Found:\n" +
                    actualPrompt,
            )
        }
        val expectedJournal = TableInfo(
            "journal",
            mutableMapOf(
                "promptId" to TableInfo.Column("promptId", "INTEGER", false,  0, null, 1),
                "date" to TableInfo.Column("date", "TEXT", true,  0, null, 1),
                "entry" to TableInfo.Column("entry", "TEXT", true,  0, null, 1),
                "sequenceInputId" to TableInfo.Column("sequenceInputId", "INTEGER", false,  0, null, 1),
                "id" to TableInfo.Column("id", "INTEGER", true,  1, null, 1),
            ),
            mutableSetOf(),
            mutableSetOf(),
        )
        val actualJournal = TableInfo.read(connection, "journal")
        if (expectedJournal != actualJournal) {
            return ValidationResult(
                false,
                "journal(storeline.ardal.ardal.data.models.JournalEntryEntity).\n" +
                    " Expected:\n" +
                    expectedJournal +
                    "\n" +
                    " Found:\n" +
                    actualJournal,
            )
        }
        // Worked case: if the DDL said DEFAULT 2 for showCollection, the live column would read
        // default "2" against the expected "1", and this table would fail.
        val expectedTag = TableInfo(
            "tag",
            mutableMapOf(
                "tag" to TableInfo.Column("tag", "TEXT", true,  1, null, 1),
                "order" to TableInfo.Column("order", "INTEGER", true,  0, null, 1),
                "description" to TableInfo.Column("description", "TEXT", true,  0, null, 1),
                "promptHint" to TableInfo.Column("promptHint", "TEXT", false,  0, null, 1),
                "userGenerated" to TableInfo.Column("userGenerated", "INTEGER", true,  0, "0", 1),
                "showCollection" to TableInfo.Column("showCollection", "INTEGER", true,  0, "1", 1),
                "requirePremium" to TableInfo.Column("requirePremium", "INTEGER", true,  0, "0", 1),
                "color" to TableInfo.Column("color", "INTEGER", false,  0, null, 1),
            ),
            mutableSetOf(),
            mutableSetOf(),
        )
        val actualTag = TableInfo.read(connection, "tag")
        if (expectedTag != actualTag) {
            return ValidationResult(
                false,
                "tag(storeline.ardal.ardal.data.models.TagEntity).\n" +
                    " Expected:\n" +
                    expectedTag +
                    "\n" +
                    " Found:\n" +
                    actualTag,
            )
        }
        val expectedUserTag = TableInfo(
            "user_tag",
            mutableMapOf(
                "userId" to TableInfo.Column("userId", "INTEGER", true,  1, null, 1),
                "tag" to TableInfo.Column("tag", "TEXT", true,  0, null, 1),
            ),
            mutableSetOf(),
            mutableSetOf(),
        )
        val actualUserTag = TableInfo.read(connection, "user_tag")
        if (expectedUserTag != actualUserTag) {
            return ValidationResult(
                false,
                "user_tag(storeline.ardal.ardal.data.models.UserTagEntity).\n" +
                    " Expected:\n" +
                    expectedUserTag +
                    "\n" +
                    " Found:\n" +
                    actualUserTag,
            )
        }
        // Positions 1 and 2 follow the order inside PRIMARY KEY(`tag`, `promptId`), so swapping
        // them in the DDL fails this check. Only indexes made by CREATE INDEX are read back, which
        // is why the key's implicit index is not listed.
        val expectedTagPrompt = TableInfo(
            "TagPromptCrossReference",
            mutableMapOf(
                "tag" to TableInfo.Column("tag", "TEXT", true,  1, null, 1),
                "promptId" to TableInfo.Column("promptId", "INTEGER", true,  2, null, 1),
            ),
            mutableSetOf(),
            mutableSetOf(TableInfo.Index("index_TagPromptCrossReference_promptId", false, listOf("promptId"), listOf("ASC"))),
        )
        val actualTagPrompt = TableInfo.read(connection, "TagPromptCrossReference")
        if (expectedTagPrompt != actualTagPrompt) {
            return ValidationResult(
                false,
                "TagPromptCrossReference(storeline.ardal.ardal.data.models.TagPromptCrossReference).\n" +
                    " Expected:\n" +
                    expectedTagPrompt +
                    "\n" +
                    " Found:\n" +
                    actualTagPrompt,
            )
        }
        // Same two-column key positions, with an empty index set because no CREATE INDEX targets
        // this table.
        val expectedUserTagJournal = TableInfo(
            "UserTagJournalEntryCrossReference",
            mutableMapOf(
                "id" to TableInfo.Column("id", "INTEGER", true,  1, null, 1),
                "userTagId" to TableInfo.Column("userTagId", "INTEGER", true,  2, null, 1),
            ),
            mutableSetOf(),
            mutableSetOf(),
        )
        val actualUserTagJournal = TableInfo.read(connection, "UserTagJournalEntryCrossReference")
        if (expectedUserTagJournal != actualUserTagJournal) {
            return ValidationResult(
                false,
                "UserTagJournalEntryCrossReference(storeline.ardal.ardal.data.models.UserTagJournalEntryCrossReference).\n" +
                    " Expected:\n" +
                    expectedUserTagJournal +
                    "\n" +
                    " Found:\n" +
                    actualUserTagJournal,
            )
        }
        val expectedSequenceInput = TableInfo(
            "sequenceInput",
            mutableMapOf(
                "id" to TableInfo.Column("id", "INTEGER", true,  1, null, 1),
                "date" to TableInfo.Column("date", "TEXT", true,  0, null, 1),
                "sequenceId" to TableInfo.Column("sequenceId", "INTEGER", true,  0, null, 1),
            ),
            mutableSetOf(),
            mutableSetOf(),
        )
        val actualSequenceInput = TableInfo.read(connection, "sequenceInput")
        if (expectedSequenceInput != actualSequenceInput) {
            return ValidationResult(
                false,
                "sequenceInput(storeline.ardal.ardal.data.models.SequenceInputEntity).\n" +
                    " Expected:\n" +
                    expectedSequenceInput +
                    "\n" +
                    " Found:\n" +
                    actualSequenceInput,
            )
        }
        // userGenerated expects default "0" here, as it does in prompt and tag, so all three DDL
        // strings must keep DEFAULT 0.
        val expectedPack = TableInfo(
            "packEntity",
            mutableMapOf(
                "packId" to TableInfo.Column("packId", "INTEGER", true,  1, null, 1),
                "packName" to TableInfo.Column("packName", "TEXT", true,  0, null, 1),
                "hintText" to TableInfo.Column("hintText", "TEXT", false,  0, null, 1),
                "userGenerated" to TableInfo.Column("userGenerated", "INTEGER", true,  0, "0", 1),
                "listOfPromptId" to TableInfo.Column("listOfPromptId", "TEXT", true,  0, null, 1),
            ),
            mutableSetOf(),
            mutableSetOf(),
        )
        val actualPack = TableInfo.read(connection, "packEntity")
        if (expectedPack != actualPack) {
            return ValidationResult(
                false,
                "packEntity(storeline.ardal.ardal.data.models.PackEntity).\n" +
                    " Expected:\n" +
                    expectedPack +
                    "\n" +
                    " Found:\n" +
                    actualPack,
            )
        }
        // Reached only when all eight tables matched; the null message means there is nothing to
        // report.
        return ValidationResult(true, null)
    }
}
