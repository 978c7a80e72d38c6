/*
 * Builds the pack screen's data. It collects the enabled packs and, for each PackCategory in
 * order, the entries whose packId is among that category's ids. It then sets both lists on uiState
 * in a single copy.
 */
package app.journal

import app.model.PackCategory
import app.model.PackEntries

suspend fun loadPackEntriesJob(viewModel: HistoryViewModel) {
    val sequences = ArrayList<PackEntries>()
    val tagsList = viewModel.repository.getAllPacks().filter { it.isEnabled }
    PackCategory.entries.forEach { item ->
        val packs = item.packIds
        // Three ids yield "packId IN (?,?,?)", with packs passed alongside as the query's
        // arguments.
        val query = buildString {
            append("SELECT * FROM packEntity WHERE packId IN (")
            append(packs.joinToString(",") { "?" })
            append(")")
        }
        val entries = viewModel.repository.packDao.queryPackEntries(query, packs)
        sequences.add(
            PackEntries(
                packName = item,
                itemsList = entries
            )
        )
    }
    viewModel.uiState.value = viewModel.uiState.value.copy(
        newUserTag = tagsList,
        packEntries = sequences
    )
}
