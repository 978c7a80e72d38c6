package app.journal

import java.time.LocalDateTime
import app.data.database.SequenceInputEntity

internal suspend fun ReadingViewModel.saveSequence(
        entryListWithPrompt: ArrayList<PromptWithJournalEntry>,
        fullList: ArrayList<JournalEntryWithPrompt>
    ) {
        // The sequence is tied to the pack loaded in the current state and stamped with local
        // wall-clock time.
        val packageId = uiState().pack.packageId
        repository.packDao.insertSequence(
            relationList = entryListWithPrompt,
            inputEntity = SequenceInputEntity(
                inputId = 0,
                dateTime = LocalDateTime.now(),
                packageId = packageId
            ),
            entryList = fullList
        )
    }
