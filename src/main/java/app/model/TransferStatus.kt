package app.model

/** The export's status (ExportStatus in the writer): the written file's path, once there is one, and the progress in percent. */
class TransferStatus(@JvmField val output: String?, @JvmField val progress: Int)
