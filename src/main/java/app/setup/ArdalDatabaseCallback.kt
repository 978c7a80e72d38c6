package app.setup

import F2.q_2
import F2.r_2
import H3.o_2
import S1.g_2
import storeline.ardal.ardal.data.ArdalDatabase_Impl

/**
 * Schema version 3. The first hash passed here is the same string that a() writes into
 * room_master_table, so the two must stay identical.
 */
internal class ArdalDatabaseCallback(
    private val database: ArdalDatabase_Impl
) : g_2(
    3,
    "fa660f3646453533c2c6f849b939c4bf",
    "c7ff41a873b833ba8a82428161480f31"
) {

    /**
     * Creates every table. Each statement uses IF NOT EXISTS, so an existing table and its rows
     * are left as they are instead of causing a failure. Every column here must match the
     * expectations checked in v().
     */
    override fun a(connection: H2.a_2) {
        m8.g_2.X(
            connection,
            "CREATE TABLE IF NOT EXISTS `prompt` (`promptId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `prompt` TEXT NOT NULL, `description` TEXT, `userGenerated` INTEGER NOT NULL DEFAULT 0, `isFavorite` INTEGER NOT NULL)"
        )
        m8.g_2.X(
            connection,
            "CREATE TABLE IF NOT EXISTS `journal` (`promptId` INTEGER, `date` TEXT NOT NULL, `entry` TEXT NOT NULL, `sequenceInputId` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)"
        )
        m8.g_2.X(
            connection,
            "CREATE TABLE IF NOT EXISTS `tag` (`tag` TEXT NOT NULL, `order` INTEGER NOT NULL, `description` TEXT NOT NULL, `promptHint` TEXT, `userGenerated` INTEGER NOT NULL DEFAULT 0, `showCollection` INTEGER NOT NULL DEFAULT 1, `requirePremium` INTEGER NOT NULL DEFAULT 0, `color` INTEGER, PRIMARY KEY(`tag`))"
        )
        m8.g_2.X(
            connection,
            "CREATE TABLE IF NOT EXISTS `user_tag` (`userId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tag` TEXT NOT NULL)"
        )
        m8.g_2.X(
            connection,
            "CREATE TABLE IF NOT EXISTS `TagPromptCrossReference` (`tag` TEXT NOT NULL, `promptId` INTEGER NOT NULL, PRIMARY KEY(`tag`, `promptId`))"
        )
        // SQLite needs the table to exist before its index can be created, so this must stay after
        // the TagPromptCrossReference statement. v() expects this exact index name, non-unique, on
        // promptId ascending.
        m8.g_2.X(
            connection,
            "CREATE INDEX IF NOT EXISTS `index_TagPromptCrossReference_promptId` ON `TagPromptCrossReference` (`promptId`)"
        )
        m8.g_2.X(
            connection,
            "CREATE TABLE IF NOT EXISTS `UserTagJournalEntryCrossReference` (`id` INTEGER NOT NULL, `userTagId` INTEGER NOT NULL, PRIMARY KEY(`id`, `userTagId`))"
        )
        m8.g_2.X(
            connection,
            "CREATE TABLE IF NOT EXISTS `sequenceInput` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT NOT NULL, `sequenceId` INTEGER NOT NULL)"
        )
        m8.g_2.X(
            connection,
            "CREATE TABLE IF NOT EXISTS `packEntity` (`packId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `packName` TEXT NOT NULL, `hintText` TEXT, `userGenerated` INTEGER NOT NULL DEFAULT 0, `listOfPromptId` TEXT NOT NULL)"
        )
        // This table is not dropped by c(). Because the row uses the fixed id 42 with INSERT OR
        // REPLACE, running this again overwrites the stored hash instead of hitting a primary-key
        // conflict.
        m8.g_2.X(
            connection,
            "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"
        )
        m8.g_2.X(
            connection,
            "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fa660f3646453533c2c6f849b939c4bf')"
        )
    }

    /**
     * Drops the eight app tables and leaves room_master_table in place. No DROP INDEX is needed,
     * because SQLite removes index_TagPromptCrossReference_promptId together with its table. IF
     * EXISTS makes a missing table a no-op.
     */
    override fun c(connection: H2.a_2) {
        m8.g_2.X(connection, "DROP TABLE IF EXISTS `prompt`")
        m8.g_2.X(connection, "DROP TABLE IF EXISTS `journal`")
        m8.g_2.X(connection, "DROP TABLE IF EXISTS `tag`")
        m8.g_2.X(connection, "DROP TABLE IF EXISTS `user_tag`")
        m8.g_2.X(connection, "DROP TABLE IF EXISTS `TagPromptCrossReference`")
        m8.g_2.X(connection, "DROP TABLE IF EXISTS `UserTagJournalEntryCrossReference`")
        m8.g_2.X(connection, "DROP TABLE IF EXISTS `sequenceInput`")
        m8.g_2.X(connection, "DROP TABLE IF EXISTS `packEntity`")
    }

    override fun r(connection: H2.a_2) = Unit

    override fun s(connection: H2.a_2) {
        database.r(connection)
    }

    override fun t(connection: H2.a_2) = Unit

    override fun u(connection: H2.a_2) {
        I3.f_2.y(connection)
    }

    /**
     * Compares each table's live structure with a hard-coded expectation and returns on the first
     * mismatch, so tables after a failing one are not checked. The failure text names the table
     * and its entity class, then gives the expected and found descriptions.
     */
    override fun v(connection: H2.a_2): o_2 {
        // These column specs line up with the prompt DDL in a(). The third argument follows NOT
        // NULL. The fourth is 1 for the primary-key column and 0 otherwise. The fifth is the
        // DEFAULT clause as text, such as "0", or null when there is none. Changing one side
        // without the other makes this check fail.
        val expectedPrompt = r_2(
            "prompt",
            mutableMapOf(
                "promptId" to F2.o_2("promptId", "INTEGER", true,  1, null, 1),
                "prompt" to F2.o_2("prompt", "TEXT", true,  0, null, 1),
                "description" to F2.o_2("description", "TEXT", false,  0, null, 1),
                "userGenerated" to F2.o_2("userGenerated", "INTEGER", true,  0, "0", 1),
                "isFavorite" to F2.o_2("isFavorite", "INTEGER", true,  0, null, 1),
            ),
            mutableSetOf(),
            mutableSetOf(),
        )
        val actualPrompt = a.a_2.C(connection, "prompt")
        if (expectedPrompt != actualPrompt) {
            return o_2(
                "prompt(storeline.ardal.ardal.data.models.PromptEntity).\n" +
                    " Expected:\n" +
                    expectedPrompt +
                    "\n" +
                    " Found:\n" +
                    actualPrompt,
                1,
                false,
            )
        }
        // id is declared last in the DDL but still carries key position 1. promptId and
        // sequenceInputId are nullable and have no foreign-key entries, because the DDL declares
        // no FOREIGN KEY clauses.
        val expectedJournal = r_2(
            "journal",
            mutableMapOf(
                "promptId" to F2.o_2("promptId", "INTEGER", false,  0, null, 1),
                "date" to F2.o_2("date", "TEXT", true,  0, null, 1),
                "entry" to F2.o_2("entry", "TEXT", true,  0, null, 1),
                "sequenceInputId" to F2.o_2("sequenceInputId", "INTEGER", false,  0, null, 1),
                "id" to F2.o_2("id", "INTEGER", true,  1, null, 1),
            ),
            mutableSetOf(),
            mutableSetOf(),
        )
        val actualJournal = a.a_2.C(connection, "journal")
        if (expectedJournal != actualJournal) {
            return o_2(
                "journal(storeline.ardal.ardal.data.models.JournalEntryEntity).\n" +
                    " Expected:\n" +
                    expectedJournal +
                    "\n" +
                    " Found:\n" +
                    actualJournal,
                1,
                false,
            )
        }
        val expectedTag = r_2(
            "tag",
            mutableMapOf(
                "tag" to F2.o_2("tag", "TEXT", true,  1, null, 1),
                "order" to F2.o_2("order", "INTEGER", true,  0, null, 1),
                "description" to F2.o_2("description", "TEXT", true,  0, null, 1),
                "promptHint" to F2.o_2("promptHint", "TEXT", false,  0, null, 1),
                "userGenerated" to F2.o_2("userGenerated", "INTEGER", true,  0, "0", 1),
                "showCollection" to F2.o_2("showCollection", "INTEGER", true,  0, "1", 1),
                "requirePremium" to F2.o_2("requirePremium", "INTEGER", true,  0, "0", 1),
                "color" to F2.o_2("color", "INTEGER", false,  0, null, 1),
            ),
            mutableSetOf(),
            mutableSetOf(),
        )
        val actualTag = a.a_2.C(connection, "tag")
        if (expectedTag != actualTag) {
            return o_2(
                "tag(storeline.ardal.ardal.data.models.TagEntity).\n" +
                    " Expected:\n" +
                    expectedTag +
                    "\n" +
                    " Found:\n" +
                    actualTag,
                1,
                false,
            )
        }
        val expectedUserTag = r_2(
            "user_tag",
            mutableMapOf(
                "userId" to F2.o_2("userId", "INTEGER", true,  1, null, 1),
                "tag" to F2.o_2("tag", "TEXT", true,  0, null, 1),
            ),
            mutableSetOf(),
            mutableSetOf(),
        )
        val actualUserTag = a.a_2.C(connection, "user_tag")
        if (expectedUserTag != actualUserTag) {
            return o_2(
                "user_tag(storeline.ardal.ardal.data.models.UserTagEntity).\n" +
                    " Expected:\n" +
                    expectedUserTag +
                    "\n" +
                    " Found:\n" +
                    actualUserTag,
                1,
                false,
            )
        }
        // This is a composite key: tag takes position 1 and promptId position 2, matching PRIMARY
        // KEY(`tag`, `promptId`). The false in the index entry matches the plain CREATE INDEX,
        // which has no UNIQUE.
        val expectedTagPrompt = r_2(
            "TagPromptCrossReference",
            mutableMapOf(
                "tag" to F2.o_2("tag", "TEXT", true,  1, null, 1),
                "promptId" to F2.o_2("promptId", "INTEGER", true,  2, null, 1),
            ),
            mutableSetOf(),
            mutableSetOf(q_2("index_TagPromptCrossReference_promptId", false, listOf("promptId"), listOf("ASC"))),
        )
        val actualTagPrompt = a.a_2.C(connection, "TagPromptCrossReference")
        if (expectedTagPrompt != actualTagPrompt) {
            return o_2(
                "TagPromptCrossReference(storeline.ardal.ardal.data.models.TagPromptCrossReference).\n" +
                    " Expected:\n" +
                    expectedTagPrompt +
                    "\n" +
                    " Found:\n" +
                    actualTagPrompt,
                1,
                false,
            )
        }
        // Same composite pattern as above: id is position 1, userTagId is position 2, and there is
        // no index.
        val expectedUserTagJournal = r_2(
            "UserTagJournalEntryCrossReference",
            mutableMapOf(
                "id" to F2.o_2("id", "INTEGER", true,  1, null, 1),
                "userTagId" to F2.o_2("userTagId", "INTEGER", true,  2, null, 1),
            ),
            mutableSetOf(),
            mutableSetOf(),
        )
        val actualUserTagJournal = a.a_2.C(connection, "UserTagJournalEntryCrossReference")
        if (expectedUserTagJournal != actualUserTagJournal) {
            return o_2(
                "UserTagJournalEntryCrossReference(storeline.ardal.ardal.data.models.UserTagJournalEntryCrossReference).\n" +
                    " Expected:\n" +
                    expectedUserTagJournal +
                    "\n" +
                    " Found:\n" +
                    actualUserTagJournal,
                1,
                false,
            )
        }
        val expectedSequenceInput = r_2(
            "sequenceInput",
            mutableMapOf(
                "id" to F2.o_2("id", "INTEGER", true,  1, null, 1),
                "date" to F2.o_2("date", "TEXT", true,  0, null, 1),
                "sequenceId" to F2.o_2("sequenceId", "INTEGER", true,  0, null, 1),
            ),
            mutableSetOf(),
            mutableSetOf(),
        )
        val actualSequenceInput = a.a_2.C(connection, "sequenceInput")
        if (expectedSequenceInput != actualSequenceInput) {
            return o_2(
                "sequenceInput(storeline.ardal.ardal.data.models.SequenceInputEntity).\n" +
                    " Expected:\n" +
                    expectedSequenceInput +
                    "\n" +
                    " Found:\n" +
                    actualSequenceInput,
                1,
                false,
            )
        }
        val expectedPack = r_2(
            "packEntity",
            mutableMapOf(
                "packId" to F2.o_2("packId", "INTEGER", true,  1, null, 1),
                "packName" to F2.o_2("packName", "TEXT", true,  0, null, 1),
                "hintText" to F2.o_2("hintText", "TEXT", false,  0, null, 1),
                "userGenerated" to F2.o_2("userGenerated", "INTEGER", true,  0, "0", 1),
                "listOfPromptId" to F2.o_2("listOfPromptId", "TEXT", true,  0, null, 1),
            ),
            mutableSetOf(),
            mutableSetOf(),
        )
        val actualPack = a.a_2.C(connection, "packEntity")
        if (expectedPack != actualPack) {
            return o_2(
                "packEntity(storeline.ardal.ardal.data.models.PackEntity).\n" +
                    " Expected:\n" +
                    expectedPack +
                    "\n" +
                    " Found:\n" +
                    actualPack,
                1,
                false,
            )
        }
        // Reached only when all eight tables matched.
        return o_2(null, 1, true)
    }
}
