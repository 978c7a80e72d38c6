/*
 * Renders one of two pieces of a collection list section, chosen by kind. Kind 0 shows an add
 * button that asks the view model to load data if needed. Any other kind lays out the user tag
 * items in a padded horizontal row with 6.18 dp gaps.
 */
package app.followup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.state.CollectionListState
import app.journal.HomeViewModel
import app.widgets.AddItemButton

const val FREE_COLLECTION_PROMPT_LIMIT = 5

class CollectionListItems(
    private val collectionState: CollectionListState,
    private val viewModel: HomeViewModel,
    private val kind: Int,
) : @Composable Any.() -> Unit {
    @Composable
    override fun Any.invoke() {
        when (kind) {
            0 -> {
                // Free users see the add button only below the limit: with 4 tags it shows, with 5
                // or more it is hidden. Premium users always see it.
                if (collectionState.isPremium || collectionState.listOfUserTags.size < FREE_COLLECTION_PROMPT_LIMIT) {
                    AddItemButton(onClick = { viewModel.loadDataIfNeeded() })
                }
            }
            else -> {
                LazyRow(
                    modifier = Modifier.padding(top = 0.dp, bottom = 10.dp),
                    contentPadding = PaddingValues(start = 11.dp, end = 14.dp),
                    horizontalArrangement = Arrangement.spacedBy(6.18.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    userTagItems(collectionState, viewModel)
                }
            }
        }
    }
}
