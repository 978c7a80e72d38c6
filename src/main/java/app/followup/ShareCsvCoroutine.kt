package app.followup

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import app.journal.state.ExportImportState
import app.viewmodel.ExportPresenter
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
            val strategy = FileProvider.c(context, authority)
            // Builds the content URI from the longest configured root that contains the file.
            val canonicalPath = try {
                file.canonicalPath
            } catch (e: IOException) {
                // A path that cannot be resolved is reported as IllegalArgumentException.
                throw IllegalArgumentException("Failed to resolve canonical path for $file")
            }
            var bestRoot: Map.Entry<String, File>? = null
            for (root in strategy.b.entries) {
                val rootPath = root.value.path
                // Among the roots that contain the file, the longest path wins:
                // /data/files/exports beats /data/files.
                if (s1.b_2.a(canonicalPath, rootPath)
                    && (bestRoot == null || rootPath.length > bestRoot.value.path.length)
                ) {
                    bestRoot = root
                }
            }
            // A file outside every configured root cannot be shared.
            if (bestRoot == null) {
                throw IllegalArgumentException("Failed to find configured root that contains $canonicalPath")
            }
            val bestRootPath = bestRoot.value.path
            // A root ending in "/" is cut as is; otherwise the separator after it is dropped too.
            // Root /a/b and file /a/b/c.csv give c.csv.
            val relativePath = if (bestRootPath.endsWith("/")) canonicalPath.substring(bestRootPath.length)
            else canonicalPath.substring(bestRootPath.length + 1)
            // The root name is fully encoded, and the relative path keeps its "/" separators
            // unescaped.
            val encodedPath = Uri.encode(bestRoot.key) + "/" + Uri.encode(relativePath, "/")
            val fileUri = Uri.Builder().scheme("content").authority(strategy.a).encodedPath(encodedPath).build()
            val sendIntent = Intent(Intent.ACTION_SEND)
            sendIntent.type = "text/csv"
            sendIntent.putExtra(Intent.EXTRA_STREAM, fileUri)
            s1.a_2.startActivity(context, Intent.createChooser(sendIntent, "Save With"), null)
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
