package app.util

import app.data.relations.JournalEntryWithPrompt

/**
 * The first entry for each prompt, in list order, and every entry that answers no prompt.
 */
fun distinctEntries(entries: List<JournalEntryWithPrompt>): List<JournalEntryWithPrompt> {
    val seen = HashSet<Int>()
    return entries.filter { entry ->
        val promptId = entry.journalEntry.promptId
        promptId == null || seen.add(promptId)
    }
}
