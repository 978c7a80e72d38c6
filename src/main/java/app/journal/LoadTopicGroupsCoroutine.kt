/*
 * Reads all templates, sorts fixed-name subsets of them into themed groups, then reads the journal
 * count and publishes everything as one PackState in the view model's uiState. The full template
 * list goes into packs unfiltered, so templates outside every group stay available. The class
 * wraps the same load as a suspend block taking a CoroutineScope so it can be passed to launch.
 */
package app.journal

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.journal.state.PackState

// --- Load Template Groups ---
internal suspend fun LoadTopicGroupsCoroutine(viewModel: ReflectionViewModel) {
    val repository = viewModel.repository

    // Load all available reflection templates
    val allTemplates = repository.getAllTemplates()

    // Select topic groups
    val reflectionTiles = allTemplates
        .filter { it.name == "Inner Compass" }
        .take(1)

    // Each group keeps repository order rather than name-list order, and take only caps its size.
    // Two Freewriting templates would leave room for just one more, and names that are absent
    // shrink the group.
    val emotionTiles = allTemplates
        .filter { it.name in listOf("Freewriting", "Daily Check-In", "Exploring Negative Emotions") }
        .take(3)

    val shadowTiles = allTemplates
        .filter { it.name in listOf("Exploring Triggers", "Identifying Shadows") }
        .take(2)

    val fearTiles = allTemplates
        .filter { it.name in listOf("Anxiety Exploration", "Moving Past Obstacles", "Perception of Failure") }
        .take(3)

    val desireTiles = allTemplates
        .filter { it.name in listOf("Core Values", "Childhood Memory") }
        .take(2)

    val patternTiles = allTemplates
        .filter { it.name in listOf("Dream Analysis", "Recurring Dream") }
        .take(2)

    val projectionTiles = allTemplates
        .filter { it.name == "Identify Projections" }
        .take(1)

    // Reflection count
    val reflectionCount = repository.getJournalCount()

    // Update UI state
    viewModel.uiState.value = PackState(
        packs = allTemplates,
        settingGoals = reflectionTiles,
        startPacks = emotionTiles,
        triggersPacks = shadowTiles,
        otherPacks = fearTiles,
        childhoodPacks = desireTiles,
        dreamsPacks = patternTiles,
        projectionsPacks = projectionTiles,
        numberOfEntries = reflectionCount
    )
}

/** LoadTopicGroupsCoroutine as a launch block, as StateLoadSuspend starts it with (viewModel, null). */
class LoadTopicGroupsCoroutine(
    private val viewModel: ReflectionViewModel,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = LoadTopicGroupsCoroutine(viewModel)
}
