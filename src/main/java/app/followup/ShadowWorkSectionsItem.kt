/*
 * Renders a shadow-work guide as a composable slot: fixed explanatory paragraphs, each followed by
 * the packs from one PackState list, each drawn with PackItem. The constructor used decides the
 * variant, which selects the half that is drawn. Variant 0 covers the start, triggers and
 * projections packs; variant 1 covers the dreams, childhood and other packs. Every pack's click
 * handler is a remembered ValueForwarder wrapping onItemClick, and onToggle passes through
 * unchanged. The projections, childhood and other packs also take isExpanded from expansionState's
 * loading flag, and numberOfEntries sets each row's lastScientificItemIndex flag.
 */
package app.followup

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.functions.Callback3
import app.functions.UnaryFunction
import app.journal.ReflectionViewModel
import app.journal.state.PackState
import app.ui3.PackItem
import app.ui.theme.LocalThemeValues

/**
 * The primary constructor is private, so callers choose a half only through the secondary
 * constructors, and variant is only ever 0 or 1.
 */
class ShadowWorkSectionsItem private constructor(
    val variant: Int,
    val textColor: Color,
    val sections: PackState,
    val headingStyle: TextStyle,
    val onItemClick: UnaryFunction,
    val onToggle: () -> Unit,
    val expansionState: ReflectionViewModel,
    val bodyStyle: TextStyle,
) : Callback3 {
    /**
     * Ending with expansionState then bodyStyle selects variant 1. Both secondary constructors
     * take the same types and differ only in the order of the last two. Swapping those two
     * arguments at a call site still compiles, but it picks the other constructor and draws the
     * other half.
     */
    constructor(
        textColor: Color,
        sections: PackState,
        headingStyle: TextStyle,
        onItemClick: UnaryFunction,
        onToggle: () -> Unit,
        expansionState: ReflectionViewModel,
        bodyStyle: TextStyle,
    ) : this(
        1,
        textColor,
        sections,
        headingStyle,
        onItemClick,
        onToggle,
        expansionState,
        bodyStyle,
    )

    /**
     * Ending with bodyStyle then expansionState selects variant 0, the start, triggers and
     * projections half.
     */
    constructor(
        textColor: Color,
        sections: PackState,
        headingStyle: TextStyle,
        onItemClick: UnaryFunction,
        onToggle: () -> Unit,
        bodyStyle: TextStyle,
        expansionState: ReflectionViewModel,
    ) : this(
        0,
        textColor,
        sections,
        headingStyle,
        onItemClick,
        onToggle,
        expansionState,
        bodyStyle,
    )

    @Composable
    override fun invoke(
        scope: Any?,
        composer: Any?,
        changed: Any?,
    ): Any? {
        // Every remember below is keyed on this callback, so when onItemClick changes, each
        // remembered ValueForwarder is rebuilt around the new one.
        val itemClick = this.onItemClick
        val modifier = Modifier
        val color = this.textColor
        // A 20 dp inset shared by every paragraph and pack row in both halves.
        val horizontalPadding = 20f
        // Variant 0 renders the first half of the guide, any other variant the second half.
        if (this.variant == 0) {
            // headingStyle's span style is layered over the theme text style for the question line
            // only; the explanation after it keeps the theme style and textColor.
            Text(
                modifier = modifier.padding(horizontal = horizontalPadding.dp),
                text =
                    buildAnnotatedString {
                        withStyle(
                            style = this@ShadowWorkSectionsItem.headingStyle.toSpanStyle(),
                        ) {
                            append(
                                "How to start with shadow work?\n",
                            )
                        }
                        append(
                            "Begin by observing and journaling your thoughts, emotions, and behaviors.\n\nPay attention to patterns or reactions that appear irrational or out of character.",
                        )
                    },
                color = color,
                style = LocalThemeValues.current.textStyle,
            )
            // Each start pack becomes one PackItem; an empty startPacks list leaves only the
            // paragraph above it.
            val startPacks = this.sections.startPacks
            startPacks.forEach { pack ->
                val itemModifier =
                    modifier.padding(horizontal = horizontalPadding.dp)
                // Calls to remember inside forEach are tracked by call order, so each pack gets
                // its own slot and keeps the same forwarder while the key is unchanged. Each
                // section passes its own constant, from 2 here up to 7 for the other packs.
                val packClick =
                    remember(itemClick) {
                        ValueForwarder(
                            itemClick,
                            2,
                        )
                    }
                // Six or fewer entries sets lastScientificItemIndex: 6 gives true, 7 gives false.
                // The flag reads sections, not the pack, so it is identical for every row.
                val hasFewEntries =
                    this.sections.numberOfEntries <= 6
                PackItem(
                    modifier = itemModifier,
                    pack = pack,
                    onItemClick = packClick,
                    onToggle = this.onToggle,
                    lastScientificItemIndex = hasFewEntries,
                )
            }
            Spacer(Modifier.height(32.3.dp))
            // The triggers and projections paragraphs style their lead line with bodyStyle, while
            // the first paragraph uses headingStyle.
            Text(
                modifier = modifier.padding(horizontal = horizontalPadding.dp),
                text =
                    buildAnnotatedString {
                        withStyle(
                            style = this@ShadowWorkSectionsItem.bodyStyle.toSpanStyle(),
                        ) {
                            append(
                                "How do you identify your shadow self?\n\n1. Notice Triggers" + ":\n",
                            )
                        }
                        append(
                            "Triggers are situations that bring out strong emotions, they reveal unresolved issues or hidden emotions in your unconscious mind.",
                        )
                    },
                color = color,
                style = LocalThemeValues.current.textStyle,
            )
            // Triggers packs pass no isExpanded, so PackItem uses its default for that parameter.
            val triggersPacks = this.sections.triggersPacks
            triggersPacks.forEach { pack ->
                val itemModifier =
                    modifier.padding(horizontal = horizontalPadding.dp)
                val packClick =
                    remember(itemClick) {
                        ValueForwarder(
                            itemClick,
                            3,
                        )
                    }
                val hasFewEntries =
                    this.sections.numberOfEntries <= 6
                PackItem(
                    modifier = itemModifier,
                    pack = pack,
                    onItemClick = packClick,
                    onToggle = this.onToggle,
                    lastScientificItemIndex = hasFewEntries,
                )
            }
            Spacer(Modifier.height(25.dp))
            Text(
                modifier = modifier.padding(horizontal = horizontalPadding.dp),
                text =
                    buildAnnotatedString {
                        withStyle(
                            style = this@ShadowWorkSectionsItem.bodyStyle.toSpanStyle(),
                        ) {
                            append(
                                "2. Identify Projections:\n",
                            )
                        }
                        append(
                            "Projection is when an individual unconsciously attributes to others the qualities they dislike in themselves, thereby avoiding acknowledgment of those aspects within.",
                        )
                    },
                color = color,
                style = LocalThemeValues.current.textStyle,
            )
            val projectionsPacks = this.sections.projectionsPacks
            projectionsPacks.forEach { pack ->
                val itemModifier =
                    modifier.padding(horizontal = horizontalPadding.dp)
                // isExpanded is the negation of the loading flag: while isLoadingState holds true
                // these packs get false, and afterwards true. In variant 0, only the projections
                // packs receive it.
                val isExpanded =
                    this.expansionState.isLoadingState.value
                        .not()
                val hasFewEntries =
                    this.sections.numberOfEntries <= 6
                val packClick =
                    remember(itemClick) {
                        ValueForwarder(
                            itemClick,
                            4,
                        )
                    }
                PackItem(
                    modifier = itemModifier,
                    pack = pack,
                    isExpanded = isExpanded,
                    onItemClick = packClick,
                    onToggle = this.onToggle,
                    lastScientificItemIndex = hasFewEntries,
                )
            }
        } else {
            // Variant 1 opens with a 25 dp spacer; the same sectionSpacing value is reused before
            // the childhood paragraph.
            val sectionSpacing = 25f
            Spacer(modifier.height(sectionSpacing.dp))
            // The dreams and childhood lead lines use headingStyle and the closing paragraph uses
            // bodyStyle, the reverse of variant 0's later paragraphs.
            Text(
                modifier = modifier.padding(horizontal = horizontalPadding.dp),
                text =
                    buildAnnotatedString {
                        withStyle(
                            style = this@ShadowWorkSectionsItem.headingStyle.toSpanStyle(),
                        ) {
                            append(
                                "3. Explore Dreams:\n",
                            )
                        }
                        append(
                            "Dreams unveil symbolic representations of unconscious thoughts, emotions, they provide a pathway for self-discovery and integration.",
                        )
                    },
                color = color,
                style = LocalThemeValues.current.textStyle,
            )
            // Dreams packs pass no isExpanded, like the start and triggers packs.
            val dreamsPacks = this.sections.dreamsPacks
            dreamsPacks.forEach { pack ->
                val itemModifier =
                    modifier.padding(horizontal = horizontalPadding.dp)
                val packClick =
                    remember(itemClick) {
                        ValueForwarder(
                            itemClick,
                            5,
                        )
                    }
                val hasFewEntries =
                    this.sections.numberOfEntries <= 6
                PackItem(
                    modifier = itemModifier,
                    pack = pack,
                    onItemClick = packClick,
                    onToggle = this.onToggle,
                    lastScientificItemIndex = hasFewEntries,
                )
            }
            Spacer(Modifier.height(sectionSpacing.dp))
            Text(
                modifier = modifier.padding(horizontal = horizontalPadding.dp),
                text =
                    buildAnnotatedString {
                        withStyle(
                            style = this@ShadowWorkSectionsItem.headingStyle.toSpanStyle(),
                        ) {
                            append(
                                "4. Reflect on Childhood" + ":\n",
                            )
                        }
                        append(
                            "Childhood is a time when core beliefs, coping mechanisms, and unresolved emotions are often formed, shaping the unconscious aspects that later become integral to the shadow self.",
                        )
                    },
                color = color,
                style = LocalThemeValues.current.textStyle,
            )
            val childhoodPacks = this.sections.childhoodPacks
            childhoodPacks.forEach { pack ->
                val itemModifier =
                    modifier.padding(horizontal = horizontalPadding.dp)
                // The loading flag is read once per pack, so every childhood pack in one
                // composition gets the same value.
                val isExpanded =
                    this.expansionState.isLoadingState.value
                        .not()
                val hasFewEntries =
                    this.sections.numberOfEntries <= 6
                val packClick =
                    remember(itemClick) {
                        ValueForwarder(
                            itemClick,
                            6,
                        )
                    }
                PackItem(
                    modifier = itemModifier,
                    pack = pack,
                    isExpanded = isExpanded,
                    onItemClick = packClick,
                    onToggle = this.onToggle,
                    lastScientificItemIndex = hasFewEntries,
                )
            }
            // A 32.3 dp gap before the closing paragraph, the same as the gap after the start
            // packs in variant 0.
            Spacer(Modifier.height(32.3.dp))
            Text(
                modifier = modifier.padding(horizontal = horizontalPadding.dp),
                text =
                    buildAnnotatedString {
                        withStyle(
                            style = this@ShadowWorkSectionsItem.bodyStyle.toSpanStyle(),
                        ) {
                            append(
                                "Other shadow work journaling exercises" + ":\n",
                            )
                        }
                        append(
                            "Shadow work is a self-reflective process that involves exploring and integrating the hidden or unconscious aspects of oneself for personal growth and healing.",
                        )
                    },
                color = color,
                style = LocalThemeValues.current.textStyle,
            )
            val otherPacks = this.sections.otherPacks
            otherPacks.forEach { pack ->
                val itemModifier =
                    modifier.padding(horizontal = horizontalPadding.dp)
                val packClick =
                    remember(itemClick) {
                        ValueForwarder(
                            itemClick,
                            7,
                        )
                    }
                // Here isExpanded is computed after the forwarder, unlike in the projections and
                // childhood loops; the two reads are independent, so the order has no effect.
                val isExpanded =
                    this.expansionState.isLoadingState.value
                        .not()
                val hasFewEntries =
                    this.sections.numberOfEntries <= 6
                PackItem(
                    modifier = itemModifier,
                    pack = pack,
                    onItemClick = packClick,
                    isExpanded = isExpanded,
                    onToggle = this.onToggle,
                    lastScientificItemIndex = hasFewEntries,
                )
            }
            // A final 15 dp spacer pads the end of variant 1; variant 0 has no trailing spacer and
            // ends with its last projections pack.
            Spacer(Modifier.height(15.dp))
        }
        return Unit
    }
}
