package app.data.database

import androidx.room.RoomDatabase
import app.data.models.JournalEntryEntity
import app.data.models.PackEntity
import app.data.models.SequenceInputEntity
import app.data.models.UserTagEntity
import app.journal.state.PackWithDateInfo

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

    /** The session `id` of `sequenceInput` (SingleEntityLoader kind 0: a missing row throws). */
    abstract suspend fun getSequenceInput(id: Int): SequenceInputEntity

    /** Deletes the session `id` from `sequenceInput`. */
    abstract suspend fun deleteSequenceInputCrossRefs(id: Int)

    abstract suspend fun insertSequenceChoices(packs: List<PackEntity>)

    /** Deletes the packs after the first 22. */
    abstract suspend fun deleteAll()

    val sequenceInsertAdapter = EntityInsertAdapter2(this, 0)

    val journalInsertAdapter = EntityInsertAdapter2(this, 1)

    val userTagLinkInsertAdapter = EntityInsertAdapter(1)

    /** Every pack by id and name, with the date of its last sequence. */
    abstract suspend fun getAllTemplates(): List<PackWithDateInfo>

    /** Whether `sequenceInput` has any row. */
    abstract suspend fun hasSequenceInputs(): Boolean

    /**
     * Stores the session inputEntity, then each entry of relationList in it, and links each entry
     * to every tag of entryList, in one transaction.
     */
    abstract suspend fun insertSequence(relationList: List<JournalEntryEntity>, inputEntity: SequenceInputEntity, entryList: List<UserTagEntity>)
}
