package app.journal

internal suspend fun ReadingViewModel.loadPack(packageId: Int) {
        // An unknown package id leaves the state unchanged and adds no page slots.
        val pack = repository.getSequenceInputById(packageId) ?: return
        val prompts = repository.getPromptsByIds(pack.listOfPromptId)

        _uiState.value = _uiState.value.copy(
            pack = pack,
            prompts = prompts,
        )
        // One page slot per loaded prompt
        prompts.forEach { _ -> pendingRequests.add(null) }

    }
