package app.result

/**
 * The export's results as its writer (exportflow.JournalExporter) passes them on and
 * ResultEventHandler reads them: Idle (nothing written; message says why), Progress and Done.
 */
sealed class ResultEvent

class ResultIdle(@JvmField val message: String) : ResultEvent()

class ResultProgress(@JvmField val data: Any?) : ResultEvent()

class ResultDone(@JvmField val data: Any?) : ResultEvent()
