package app.journal

/**
 * Updates the stored preferences through the view model's data store.
 */
internal suspend fun ClearUserDataCoroutine(vm: ReflectionViewModel) {
    val store = vm.contextHolder
    // The only action here is performMarkAppReviewedAction on contextHolder.
    store.performMarkAppReviewedAction()
}
