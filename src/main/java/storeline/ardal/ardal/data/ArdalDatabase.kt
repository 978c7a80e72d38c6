package storeline.ardal.ardal.data

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import app.data.database.CollectionDao
import app.data.database.CollectionDao2
import app.data.database.PromptDao
import app.data.database.RelationDao
import app.data.database.TagPromptDao

/**
 * The Room database "ardal_db", schema version 3. Room.databaseBuilder finds its implementation,
 * ArdalDatabase_Impl, by name.
 */
abstract class ArdalDatabase : RoomDatabase() {

    abstract fun journalDao(): PromptDao

    abstract fun promptDao(): TagPromptDao

    abstract fun tagDao(): CollectionDao2

    abstract fun journalTagDao(): CollectionDao

    abstract fun packDao(): RelationDao

    /** Lets the open delegate, ArdalDatabaseCallback, start the invalidation tracker on open. */
    internal fun initInvalidationTracker(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
    }
}
