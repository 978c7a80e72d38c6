/*
 * Backs the app's Room database. Each DAO accessor builds its instance on first call and returns
 * that same object afterwards. Two migrations are supplied in order. The eight table names appear
 * in two matching lists, one for clearing and one for change tracking. Opening is handed to
 * ArdalDatabaseCallback.
 */
package storeline.ardal.ardal.data

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import app.data.database.CollectionDao
import app.data.database.CollectionDao2
import app.data.database.PromptDao
import app.data.database.RelationDao
import app.data.database.TagPromptDao
import app.setup.ArdalDatabaseCallback
import app.setup.DatabaseMigrations
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class ArdalDatabase_Impl : ArdalDatabase() {
    /**
     * Built on the first journalDao call rather than when the database is created; later calls
     * reuse it.
     */
    private val _journalDao: Lazy<PromptDao> = lazy {
        JournalDao_Impl(this)
    }

    private val _promptDao: Lazy<TagPromptDao> = lazy {
        PromptDao_Impl(this)
    }

    private val _tagDao: Lazy<CollectionDao2> = lazy {
        TagDao_Impl(this)
    }

    private val _journalTagDao: Lazy<CollectionDao> = lazy {
        JournalTagDao_Impl(this)
    }

    private val _packDao: Lazy<RelationDao> = lazy {
        PackDao_Impl(this)
    }

    public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        // Returns exactly two entries, in this order. The autoMigrationSpecs argument is never
        // read.
        val migrations = mutableListOf<Migration>()
        migrations.add(DatabaseMigrations(1, 2, 0))
        migrations.add(DatabaseMigrations(2, 3, 1))
        return migrations
    }

    public override fun clearAllTables() {
        // Any new table must be added both here and to the invalidation tracker list below, or it
        // will be skipped by one of them.
        super.performClear(false, "prompt", "journal", "tag", "user_tag", "TagPromptCrossReference",
            "UserTagJournalEntryCrossReference", "sequenceInput", "packEntity")
    }

    protected override fun createInvalidationTracker(): InvalidationTracker {
        // Both maps stay empty: no shadow tables or views are tracked, so observers hear only
        // about the eight named tables.
        val shadowTablesMap = mutableMapOf<String, String>()
        val viewTables = mutableMapOf<String, Set<String>>()
        return InvalidationTracker(this, shadowTablesMap, viewTables, "prompt", "journal", "tag",
            "user_tag", "TagPromptCrossReference", "UserTagJournalEntryCrossReference",
            "sequenceInput", "packEntity")
    }

    protected override fun createOpenDelegate(): RoomOpenDelegate {
        return ArdalDatabaseCallback(this)
    }

    protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        // Every DAO type maps to an empty list, meaning none requires a type converter.
        val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
        _typeConvertersMap.put(TagPromptDao::class, emptyList())
        _typeConvertersMap.put(PromptDao::class, emptyList())
        _typeConvertersMap.put(CollectionDao2::class, emptyList())
        _typeConvertersMap.put(CollectionDao::class, emptyList())
        _typeConvertersMap.put(RelationDao::class, emptyList())
        return _typeConvertersMap
    }

    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        // Empty set, which matches createAutoMigrations never reading its spec map.
        val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
        return _autoMigrationSpecsSet
    }

    public override fun journalDao(): PromptDao = _journalDao.value

    public override fun promptDao(): TagPromptDao = _promptDao.value

    public override fun tagDao(): CollectionDao2 = _tagDao.value

    public override fun journalTagDao(): CollectionDao = _journalTagDao.value

    public override fun packDao(): RelationDao = _packDao.value
}
