package exportdata

/** The CSV being built: its bytes once complete, and the progress in percent. */
class ExportPayload(val bytes: ByteArray?, val progress: Int)
