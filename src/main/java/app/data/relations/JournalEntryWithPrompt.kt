package app.data.relations

import app.data.models.JournalEntryEntity
import app.data.models.PromptEntity

/**
 * A journal entry with the prompt it answers, or null when it has none.
 */
data class JournalEntryWithPrompt(
    val journalEntry: JournalEntryEntity,
    val prompt: PromptEntity?,
)
