package app.data.database

import androidx.room.RoomDatabase
import app.data.models.PackEntity

/**
 * The DAO of the prompt packs (`packEntity`) and of the sessions that answer them
 * (`sequenceInput`). PackDao_Impl supplies the queries.
 */
abstract class RelationDao(
    val __db: RoomDatabase,
) {

    val converters: Converters = Converters()

    val packInsertAdapter = EntityInsertAdapter2(this, 2)

    abstract suspend fun saveSequenceInput(pack: PackEntity)

    /** The pack `packId`, or null when there is none. */
    abstract suspend fun getSequenceInputById(packId: Int): PackEntity?

    /** Deletes the session `id` from `sequenceInput`. */
    abstract suspend fun deleteSequenceInputCrossRefs(id: Int)

    abstract suspend fun insertSequenceChoices(packs: List<PackEntity>)

    /** Deletes the packs after the first 22. */
    abstract suspend fun deleteAll()
}
