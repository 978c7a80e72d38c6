package app.journal.state

/** What the reflection space shows: LoadingState until the packs are loaded, then a PackState. */
sealed class ReflectionUiState

/** The packs are not loaded yet. */
object LoadingState : ReflectionUiState()

/** The loaded state of the reflection space; PackState is the one kind. */
abstract class PackStateBase : ReflectionUiState()
