package app.onboarding

import androidx.compose.runtime.State

/**
 * On the paywall page: once the observed state says premium (a purchase or restore went through),
 * the pager moves on to the last page.
 */
internal suspend fun StateChangeCoroutine(state: State<Any?>, onAnswer: (Int) -> Unit) {
    if (state.value == true) {
        onAnswer(18)
    }
}
