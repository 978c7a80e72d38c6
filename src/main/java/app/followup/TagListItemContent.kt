/*
 * Draws one row of a lazy list in one of four layouts, chosen by which public constructor built
 * the object. Each public constructor packs its typed arguments, with a kind number, into the same
 * six untyped slots. invoke casts the slots back by position for that kind, so a slot such as
 * state means something different in each layout: the keyboard controller in kind 0, analytics in
 * kind 1, the home UI state in kind 2 and the close callback in kind 3. The caller supplies the
 * LazyItemScope and a row index. The index must be valid for the items list. Kind 2 also reads the
 * previous row from HomeUiState.entries.
 */
package app.followup

import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.followup.CallbackAdapter
import app.collections.CollectionListItem
import app.entries.CollectionEvent
import app.entries.TagEntry
import app.journal.state.HomeUiState
import app.journal.state.UserTagWithHowManyTimesUsed
import app.journal.ui.JournalEntryItem
import app.model.CollectionRef
import app.model.Prompt
import app.text.EventNames
import app.journal.HomeViewModel

/**
 * Private so that kind and the slot contents always come as one of the four matching combinations
 * defined by the public constructors below.
 */
class TagListItemContent private constructor(
    private val kind: Int,
    private val items: List<*>,
    private val onSelect: Function1<*, Unit>,
    private val onEdit: Any,
    private val state: Any?,
    private val holder: Any,
) {
    /**
     * Tag rows, kind 0: onDelete goes to onSelect, onEdit to onEdit, the keyboard controller to
     * state and the focus requester to holder.
     */
    constructor(
        tags: List<UserTagWithHowManyTimesUsed>,
        onDelete: (UserTagWithHowManyTimesUsed) -> Unit,
        keyboardController: SoftwareKeyboardController?,
        focusRequester: FocusRequester,
        onEdit: (UserTagWithHowManyTimesUsed) -> Unit,
    ) : this(0, tags, onDelete, onEdit, keyboardController, focusRequester)

    /**
     * Journal entry rows, kind 2: the entry-click callback goes to onSelect, the tag-click
     * callback to onEdit, the UI state to state and the view model to holder.
     */
    constructor(
        entries: List<CollectionEvent>,
        state: HomeUiState,
        viewModel: HomeViewModel,
        onEntryClick: (Int) -> Unit,
        onTagClick: (TagEntry) -> Unit,
    ) : this(2, entries, onEntryClick, onTagClick, state, viewModel)

    /**
     * Collection rows, kind 1: the collection-click callback goes to onSelect, the selected flag
     * to onEdit, analytics to state and the subscription callback to holder.
     */
    constructor(
        collections: List<CollectionRef>,
        selected: State<Boolean>,
        analytics: CallbackAdapter,
        onCollectionClick: (CollectionRef) -> Unit,
        onSubscriptionClick: () -> Unit,
    ) : this(1, collections, onCollectionClick, selected, analytics, onSubscriptionClick)

    /**
     * Prompt rows, kind 3, drawn by the else branch: the prompt-click callback goes to onSelect,
     * the long-click callback to onEdit, onClose to state and the favorite callback to holder.
     */
    constructor(
        prompts: List<Prompt>,
        onClose: () -> Unit,
        onPromptClick: (Prompt) -> Unit,
        onPromptLongClick: (Prompt) -> Unit,
        onFavoriteClick: (Prompt) -> Unit,
    ) : this(3, prompts, onPromptClick, onPromptLongClick, onClose, onFavoriteClick)

    /**
     * items[index] throws for an index outside the list, so the caller must pass the same list
     * size to the lazy list as the one held here.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        when (kind) {
            0 -> {
                val tag = items[index] as UserTagWithHowManyTimesUsed
                val onDelete = onSelect as (UserTagWithHowManyTimesUsed) -> Unit
                val keyboardController = state as SoftwareKeyboardController?
                val focusRequester = holder as FocusRequester
                val onEditTag = onEdit as (UserTagWithHowManyTimesUsed) -> Unit
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 15.dp)
                        .padding(start = 16.5.dp, end = 12.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The weight gives the text column all width left over after the icons and
                    // spacers, which keeps the two icons pinned to the end of the row.
                    Column(modifier = Modifier.weight(1f)) {
                        // The usage count is drawn in bold above the tag name.
                        Text(
                            text = "${tag.timesUsed}",
                            color = MaterialTheme.colorScheme.onBackground,
                            style = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold),
                        )
                        Spacer(modifier = Modifier.size(10.dp))
                        Text(
                            text = tag.userTag.name,
                            color = MaterialTheme.colorScheme.onBackground,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                    Spacer(modifier = Modifier.size(15.dp))
                    Icon(
                        painter = painterResource(R.drawable.outline_delete_24),
                        contentDescription = "Delete User Tag",
                        modifier = Modifier
                            .size(25.dp)
                            .composed {
                                // The click captures this row's tag, so the delete callback
                                // receives the exact item shown.
                                Modifier.clickable { onDelete(tag) }
                            },
                        tint = MaterialTheme.colorScheme.onBackground,
                    )
                    Spacer(modifier = Modifier.size(15.dp))
                    Icon(
                        painter = painterResource(R.drawable.round_edit_24),
                        contentDescription = "Edit User Tag",
                        modifier = Modifier
                            .size(25.dp)
                            .composed {
                                // Order matters: the edit callback runs first, then focus is
                                // requested and the keyboard is shown; a null keyboard controller
                                // skips only the show step.
                                Modifier.clickable {
                                    onEditTag(tag)
                                    focusRequester.requestFocus()
                                    keyboardController?.show()
                                }
                            },
                        tint = MaterialTheme.colorScheme.onBackground,
                    )
                }
            }
            1 -> {
                val entry = items[index] as CollectionRef
                // The formatted collection name is used only as the analytics event name; the
                // collection itself is passed on unchanged.
                val title = EventNames.format(entry.name, "")
                // Reading State.value during composition makes this row recompose whenever the
                // selected flag changes.
                val selected = (onEdit as State<Boolean>).value
                val analytics = state as CallbackAdapter
                val onCollectionClick = onSelect as (CollectionRef) -> Unit
                // The click lambda is remembered and rebuilt only when one of its four keys
                // changes; it logs the event before calling the collection callback.
                val deleteAction = remember(analytics, title, onCollectionClick, entry) {
                    {
                        analytics.log(title, analytics.properties)
                        onCollectionClick(entry)
                    }
                }
                // Arguments are passed by position: null, the collection, the remembered click
                // lambda, the subscription callback from holder and the selected flag.
                CollectionListItem(
                    null,
                    entry,
                    deleteAction,
                    holder as () -> Unit,
                    selected,
                )
            }
            2 -> {
                val entry = items[index] as CollectionEvent
                // Only row placement moves are animated, over 600 ms; fade-in and fade-out specs
                // are null, so they are turned off.
                val lazyAnimated = tween<IntOffset>(durationMillis = 600)
                val itemModifier = with(scope) {
                    Modifier.animateItem(fadeInSpec = null, placementSpec = lazyAnimated, fadeOutSpec = null)
                }
                val uiState = state as HomeUiState
                // The previous row comes from uiState.entries, not from items, so the two lists
                // must share indices. For index 0, getOrNull returns null and dayOfMonth becomes
                // 0; for index 3 it is the day of entries[2].
                val previous = uiState.entries.getOrNull(index - 1)
                val dayOfMonth = previous?.entry?.date?.dayOfMonth ?: 0
                val viewModel = holder as HomeViewModel
                // The method reference is remembered per view model, so the item gets the same
                // instance across recompositions.
                val onDismiss = remember(viewModel) { viewModel::onDismiss }
                val onEntryClick = onSelect as (Int) -> Unit
                // These wrappers are remembered against their source callbacks, so
                // JournalEntryItem receives stable lambda instances until a callback changes.
                val onClick = remember(onEntryClick) { { id: Int -> onEntryClick(id) } }
                // A long press toggles the event's selection in the view model rather than opening
                // it.
                val onLong = remember(viewModel) { { event: CollectionEvent -> viewModel.toggleSelection(event) } }
                val onTagClick = onEdit as (TagEntry) -> Unit
                val onFav = remember(onTagClick) { { tag: TagEntry -> onTagClick(tag) } }
                JournalEntryItem(
                    itemModifier,
                    entry,
                    dayOfMonth,
                    onClick,
                    onLong,
                    onFav,
                    uiState.displayOptions,
                    onDismiss,
                )
            }
            else -> {
                val prompt = items[index] as Prompt
                // Favorite prompts get a fully opaque heart; the others get a faint one at 0.15
                // alpha.
                val alpha = if (prompt.isFavorite) 1.0f else 0.15f
                val onClose = state as () -> Unit
                val onPromptClick = onSelect as (Prompt) -> Unit
                val onPromptLongClick = onEdit as (Prompt) -> Unit
                val onFavoriteClick = holder as (Prompt) -> Unit
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 15.dp)
                        .padding(start = 15.dp, end = 13.dp)
                        .composed {
                            // A short tap calls the prompt callback and then onClose; a long press
                            // calls only the long-click callback and leaves the list open.
                            Modifier.combinedClickable(
                                onLongClick = { onPromptLongClick(prompt) },
                                onClick = {
                                    onPromptClick(prompt)
                                    onClose()
                                },
                            )
                        },
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The text's weight takes the remaining width, so long prompts wrap before
                    // reaching the heart icon.
                    Text(
                        text = prompt.text,
                        modifier = Modifier.weight(1f),
                        color = MaterialTheme.colorScheme.onBackground,
                        style = MaterialTheme.typography.bodySmall,
                    )
                    Spacer(modifier = Modifier.size(11.dp))
                    Icon(
                        painter = painterResource(R.drawable.round_favorite_24),
                        contentDescription = "Favorite",
                        modifier = Modifier
                            .size(25.dp)
                            .composed {
                                // Tapping the heart only reports the prompt; the alpha above
                                // changes only when a new prompt with a different isFavorite flag
                                // is drawn.
                                Modifier.clickable { onFavoriteClick(prompt) }
                            },
                        tint = MaterialTheme.colorScheme.onBackground.copy(alpha = alpha),
                    )
                }
            }
        }
    }
}
