/*
 * Turns the CSV builder's events into export results. Progress keeps only its percent with no
 * path, and idle passes its message on. A completed payload is written to a file named by the
 * current time, and that file's path is reported.
 */
package exportflow

import android.net.Uri
import app.data.database.PromptDao
import app.model.TransferStatus as ExportStatus
import app.result.ResultDone
import app.result.ResultEvent
import app.result.ResultIdle
import app.result.ResultProgress
import exportdata.ExportPayload
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import storage.ExportFileStore

/**
 * The export's writer: [save] is app/flows/SwitchCollector case 10 in source form (that file stays
 * out of the build). A finished CSV goes to filesDir/export_app/Journal_yyyy-MM-dd_HH:mm.csv.
 */
class JournalExporter(val dao: PromptDao, val fileStore: ExportFileStore) {

    /** Maps the builder's results: a finished CSV is written and reported as ExportStatus(path, 100). */
    fun save(source: ResultEvent): ResultEvent = when (source) {
        is ResultDone -> {
            val bytes = (source.data as ExportPayload).bytes
            // A completed payload with no bytes is reported as a failure and writes nothing.
            if (bytes == null) {
                ResultIdle("unknown error")
            } else {
                // The name goes down to the minute, so two exports in the same minute get the same
                // name, and the second overwrites the first.
                val fileName = "Journal_" + DateTimeFormatter.ofPattern("yyyy-MM-dd_HH:mm").format(LocalDateTime.now())
                val exportDir = File(fileStore.context.filesDir, "/export_app/")
                if (!exportDir.exists() && exportDir.mkdir()) {
                    exportDir.mkdirs()
                }
                val file = File(exportDir, "$fileName.csv")
                // The stream is opened outside the try, so a failure to open it leaves save by
                // exception rather than as ResultIdle.
                val stream = FileOutputStream(file)
                try {
                    val path = Uri.fromFile(file).path
                    if (path == null) {
                        ResultIdle("Could not get file path")
                    } else {
                        stream.write(bytes)
                        ResultDone(ExportStatus(path, 100))
                    }
                } catch (e: IOException) {
                    // A failed write becomes ResultIdle with the exception's message, and the
                    // finally block still closes the stream.
                    ResultIdle(e.localizedMessage ?: "unknown error")
                } finally {
                    stream.close()
                }
            }
        }
        is ResultProgress -> ResultProgress(ExportStatus(null, (source.data as ExportPayload).progress))
        is ResultIdle -> ResultIdle(source.message)
    }
}
