/*
 * Bundles one PackEntity with its entries, a prebuilt share string, and the navBack and
 * deleteEntries flags.
 */
package app.journal.state

import app.data.models.PackEntity
import app.data.relations.JournalEntryWithPrompt as Entry

data class SequenceEntriesState(
    val sequence: PackEntity,
    val listOfEntries: List<Entry>,
    val shareStringOfEntries: String,
    val navBack: Boolean,
    val deleteEntries: Boolean,
)
