/*
 * Renders small prompt, collection, export, feedback and section-header fragments, each bound to
 * one target object that the selected kind casts to its expected type. Text blocks read fields
 * from state holders such as prompt, chatbot, export and input-pack state. Button blocks build
 * click handlers from a view model and remember them keyed on that view model. Kind 5 differs from
 * the rest: it returns a clickable Modifier built on the scope instead of emitting UI, and a
 * target of the wrong type for its kind throws ClassCastException.
 */
package app.followup

import android.content.res.Configuration
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.controls.ArrowButton
import app.helpers.ClickableLabel
import app.journal.JournalPanelViewModel
import app.journal.MainScreenViewModel
import app.journal.ReadingViewModel
import app.journal.SessionViewModel
import app.journal.state.AddPromptState
import app.journal.state.ChatbotState
import app.journal.state.ExportImportState
import app.journal.state.InputPackState
import app.sections.SectionItem
import java.util.Locale

/** Composable content blocks bound to [target]; [kind] selects which block is shown. */
class PromptScreens(val target: Any?, val kind: Int) {
    @Composable
    operator fun invoke(scope: Any?): Any? = when (kind) {
        0 -> {
            val state = target as AddPromptState
            // updatingPrompt chooses the suffix, so the line reads either "Prompt Updated!" or
            // "Prompt Added!".
            Text(
                text = "Prompt " + if (state.updatingPrompt) "Updated!" else "Added!",
                modifier = Modifier.padding(start = 15.dp),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onBackground,
            )
        }
        1 -> {
            val message = (target as ChatbotState).message
            // A null message draws nothing, and the trailing Unit keeps the branch result the same
            // in both cases.
            if (message != null) {
                Text(
                    text = message,
                    modifier = Modifier.padding(horizontal = 15.dp),
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.5f),
                )
            }
            Unit
        }
        2 -> {
            val session = target as SessionViewModel
            // The handler is remembered with the session as key, so it survives recomposition and
            // is recreated only when a different session is passed.
            val onClick = remember(session) { StateUpdater(session, 3) }
            ClickableLabel(
                modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .padding(vertical = 10.dp),
                onClick = onClick,
                text = "Create a New Collection",
            )
        }
        3 -> {
            val state = target as ExportImportState
            // The progress value is printed with toString and centred inside a 40 dp spinner with
            // rounded stroke ends.
            Box(contentAlignment = Alignment.Center) {
                CircularProgressIndicator(modifier = Modifier.size(40.dp), strokeCap = StrokeCap.Round)
                Text(text = state.generatingProgress.toString())
            }
        }
        4 -> {
            val vm = target as JournalPanelViewModel
            // The handler is remembered per view model, so the button keeps the same one until vm
            // changes.
            val onClick = remember(vm) { JournalLoadAction(vm, 1) }
            TextButton(
                onClick = onClick,
                content = DialogStyles.ConfirmStyle,
            )
        }
        // This follows the same pattern as the other click modifiers. Scope must be a Modifier,
        // the remembered interaction source persists across recompositions, indication null
        // suppresses the ripple, and the caller must apply the returned Modifier.
        5 -> {
            val state = target as CardDataModel
            val remember = remember {
                MutableInteractionSource()
            }
            (scope as Modifier).clickable(
                interactionSource = remember,
                indication = null,
                onClick = ActionThunk(state, 1),
            )
        }
        6 -> {
            val state = target as InputPackState
            // The prompt count is inserted into the text, so an input pack of 3 prompts reads
            // "This is a series of 3 prompts.".
            Text(
                text = "This is a series of ${state.prompts.size} prompts.\nClick on the arrow in the bottom right for the next prompt. When you see a checkmark in place of an arrow you will be able to save all entries.",
                modifier = Modifier
                    .padding(horizontal = 15.dp)
                    .padding(bottom = 7.dp),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.5f),
            )
        }
        7 -> {
            // A null page text falls back to an empty string, so the Text still occupies its
            // padded slot.
            val subtitle = (target as ReadingViewModel).pageState.text ?: ""
            Text(
                text = subtitle,
                modifier = Modifier
                    .padding(horizontal = 15.dp)
                    .padding(bottom = 7.dp),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.5f),
            )
        }
        8 -> {
            val vm = target as MainScreenViewModel
            val onClick = remember(vm) { JournalTaskRunner(vm, 0) }
            ArrowButton(
                modifier = Modifier.padding(bottom = 15.dp),
                onClick = onClick,
            )
        }
        9 -> {
            val label = (target as SectionItem).item.label
            // Locale.ROOT keeps uppercasing independent of the device language, so letters such as
            // i do not take locale-specific forms.
            Text(
                text = label.uppercase(Locale.ROOT),
                modifier = Modifier
                    .padding(start = 20.dp, top = 5.dp, end = 20.dp, bottom = 10.dp)
                    .fillMaxWidth(),
                style = MaterialTheme.typography.displaySmall,
                color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.5f),
                textAlign = TextAlign.Center,
            )
        }
        else -> {
            val configuration = target as Configuration
            // Box height is the screen height divided by 2.5, so an 800 dp tall screen gives a 320
            // dp box with the thank-you text centred in it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height((configuration.screenHeightDp.toFloat() / 2.5f).dp),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = "Thank you for taking the time to send us feedback! We appreciate your input",
                    modifier = Modifier.padding(horizontal = 15.dp),
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.85f),
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}
