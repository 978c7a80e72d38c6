@file:JvmName("ComposeUtilsKt")
@file:JvmMultifileClass

package app.compose.util

import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import app.topics.JournalTopic
import app.ui3.PrimaryButton
import kotlinx.coroutines.delay

/**
 * Onboarding pages 1-3: a question (title) and its answers (tasks); a tap toggles an answer
 * through onClick, the chosen ones (isSelected) are highlighted, and Continue (onStopAnswer) moves
 * on. showShadowWork shows the app's name above the question; showDepth marks the question that
 * takes one answer (how the user feels), which asks for just one.
 */
@Composable
fun TaskListContent(
    tasks: List<JournalTopic>,
    onClick: (JournalTopic) -> Unit,
    isSelected: List<JournalTopic>,
    title: String,
    onStopAnswer: () -> Unit,
    showShadowWork: Boolean = true,
    showDepth: Boolean = false,
) {
    Column(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background).padding(15.dp)) {
        if (showShadowWork) {
            Text("Shadow Work Journal Prompts", color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.6f), style = MaterialTheme.typography.bodyMedium)
        }
        Text(title, color = MaterialTheme.colorScheme.onBackground, style = MaterialTheme.typography.headlineSmall)
        if (showDepth) {
            Text("Pick one.", color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.6f))
        }
        Spacer(Modifier.height(15.dp))
        Column(Modifier.weight(1f).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            tasks.forEach { topic ->
                val background = if (topic in isSelected) MaterialTheme.colorScheme.primaryContainer
                else MaterialTheme.colorScheme.onBackground.copy(alpha = 0.06f)
                Text(
                    topic.label,
                    Modifier.fillMaxWidth().background(background, RoundedCornerShape(12.dp)).clickable { onClick(topic) }.padding(16.dp),
                    color = MaterialTheme.colorScheme.onBackground
                )
            }
        }
        PrimaryButton(Modifier.fillMaxWidth(), text = "Continue", onClick = onStopAnswer)
    }
}

/**
 * Onboarding page 5: the bar runs from progress to full while the journal is personalized, then
 * onComplete moves on.
 */
@Composable
fun PersonalizationProgress(progress: Float, onComplete: () -> Unit) {
    val shown = remember { Animatable(progress) }
    val complete by rememberUpdatedState(onComplete)
    LaunchedEffect(true) {
        // Paced by time, not by frames (a host may draw frames faster than they are shown): a
        // hundredth each 30 ms, 3 s in all.
        while (shown.value < 1f) {
            delay(30)
            shown.snapTo((shown.value + 0.01f).coerceAtMost(1f))
        }
        complete()
    }
    Column(
        Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background).padding(30.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text("Personalizing your journal", color = MaterialTheme.colorScheme.onBackground, style = MaterialTheme.typography.titleMedium)
        Spacer(Modifier.height(15.dp))
        LinearProgressIndicator({ shown.value }, Modifier.fillMaxWidth())
        Spacer(Modifier.height(8.dp))
        Text("${(shown.value * 100).toInt()}%", color = MaterialTheme.colorScheme.onBackground)
    }
}

/**
 * The view model a screen was handed, or else the one the app's factory (the activity's default,
 * as NavHostContent's own lookups use) keeps for this destination.
 */
@Composable
fun <VM : ViewModel> screenViewModel(given: VM?, modelClass: Class<VM>): VM {
    if (given != null) return given
    return viewModel(modelClass, factory = currentActivity().defaultViewModelProviderFactory)
}

/** The activity the composition runs in, found through the context's wrappers. */
@Composable
fun currentActivity(): ComponentActivity {
    var context = LocalContext.current
    while (context !is ComponentActivity) {
        context = (context as ContextWrapper).baseContext
    }
    return context
}
