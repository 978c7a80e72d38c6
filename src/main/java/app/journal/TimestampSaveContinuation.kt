package app.journal

import java.time.LocalDateTime
import app.data.models.JournalEntryEntity
import app.data.models.SequenceInputEntity
import app.data.models.UserTagEntity

internal suspend fun ReadingViewModel.saveSequence(
        entryListWithPrompt: ArrayList<JournalEntryEntity>,
        fullList: ArrayList<UserTagEntity>
    ) {
        // The sequence is tied to the pack loaded in the current state and stamped with local
        // wall-clock time.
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
