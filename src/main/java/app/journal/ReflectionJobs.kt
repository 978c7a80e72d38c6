package app.journal

import app.journal2.AppPreferenceKeys
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map

/** Mirrors the premium flag into isLoadingState, which the locked packs of the guide read. */
internal suspend fun CollectSettingsJob(vm: ReflectionViewModel) {
    vm.contextHolder.observe().collectLatest(SetStateFlagJob(vm, null) as suspend (Boolean) -> Unit)
}

/** Mirrors whether a reminder time is stored into countState. */
internal suspend fun ObserveRemindersJob(vm: ReflectionViewModel) {
    vm.contextHolder.databaseProvider.data.map { it[AppPreferenceKeys.reminderTime] != null }
        .collectLatest(HiddenFlagUpdater(vm, null) as suspend (Boolean) -> Unit)
}

/** Mirrors the stored appReview flag into trackingFlow (hasShownReviewFlow). */
internal suspend fun LoadFeedbackJob(vm: ReflectionViewModel) {
    vm.contextHolder.databaseProvider.data.map { it[AppPreferenceKeys.appReview] ?: false }
        .collectLatest(EmitRefreshJob2(vm, null) as suspend (Boolean) -> Unit)
}
