package app.journal.data

import app.data.database.PromptDao
import app.data.models.JournalEntryEntity
import app.result.ResultDone
import app.result.ResultEvent
import app.result.ResultProgress
import exportdata.ExportPayload
import kotlinx.coroutines.flow.FlowCollector

/**
 * Builds the export's CSV from [entries] (with the prompts each answers, read through [dao]): one
 * progress result per entry, then the finished bytes. With no entries there are no bytes.
 */
class ExportEntriesTask(val dao: PromptDao, val entries: List<JournalEntryEntity>) : suspend (FlowCollector<ResultEvent>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ResultEvent>) {
        if (entries.isEmpty()) {
            collector.emit(ResultDone(ExportPayload(null, 100)))
            return
        }
        val prompts = dao.getJournalsByIds(entries.map { it.id }).associate { it.journalEntry.id to it.prompt?.prompt }
        val csv = StringBuilder("Date,Prompt,Entry\n")
        entries.forEachIndexed { index, entry ->
            csv.append(listOf(entry.date.toString(), prompts[entry.id] ?: "", entry.entry).joinToString(",") { cell(it) }).append('\n')
            collector.emit(ResultProgress(ExportPayload(null, (index + 1) * 100 / entries.size)))
        }
        collector.emit(ResultDone(ExportPayload(csv.toString().toByteArray(), 100)))
    }

    /** A CSV cell: quoted, with its quotes doubled. */
    private fun cell(value: String) = "\"" + value.replace("\"", "\"\"") + "\""
}
