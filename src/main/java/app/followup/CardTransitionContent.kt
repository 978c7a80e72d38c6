/*
 * Provides composable content chosen by kind at construction, reading from a ListViewModel each
 * time it is composed.
 */
package app.followup

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.journal.ListViewModel

class CardTransitionContent(
    private val kind: Int,
    private val viewModel: ListViewModel
) : @Composable (Any?) -> Unit {

    /**
     * p1 is ignored. Kind 0 draws the question, and any other kind a compact button.
     */
    @Composable
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // A null question renders as empty text, drawn at half the alpha of the theme
                // colour.
                Text(
                    text = viewModel.getState().questionText ?: "",
                    modifier = Modifier.padding(horizontal = 15.dp).padding(bottom = 7.dp),
                    color = MaterialTheme.colorScheme.o.copy(alpha = 0.5f),
                    style = MaterialTheme.typography.l
                )
            }
            else -> {
                // Keying remember on viewModel keeps one ViewModelAction across recompositions, so
                // CompactActionButton receives the same onClick until the view model changes.
                val onClick = remember(viewModel) { ViewModelAction(viewModel, 6) }
                CompactActionButton(onClick)
            }
        }
    }
}
