/*
 * Draws three layouts from one composable class, chosen by an integer kind: a collection header
 * row with toggle, optional edit and add-prompt buttons (kind 0), a card around the collection
 * content (kind 1), and an expandable prompt entry with an optional note and remove button (any
 * other kind). The five fields are stored untyped and reinterpreted per kind, so each branch casts
 * them back, and mismatched constructor arguments only fail when that cast runs during
 * composition. In the entry layout the caller owns two MutableStates: tapping the text flips the
 * expanded flag, and each text layout writes the overflow flag.
 */
package app.followup

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.components.ActionButton
import app.data.PromptEntry
import app.data.models.TagEntity as CollectionRef

@Suppress("UNCHECKED_CAST")
class CollectionScreenContent : @Composable () -> Unit {
    /**
     * Selects the branch in invoke: 0 and 1 come from the general constructor, 2 from the entry
     * constructor, and any value other than 0 or 1 takes the entry branch.
     */
    private val kind: Int
    /**
     * Holds a CollectionRef for kind 0, the value handed to CollectionCardContent for kind 1, and
     * the expanded flag for the entry layout.
     */
    private val collection: Any
    /**
     * A no-argument click action for kinds 0 and 1; the PromptEntry for the entry layout.
     */
    private val onToggle: Any
    /**
     * Typed as Function<*> because its arity differs: one CollectionRef for kind 0, none for kind
     * 1, and one PromptEntry for the entry layout's remove action.
     */
    private val onAddPrompt: Function<*>
    /**
     * The edit action for kinds 0 and 1; for the entry layout, the state that records whether the
     * text overflows.
     */
    private val onEdit: Any

    // Kind 2 reuses the fields for an entry row: expanded state, entry, remove callback and overflow state.
    constructor(
        expanded: MutableState<Boolean>,
        entry: PromptEntry,
        onRemove: (PromptEntry) -> Unit,
        overflowing: MutableState<Boolean>,
    ) {
        kind = 2
        collection = expanded
        onToggle = entry
        onAddPrompt = onRemove
        onEdit = overflowing
    }

    /**
     * Used for kinds 0 and 1. Kind 0 needs collection to be a CollectionRef and onAddPrompt to
     * take that pack; kind 1 needs onAddPrompt to take no arguments. Passing kind 2 here fails,
     * because that branch casts onToggle to PromptEntry.
     */
    constructor(
        collection: Any,
        onToggle: () -> Unit,
        onEdit: () -> Unit,
        onAddPrompt: Function<*>,
        kind: Int,
    ) {
        this.kind = kind
        this.collection = collection
        this.onToggle = onToggle
        this.onEdit = onEdit
        this.onAddPrompt = onAddPrompt
    }

    @Composable
    override fun invoke() {
        when (kind) {
            0 -> {
                Row(
                    modifier = Modifier.fillMaxSize().padding(horizontal = 15.dp, vertical = 12.5.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A value that is not a CollectionRef throws ClassCastException here, during
                    // composition.
                    val pack = collection as CollectionRef
                    Text(
                        text = pack.tag,
                        modifier = Modifier,
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.9f),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.displayLarge,
                    )
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(13.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // showCollection picks both the icon and its size: the first resource at
                        // 22 dp when expanded, the second at 21 dp when collapsed.
                        val expanded = pack.showCollection
                        val toggle = onToggle as () -> Unit
                        ActionButton(
                            modifier = Modifier.composed { clickable { toggle() } },
                            contentDescription = "Show/Hide Collection",
                            iconRes = if (expanded) 2131165574 else 2131165575,
                            size = if (expanded) 22.dp else 21.dp,
                            tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.9f),
                        )
                        // The edit button is shown only for collections the user made.
                        if (pack.userGenerated) {
                            val edit = onEdit as () -> Unit
                            ActionButton(
                                modifier = Modifier.composed { clickable { edit() } },
                                contentDescription = "Edit Collection Information",
                                iconRes = 2131165548,
                                size = 23.dp,
                                tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.9f),
                            )
                        }
                        // Cast to a one-argument function so the click can pass this row's pack
                        // back to the caller.
                        val addPrompt = onAddPrompt as (CollectionRef) -> Unit
                        ActionButton(
                            modifier = Modifier.composed { clickable { addPrompt(pack) } },
                            contentDescription = "Add Prompt To Collection",
                            iconRes = 2131165305,
                            size = 25.5.dp,
                            tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.92f),
                        )
                    }
                }
            }
            1 -> {
                Card(
                    modifier = Modifier.padding(horizontal = 10.dp),
                    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.background),
                    shape = MaterialTheme.shapes.medium,
                ) {
                    // The card gets the raw collection and all three actions; here onAddPrompt
                    // must take no arguments, unlike kind 0.
                    CollectionCardContent(
                        collection,
                        onToggle as () -> Unit,
                        onEdit as () -> Unit,
                        onAddPrompt as () -> Unit,
                    )
                }
            }
            else -> {
                val expanded = collection as MutableState<Boolean>
                // Collapsed text shows at most 5 lines with an ellipsis; expanded allows up to
                // 250.
                val maxLines = if (expanded.value) 250 else 5
                // Animating the size over 200 ms smooths the height change when maxLines switches
                // between 5 and 250.
                Column(
                    modifier = Modifier
                        .padding(horizontal = 18.dp)
                        .fillMaxWidth()
                        .padding(top = 10.dp, bottom = 10.dp)
                        .animateContentSize(tween(durationMillis = 200)),
                ) {
                    val entry = onToggle as PromptEntry
                    val category = entry.category
                    val text = entry.prompt.text
                    val note = entry.note
                    // The note header, and with it the remove button, appears only when the entry
                    // has a note.
                    if (note != null) {
                        Row(
                            modifier = Modifier.padding(bottom = 5.dp).fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(
                                text = note.text,
                                color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.6f),
                                style = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold),
                            )
                            // In this layout onAddPrompt holds the remove callback given to the
                            // entry constructor.
                            val onRemove = onAddPrompt as (PromptEntry) -> Unit
                            ActionButton(
                                modifier = Modifier.composed { clickable { onRemove(entry) } },
                                iconRes = 2131165310,
                                size = 21.dp,
                            )
                        }
                    }
                    // Tapping the text flips the shared expanded flag, which changes maxLines on
                    // the next recomposition.
                    Text(
                        text = buildAnnotatedString {
                            withStyle(MaterialTheme.typography.bodySmall.copy().toSpanStyle()) {
                                append(text)
                            }
                        },
                        modifier = Modifier
                            .padding(bottom = 10.dp)
                            .composed { clickable { expanded.value = !expanded.value } },
                        color = MaterialTheme.colorScheme.onBackground,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = maxLines,
                        onTextLayout = remember {
                            // remember has no keys, so this lambda and the state it captured are
                            // kept while the Text stays composed. After each layout it stores
                            // hasVisualOverflow, for example true when collapsed text needs more
                            // than 5 lines.
                            val overflowing = onEdit as MutableState<Boolean>
                            { result: TextLayoutResult -> overflowing.value = result.hasVisualOverflow }
                        },
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        }
    }
}
