package app.followup

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import app.journal.state.ExportImportState
import app.journal.ExportImportViewModel as ExportPresenter
import java.io.File
import java.io.IOException

/**
 * Opens Android's share sheet for the exported CSV file.
 */
class ShareCsvCoroutine(
    val exportInfo: ExportImportState,
    val context: Context,
    val presenter: ExportPresenter
) {
    /** Shares the export file when sharing was requested, then clears the request. */
    suspend operator fun invoke() {
        // Nothing happens unless sharing was requested.
        if (exportInfo.isShareDataClicked) {
            // For example, package "com.example.app" gives authority "com.example.app.provider".
            val authority = context.applicationContext.packageName + ".provider"
            // shareDataUri must be set whenever isShareDataClicked is true, or this throws
            // NullPointerException.
            val fileName = exportInfo.shareDataUri!!
            val file = File(fileName)
            // Builds the content URI from the longest configured root that contains the file.
            // A path that cannot be resolved is reported as IllegalArgumentException.
            // Among the roots that contain the file, the longest path wins:
            // /data/files/exports beats /data/files.
            // A file outside every configured root cannot be shared.
            // A root ending in "/" is cut as is; otherwise the separator after it is dropped too.
            // Root /a/b and file /a/b/c.csv give c.csv.
            // The root name is fully encoded, and the relative path keeps its "/" separators
            // unescaped.
            val fileUri = FileProvider.getUriForFile(context, authority, file)
            val sendIntent = Intent(Intent.ACTION_SEND)
            sendIntent.type = "text/csv"
            sendIntent.putExtra(Intent.EXTRA_STREAM, fileUri)
            ContextCompat.startActivity(context, Intent.createChooser(sendIntent, "Save With"), null)
            // The request is cleared only after the chooser starts. An exception above leaves it
            // set.
            presenter.setState(
                presenter.state.copy(
                    isShareDataClicked = false
                )
            )
        }
    }
}
