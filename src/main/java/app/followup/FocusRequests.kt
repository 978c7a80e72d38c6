package app.followup

import androidx.compose.ui.focus.FocusRequester

/**
 * FocusRequester.requestFocus for the Java coroutine bodies: its JVM name is mangled (and the plain
 * one hidden), so Java cannot call it directly.
 */
fun requestFocus(focusRequester: FocusRequester) {
    focusRequester.requestFocus()
}
