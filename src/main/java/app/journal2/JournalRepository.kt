/*
 * Gives the journal screens one entry point over five DAOs, which handle entries, prompts, user
 * tags, collections and sequence inputs. Most methods pass straight through to a DAO. Some join
 * several calls. Saving an entry links tags through the id returned by the first write, and
 * deletes clear link rows next to the main row. getUnlinkedJournals and
 * getCollectionsWithSelection merge two query results in memory. The import and seed methods fill
 * the database from PromptCatalog. The only shared state is the injected DAOs.
 */
package app.journal2

import app.data.database.CollectionDao
import app.data.database.CollectionDao2
import app.data.database.PromptDao
import app.data.database.RelationDao
import app.data.database.TagPromptDao
import app.data.models.UserTagEntity as CollectionEvent
import app.data.models.TagEntity as CollectionRef
import app.data.models.JournalEntryEntity
import app.data.models.PackEntity
import app.data.models.UserTagJournalEntryCrossReference
import app.data.models.SequenceInputEntity
import app.journal.state.PackWithDateInfo
import app.data.models.PromptEntity as Prompt
import app.data.relations.JournalEntryWithPrompt
import app.journal.state.UserTagWithBoolean
import app.prompts.catalog.PromptCatalog

/**
 * The DAO names do not match the property names, so check which DAO a call reaches. journalDao is
 * public; the other four DAOs are private.
 */
