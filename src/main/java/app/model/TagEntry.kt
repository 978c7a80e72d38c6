package app.model

import app.data.models.PromptEntity
import app.data.relations.JournalEntryWithPrompt

/**
 * One row of the history list: an entry, the prompt it answers (null for none) and every entry
 * written on that prompt. title is the entry's text, which the search matches.
 */
data class TagEntry(
    val tag: JournalEntryWithPrompt,
    val promptObj: PromptEntity?,
    val historyList: List<JournalEntryWithPrompt>,
    val title: String,
) {
    companion object {
        fun create(
            tag: JournalEntryWithPrompt,
            promptObj: PromptEntity?,
            historyList: List<JournalEntryWithPrompt>,
        ): TagEntry = TagEntry(tag, promptObj, historyList, tag.journalEntry.entry)
    }
}
