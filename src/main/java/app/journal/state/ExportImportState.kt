package app.journal.state

import app.data.models.JournalEntryEntity as EntityRecord

/**
 * Export Import State captures
 * a list of [EntityRecord] and the
 * state of generating shared data.
 */
data class ExportImportState(
    val list: List<EntityRecord>,
    val isGeneratingLoading: Boolean,
    val isShareDataClicked: Boolean,
    val isSharedDataReady: Boolean,
    val shareDataUri: String?,
    val failedGenerating: Boolean,
    val generatingProgress: Int
){
    /** The entries the export writes (JournalLoadAction reads them under this name). */
    val entries: List<EntityRecord> get() = list

    companion object {
        /**
         * copy with defaults in its compiled form, for Java (ResultEventHandler): a set bit i of mask
         * keeps field i. Bits 3 and 5 (isSharedDataReady, failedGenerating) both take flag; every
         * caller passes false there.
         */
        @JvmStatic
        fun copy(
            state: ExportImportState, list: List<EntityRecord>?, isGeneratingLoading: Boolean, flag: Boolean,
            shareDataUri: String?, generatingProgress: Int, mask: Int
        ): ExportImportState = ExportImportState(
            if (mask and 1 != 0) state.list else list!!,
            if (mask and 2 != 0) state.isGeneratingLoading else isGeneratingLoading,
            state.isShareDataClicked,
            if (mask and 8 != 0) state.isSharedDataReady else flag,
            if (mask and 16 != 0) state.shareDataUri else shareDataUri,
            if (mask and 32 != 0) state.failedGenerating else flag,
            if (mask and 64 != 0) state.generatingProgress else generatingProgress
        )
    }
}