class JournalRepository(
    val journalDao: PromptDao,
    private val promptDao: TagPromptDao,
    private val userTagDao: CollectionDao2,
    private val collectionDao: CollectionDao,
    private val sequenceInputDao: RelationDao,
) {
    suspend fun getAllJournals(): List<JournalEntryWithPrompt> = journalDao.getAllJournals()
    suspend fun getAllPrompts(): List<Prompt> = promptDao.getAllPrompts()
    suspend fun getAllUserTags(): List<CollectionEvent> = userTagDao.getAllUserTags()
    suspend fun updateUserTag(tag: CollectionEvent) = userTagDao.updateUserTag(tag)

    /** Saves the entry, then links it to each of the given user tags. */
    suspend fun insertJournal(entry: JournalEntryEntity, tags: List<CollectionEvent>) {
        // The id returned by the upsert goes through toInt and keys every link below. With an
        // empty tags list the entry is saved and gets no links.
        val id = journalDao.upsertJournal(entry).toInt()
        // Each link pairs the saved entry's id with the tag's userId.
        tags.forEach { journalDao.upsertRecord(UserTagJournalEntryCrossReference(id, it.userId)) }
    }
    suspend fun getJournalCount(): Int = journalDao.getJournalCount()
    suspend fun getAllTemplates(): List<PackWithDateInfo> = sequenceInputDao.getAllTemplates()
    /**
     * Negates the DAO check, so true means no sequence inputs are stored.
     */
    suspend fun isSequenceInputEmpty(): Boolean = !sequenceInputDao.hasSequenceInputs()
    suspend fun getPromptsByIds(ids: List<Int>): List<Prompt> = promptDao.getPromptsByIds(ids)
    /** Stores a written pack: the session, its entries (relationList) and their user tags (entryList). */
    suspend fun insertSequence(relationList: List<JournalEntryEntity>, inputEntity: SequenceInputEntity, entryList: List<CollectionEvent>) =
        sequenceInputDao.insertSequence(relationList, inputEntity, entryList)
    /**
     * Returns the prompts whose promptId appears in no entry from collectionDao.getAllEntries. For
     * example, prompts 1, 2 and 3 with one entry for prompt 2 give prompts 1 and 3. The in check
     * scans a list, so the work grows with prompts times entries.
     */
    suspend fun getUnlinkedJournals(): List<Prompt> {
        val allPrompts = promptDao.getAllPrompts()
        val linkedIds = collectionDao.getAllEntries().map { it.promptId }
        return allPrompts.filter { it.promptId !in linkedIds  }
    }
    suspend fun getPromptsByTag(tag: String): List<Prompt> = promptDao.getPromptsByTag(tag)
    suspend fun replacePrompt(tag: String?, prompt: Prompt) = promptDao.replacePrompt(tag, prompt)
    suspend fun deletePrompt(prompt: Prompt) {
        // The prompt row goes first, then every link that holds its promptId.
        promptDao.deletePrompt(prompt)
        collectionDao.deleteLinksForPrompt(prompt.promptId)
    }


    /**
     * Reads the ids of the entries linked to the tag's userId, then loads those entries. A tag
     * with no links passes an empty id list.
     */
    suspend fun getJournalsByIds(tag: CollectionEvent): List<JournalEntryWithPrompt> {
        val ids = userTagDao.getEntriesForTag(tag.userId).map { it.id }
        return journalDao.getJournalsByIds(ids)
    }



    suspend fun deleteCollection(link: CollectionRef) {
        // The collection row is removed, then its links are matched by tag name.
        collectionDao.deleteCollection(link)
        collectionDao.deleteLinksForCollection(link.tag)
    }
    /** The main screen's collections (shown ones, in order). */
    suspend fun getShownTagNames(): List<String> = collectionDao.getAllTags().filter { it.showCollection }.map { it.tag }
    /** A new collection; the name is the key, so an existing name fails the insert. */
    suspend fun insertCollection(tag: CollectionRef) = collectionDao.insertTag(tag)
    suspend fun updateCollection(tag: CollectionRef) = collectionDao.updateTag(tag)
    suspend fun getAllCollections(): List<CollectionRef> = collectionDao.getAllTags()
    suspend fun saveSequenceInput(seq: PackEntity) = sequenceInputDao.saveSequenceInput(seq)
    suspend fun getSequenceInputById(seqId: Int): PackEntity? = sequenceInputDao.getSequenceInputById(seqId)
    suspend fun getSequenceInput(id: Int): SequenceInputEntity = sequenceInputDao.getSequenceInput(id)

    suspend fun deleteJournal(id: Int) {
        // Unlinks the entry from every collection before deleting it.
        journalDao.removeJournalFromAllCollections(id)
        journalDao.deleteJournalEntry(id)
    }

    /**
     * Flags each user tag by whether it is among the prompt's tags, matching userTagId against
     * userId. For example, tags 1, 2 and 3, with the prompt in tag 2, give false, true, false.
     */
    suspend fun getCollectionsWithSelection(promptId: Int): List<UserTagWithBoolean> {
        val allTags = userTagDao.getAllUserTags()
        val currentTags = userTagDao.getUserTagsForPrompt(promptId)

        return allTags.map { tag ->
            UserTagWithBoolean(
                userTag =  tag,
                journalInThisTag = currentTags.any { it.userTagId == tag.userId }
            )
        }
    }

    /**
     * Writes a copy with isFavorite flipped through insertPrompt; the passed prompt object keeps
     * its old value.
     */
    suspend fun togglePromptFlag(prompt: Prompt) {
        val isFlagged = !prompt.isFavorite

        promptDao.insertPrompt(
            prompt.copy(
                isFavorite  = isFlagged ,
            )
        )
    }

    suspend fun saveUserTag(tag: CollectionEvent) =  userTagDao.saveUserTag(tag)

    suspend fun deleteUserTag(tagId: Int) {
        // Drop the tag's journal links before the tag itself
        userTagDao.deleteCrossRefsForTag(tagId)
        userTagDao.deleteUserTag(tagId)
    }

    /**
     * Calls removeJournalFromAllCollections for each id, then drops the cross refs of sequence
     * seqID. The entry rows themselves are not deleted here.
     */
    suspend fun removeJournalEntries(promptIds: ArrayList<Int>, seqID: Int) {
        promptIds.forEach { promptId ->
            journalDao.removeJournalFromAllCollections(promptId)
        }
      sequenceInputDao.deleteSequenceInputCrossRefs(seqID)
    }

    /**
     * Clears all sequence inputs, then replaces the three catalog prompt lists and saves the two
     * pack groups plus innerCompassGroup. It returns 5 whatever was imported.
     */
    suspend fun importDefaultPrompts() : Int {
        // Start from an empty set of sequence inputs
        sequenceInputDao.deleteAll()

        val allPrompts = PromptCatalog.reflectionPrompts +
                PromptCatalog.dreamPrompts +
                PromptCatalog.emotionalPainPrompts
        // An empty catalog tag is passed as null. Only promptId, prompt and description are
        // copied, so the other Prompt fields take their defaults.
        allPrompts.forEach { prompt ->
            replacePrompt(
                prompt.tag.ifEmpty { null },
                Prompt(
                    promptId = prompt.promptId,
                    prompt = prompt.prompt,
                    description = prompt.description,
                )
            )
        }

        val packs = PromptCatalog.goalAndCheckInGroups +
                PromptCatalog.dreamGroups +
                listOf(PromptCatalog.innerCompassGroup)
        packs.forEach { pack ->
            saveSequenceInput(pack)
        }

        return 5
    }

    /**
     * Same steps as importDefaultPrompts, but only with the emotional pain and dream prompts and
     * their packs.
     */
    suspend fun importPromptsWithTags() : Int {
        // Start from an empty set of sequence inputs
        sequenceInputDao.deleteAll()

        val allPrompts =
                PromptCatalog.emotionalPainPrompts + PromptCatalog.dreamPrompts
        allPrompts.forEach { prompt ->
            replacePrompt(
                prompt.tag.ifEmpty { null },
                Prompt(
                    promptId = prompt.promptId,
                    prompt = prompt.prompt,
                    description = prompt.description,
                )
            )
        }

        val packs = PromptCatalog.dreamGroups + listOf(PromptCatalog.innerCompassGroup)
        packs.forEach { pack ->
            saveSequenceInput(pack)
        }

        return 5
    }


    /**
     * Does not clear sequence inputs first, so stored packs stay next to innerCompassGroup.
     */
    suspend fun importFirebasePrompts() : Int {
        PromptCatalog.emotionalPainPrompts.forEach { prompt ->
            replacePrompt(
                prompt.tag.ifEmpty { null },
                Prompt(
                    promptId = prompt.promptId,
                    prompt = prompt.prompt,
                    description = prompt.description,
                )
            )
        }

        saveSequenceInput(PromptCatalog.innerCompassGroup)

        return 5
    }

    /**
     * Uses batch inserts instead of per-prompt replacePrompt and clears nothing. Journal types go
     * in as collection tags, then all five prompt lists, then the packs through
     * insertSequenceChoices. It returns 5.
     */
    suspend fun seedDefaultData(): Int {
        val allPrompts = PromptCatalog.shadowAndDailyPrompts +
                PromptCatalog.gratitudePrompts +
                PromptCatalog.reflectionPrompts +
                PromptCatalog.dreamPrompts +
                PromptCatalog.emotionalPainPrompts


        val secondPacks = PromptCatalog.promptGroups +
                PromptCatalog.goalAndCheckInGroups +
                PromptCatalog.dreamGroups +
                listOf(PromptCatalog.innerCompassGroup)

        val typePacks = PromptCatalog.journalTypes

        collectionDao.insertTags(typePacks)
        promptDao.savePrompts(allPrompts)
        sequenceInputDao.insertSequenceChoices(secondPacks)

        return 5
    }


}
