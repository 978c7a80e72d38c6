/*
 * Runs after a pack state update. It first reports the id of the first setting goal when asked to.
 * Once the entry count passes 15 and the dismissed flag is false, it starts an in-app review
 * request, but only if an activity can be found from the context. The request always ends as a
 * Task: either an already-failed one carrying a Status with code -1 when the manager has no
 * connection, or the task of a TaskCompletionSource whose work is posted through connection.a().
 * The same completion listener, built with the activity, is attached to the task either way.
 */
package app.followup

import android.content.Context
import android.util.Log
import app.journal.state.PackState
import app.util.findActivity
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import java.util.Locale

suspend fun InAppReviewContinuation(
    uiState: PackState,
    notifyFirst: Boolean,
    onFirstPrompt: (Int) -> Unit,
    dismissedState: V.Z_2<Boolean>,
    context: Context
) {
    // onFirstPrompt is called only when the goals list is non-empty and notifyFirst is true, so
    // first() cannot throw here.
    if (uiState.settingGoals.isNotEmpty()) {
        if (notifyFirst) onFirstPrompt(uiState.settingGoals.first().id)
    }
    // The threshold is strict: 15 entries do not qualify and 16 do. A true dismissedState skips
    // the whole request.
    if (uiState.numberOfEntries > 15 && !dismissedState.value) {

        val activity = findActivity(context)
        // With no activity found, nothing is requested and no listener is attached.
        if (activity != null) {
            // Falls back to the given context when applicationContext is null.
            val appContext = context.applicationContext ?: context

            // Requests an in-app review flow; the listener receives the outcome
            val reviewManager = Z2.e_2(L4.g_2(appContext))
            val manager = reviewManager.m as L4.g_2
            val logger = L4.g_2.c
            logger.h("requestInAppReview (%s)", manager.b)
            val connection = manager.a
            val task: Task<Any>
            // Without a connection, a failed task is built instead of sending anything, so the
            // listener step below works the same for both branches.
            if (connection == null) {
                // The error line is written only when the PlayCore tag is loggable at ERROR level
                // (6).
                if (Log.isLoggable("PlayCore", 6)) {
                    Log.e(
                        "PlayCore",
                        H5.f_2.j(logger.m, "Play Store app is either not installed or not the official version")
                    )
                }
                // The message becomes "Review Error(-1): " plus the text mapped to -1 and its
                // entry from N4.a_2.b. When the map has no -1 key, the suffix is empty.
                val errorMessages = N4.a_2.a
                val message = String.format(
                    Locale.getDefault(),
                    "Review Error(%d): %s",
                    -1,
                    if (!errorMessages.containsKey(-1)) ""
                    else (errorMessages[-1] as String) +
                        " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#" +
                        (N4.a_2.b[-1] as String) + ")"
                )
                task = Tasks.forException<Any>(L4.a_2(Status(-1, message)))
            } else {
                // The same source is passed twice to the request and to the posted object. The
                // returned task only completes through what that posted work sets on source.
                val source = TaskCompletionSource<Any>()
                val request = L4.e_2(manager, source, source)
                connection.a().post(M4.h_2(connection, source, source, request))
                task = source.task
            }
            // The listener is attached whichever branch produced the task, so success and the -1
            // failure reach the same handler.
            task.addOnCompleteListener(I3.c_2(reviewManager, activity, 4))
        }
    }
}
