package app.journal

internal suspend fun ReadingViewModel.loadPack(packageId: Int) {
        // An unknown package id leaves the state unchanged and adds no page slots.
        val pack = repository.packDao.getPackById(packageId) ?: return
        val prompts = repository.promptDao.getPromptsByIds(pack.promptIds)

        _uiState.value = _uiState.value.copy(
            pack = pack,
            prompts = prompts,
            offsetY = uiState().offsetY
        )
        // One page slot per loaded prompt
        prompts.forEach { _ -> pageState.add(null) }

    }
