/*
 * Draws two journal-list fragments whose inputs arrive as untyped fields and are cast according to
 * kind. Kind 0 centres a notice that no journal matches the current search text, pushing it down
 * by a top padding derived from maxHeight and a Dp held in state. Any other kind treats state and
 * extra as click callbacks and lays out two icon buttons in a row. Each button is preceded by a
 * spacer whose width is maxHeight in dp.
 */
package app.followup

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.R
import app.journal.state.SearchState
import components.AppIconButton as IconButton

/** Composable content blocks sized by [maxHeight]; [kind] selects which block is shown. */
class JournalEmptyStateContent(
    val maxHeight: Float,
    val state: Any?,
    val extra: Any?,
    val kind: Int,
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: Any?): Any? = when (kind) {
        0 -> {
            // Reading the State value during composition makes this block recompose whenever the
            // spacer height changes.
            val spacerHeight = (state as State<Dp>).value
            val searchState = extra as SearchState
            // Top padding is half of maxHeight minus the sum of the spacer height and 5. For
            // example, maxHeight 600 with a spacer of 20 gives 300 - 25 = 275 dp. The result must
            // stay non-negative, because Compose padding rejects negative values.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = (maxHeight / 2f - (spacerHeight.value + 5)).dp,
                    ),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = "There are no journals containing:\n" + searchState.searchTextForEmptyList,
                    modifier = Modifier.padding(horizontal = 35.dp),
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.7f),
                    textAlign = TextAlign.Center,
                )
            }
        }
        else -> {
            val onFocusClick = state as () -> Unit
            val onDismissClick = extra as () -> Unit
            Row(verticalAlignment = Alignment.CenterVertically) {
                Spacer(modifier = Modifier.width(maxHeight.dp))
                IconButton(
                    iconRes = 2131165558,
                    onClick = onFocusClick,
                    contentDescription = "Journal Tag",
                    size = 21f,
                )
                Spacer(modifier = Modifier.width(maxHeight.dp))
                // The remember is keyed on onDismissClick, so the wrapper is rebuilt only when a
                // different callback instance is passed, not on every recomposition.
                val onSaveClick = remember(onDismissClick) { DelegatingInvoker(13, onDismissClick) as () -> Unit }
                IconButton(
                    iconRes = R.drawable.ic_done,
                    onClick = onSaveClick,
                    contentDescription = "Save and Go Next",
                    size = 26.5f,
                )
            }
        }
    }
}
