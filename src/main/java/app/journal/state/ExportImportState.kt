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
){}
