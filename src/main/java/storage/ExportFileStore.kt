package storage

import android.content.Context

/** Where the export writes: the app's files directory. */
class ExportFileStore(val context: Context)
