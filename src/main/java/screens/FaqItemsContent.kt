/*
 * Fills a LazyListScope with one item per FaqItem, and can be passed wherever list content of type
 * (LazyListScope) -> Unit is expected. Each item is a padded column holding the question, the
 * answer and, when both are present, a tappable action label drawn in the primary colour.
 */
package screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * The FAQ list (kind 0): each question in bold over its answer, then the action's text, which runs
 * the action when tapped.
 */
class FaqItemsContent(
    private val questions: List<FaqItem>,
    private val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // No key is given, so items are identified by their position; reordering the list does not
        // carry per-item state with its entry.
        scope.items(questions) { item ->
            Column(Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 12.dp)) {
                Text(
                    item.question,
                    color = MaterialTheme.colorScheme.onBackground,
                    style = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold),
                )
                Text(
                    item.answer,
                    Modifier.padding(top = 6.dp),
                    color = MaterialTheme.colorScheme.onBackground,
                    style = MaterialTheme.typography.bodySmall,
                )
                // The action is copied to a local val so that the null check smart-casts it and it
                // can be called as action() inside the click lambda.
                val action = item.action
                // The action and its label must both be non-null; an entry with only one of them
                // shows just the question and the answer.
                if (action != null && item.actionLabel != null) {
                    // Only the label text is clickable, not the whole entry.
                    Text(
                        item.actionLabel,
                        Modifier.padding(top = 6.dp).clickable { action() },
                        color = MaterialTheme.colorScheme.primary,
                        style = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold),
                    )
                }
            }
        }
    }
}
