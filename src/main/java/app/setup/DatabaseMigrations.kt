package app.setup

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * The auto-migrations of ardal_db: kind 0 is 1→2, kind 1 is 2→3. Each adds columns that carry
 * a DEFAULT in the version-3 schema (ArdalDatabaseCallback), which is what an added NOT NULL
 * column needs.
 */
internal class DatabaseMigrations(
    startVersion: Int,
    endVersion: Int,
    private val kind: Int,
) : Migration(startVersion, endVersion) {

    override fun migrate(connection: SQLiteConnection) {
        when (kind) {
            0 -> {
                connection.execSQL("ALTER TABLE `prompt` ADD COLUMN `userGenerated` INTEGER NOT NULL DEFAULT 0")
                connection.execSQL("ALTER TABLE `tag` ADD COLUMN `userGenerated` INTEGER NOT NULL DEFAULT 0")
                connection.execSQL("ALTER TABLE `packEntity` ADD COLUMN `userGenerated` INTEGER NOT NULL DEFAULT 0")
            }
            else -> {
                connection.execSQL("ALTER TABLE `tag` ADD COLUMN `showCollection` INTEGER NOT NULL DEFAULT 1")
                connection.execSQL("ALTER TABLE `tag` ADD COLUMN `requirePremium` INTEGER NOT NULL DEFAULT 0")
            }
        }
    }
}
