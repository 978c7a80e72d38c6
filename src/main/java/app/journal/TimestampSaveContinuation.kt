/*
 * Saves a finished reading in a single insertSequence call. That call stores one sequence record,
 * stamped with the current time and the loaded pack's id, together with the journal entries and
 * the selected user tags. TimestampSaveContinuation wraps this as a coroutine block.
 */
package app.journal

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import java.time.LocalDateTime
import app.data.models.JournalEntryEntity
import app.data.models.SequenceInputEntity
import app.data.models.UserTagEntity

internal suspend fun ReadingViewModel.saveSequence(
        entryListWithPrompt: ArrayList<JournalEntryEntity>,
        fullList: ArrayList<UserTagEntity>
    ) {
        // The pack id comes from the current UI state, so the pack must be loaded before saving.
        val packageId = getUiState2().pack.packId
        repository.insertSequence(
            relationList = entryListWithPrompt,
            inputEntity = SequenceInputEntity(
                id = 0,
                date = LocalDateTime.now(),
                sequenceId = packageId
            ),
            entryList = fullList
        )
    }

/**
 * saveSequence as a launch block, as ViewModelActionFunction0 starts it with (viewModel, entries,
 * selected user tags, null).
 */
class TimestampSaveContinuation(
    private val viewModel: ReadingViewModel,
    private val entryListWithPrompt: ArrayList<JournalEntryEntity>,
    private val fullList: ArrayList<UserTagEntity>,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.saveSequence(entryListWithPrompt, fullList)
}
