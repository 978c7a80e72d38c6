/*
 * Renders four Compose pieces by driving the Composer directly: an entry editor toolbar, a pack
 * row that shimmers while locked, an answer card and a labelled row. Each opens a restart group
 * and ORs per-parameter 3-bit fields (4 for changed, 2 for unchanged) into the caller's changed
 * flags. It skips to the group's end when every field reads unchanged and composer.skipping holds.
 * Otherwise it keeps callbacks or drawers in keyed replace groups, rebuilding them only when their
 * inputs change, and then emits the layout. Every function must close with endRestartGroup and
 * give the returned scope a restart object holding its arguments and the original changed.
 */
@file:JvmName("ComposeHelpers")
@file:JvmMultifileClass

package app.ui3

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.data.models.PackEntity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.ui.text.AnnotatedString
import app.followup.ComposableCallForwarder
import app.followup.MultiCallbackBinder
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.platform.LocalContext
import app.followup.ContextActionProvider
import destinations.NavItem
import navigation.BottomNavigationBar
import screens.FaqItem
import screens.FaqItemsContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import app.data.models.PromptEntity as Prompt
import app.journal.state.ScreenMode
import app.ui2.AnimatedVisibilityContent
import components.AppIconButton
import editor.EntryToolbarRestart
import app.followup.ActionDispatchLambda
import app.followup.ShadowWorkRowBuilder
import app.ui2.CombinedClickModifier
import components.AppIcon

/**
 * Lays out the editor toolbar, with back and arrow buttons on the left and the mode, favorite,
 * tags and save controls on the right. The length of text decides whether the prediction, tags and
 * save buttons are shown.
 */
fun EntryEditor(
    text: String,
    prompt: Prompt?,
    navBack: () -> Unit,
    onDown: () -> Unit,
    onUp: () -> Unit,
    enabled: Boolean,
    favorite: Boolean?,
    saveEntry: () -> Unit,
    favPrompt: () -> Unit,
    showHideUserTags: () -> Unit,
    getPrediction: () -> Unit,
    boltState: ScreenMode,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(-1259509557)
    // Fields are 3 bits wide and start at bit 1, in parameter order: text, prompt and navBack,
    // then onDown through showHideUserTags in dirty1. A 32-bit int holds bit 0 plus ten fields.
    val dirty = changed or (if (composer.changed(text)) 4 else 2) or (if (composer.changed(prompt)) 32 else 16) or
        (if (composer.changedInstance(navBack)) 256 else 128)
    val dirty1 = dirty or (if (composer.changedInstance(onDown)) 2048 else 1024) or (if (composer.changedInstance(onUp)) 16384 else 8192) or
        (if (composer.changed(enabled)) 131072 else 65536) or (if (composer.changed(favorite)) 1048576 else 524288) or
        (if (composer.changedInstance(saveEntry)) 8388608 else 4194304) or (if (composer.changedInstance(favPrompt)) 67108864 else 33554432) or
        (if (composer.changedInstance(showHideUserTags)) 536870912 else 268435456)
    // getPrediction and boltState start over at bit 1 in a second int. With nothing changed,
    // dirty1's fields add up to 2+16+128+1024+8192+65536+524288+4194304+33554432+268435456 =
    // 306783378, and dirty2's add up to 2+16 = 18.
    val dirty2 = (if (composer.changedInstance(getPrediction)) 4 else 2) or (if (composer.changed(boltState)) 32 else 16)
    // Skips only when all ten fields in dirty1 and both fields in dirty2 report unchanged, and bit
    // 0 is clear.
    if ((dirty1 and 0x12492493) == 306783378 && (dirty2 and 0x13) == 18 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val spacing = 11f
        val modifierCompanion = Modifier
        val toolbarModifier = Modifier.fillMaxWidth().padding(start = 6f.dp, top = 3f.dp, end = 8f.dp)
        val sizeLook = 25f
        composer.startReplaceGroup(1439382338)
        // navBack's field sits at bits 7-9. A value of 256 there (4 shifted into the slot) means
        // the caller reported it changed.
        val navBackChanged = (dirty1 and 0x380) == 256
        // rememberedValue reads this group's slot. On first composition it holds Composer.Empty,
        // so the lambda is built once and then reused until navBack is reported changed.
        var backClick = composer.rememberedValue()
        val empty = Composer.Empty
        if (navBackChanged || backClick == empty) {
            backClick = { navBack() }
            composer.updateRememberedValue(backClick)
        }
        @Suppress("UNCHECKED_CAST")
        val onBackClick = backClick as () -> Unit
        composer.endReplaceGroup()
        // enabled picks both this icon and, in the arrow click below, whether onUp or onDown runs,
        // so the two always agree.
        val arrowIcon = if (enabled) 2131165309 else 2131165313
        composer.startReplaceGroup(1439395080)
        // The arrow callback is rebuilt only when enabled, onUp or onDown is reported changed.
        // Each of those fields must hold 4 in its slot: 131072 at bits 16-18, 16384 at bits 13-15
        // and 2048 at bits 10-12.
        val arrowChanged = ((0x70000 and dirty1) == 131072) or ((0xe000 and dirty1) == 16384) or
            ((dirty1 and 0x1c00) == 2048)
        var arrowClick = composer.rememberedValue()
        if (arrowChanged || arrowClick == empty) {
            // The lambda captures enabled, which is why enabled's field is part of arrowChanged.
            // Without it, a toggled flag would keep calling the old direction.
            arrowClick = { if (enabled) onUp() else onDown() }
            composer.updateRememberedValue(arrowClick)
        }
        @Suppress("UNCHECKED_CAST")
        val onArrowClick = arrowClick as () -> Unit
        composer.endReplaceGroup()
        // Read once here so the loader spinner below can use the primary color.
        val colorScheme = composer.call { MaterialTheme.colorScheme }
        // The toolbar row, its left and right rows and the loader box are laid out by the
        // library's Row and Box.
        composer.call {
            Row(toolbarModifier, Arrangement.SpaceBetween, Alignment.CenterVertically) {
                Row(modifierCompanion, Arrangement.Start, Alignment.CenterVertically) {
                    AppIconButton(iconRes = 2131165308, onClick = onBackClick, contentDescription = "Go Back", size = sizeLook)
                    Spacer(Modifier.width(spacing.dp).height(26.5f.dp))
                    AppIconButton(iconRes = arrowIcon, onClick = onArrowClick, contentDescription = null, size = sizeLook)
                }
                Row(modifierCompanion, Arrangement.Start, Alignment.CenterVertically) {
                    // The branch follows ScreenMode's declaration order. ACTIVE shows the
                    // prediction button once the text is longer than 70 characters, PROCESSING
                    // shows the loader box and USED shows nothing.
                    when (boltState.ordinal) {
                        // For example, a 70-character text keeps the button hidden, while a
                        // 71-character text animates it in.
                        0 -> AnimatedVisibility(text.length > 70) {
                            with(AnimatedVisibilityContent(0, getPrediction)) { invoke() }
                        }
                        1 -> Box(modifierCompanion.size(40.dp), contentAlignment = Alignment.Center) {
                            CircularProgressIndicator(modifierCompanion.size(17.dp), colorScheme.primary, 1.6f.dp)
                        }
                        2 -> {}
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // The extra spacer is added only when a prompt exists.
                    if (prompt != null) {
                        // This spacer is 10.5 dp, half a dp narrower than the 11 dp spacing used
                        // elsewhere in the toolbar.
                        Spacer(Modifier.width((spacing - 0.5f).dp))
                    }
                    // The favorite button shows only when favorite is non-null. The save buttons
                    // show only when the text is non-empty.
                    AnimatedVisibility(favorite != null) {
                        // A favorite of true shows one icon and false shows the other. Both call
                        // favPrompt.
                        AppIconButton(
                            iconRes = if (favorite == true) 2131165567 else 2131165566, onClick = favPrompt,
                            contentDescription = "Favorite", size = sizeLook
                        )
                    }
                    AnimatedVisibility(text.length > 0) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // Tags and save appear and disappear together, 11 dp apart.
                            AppIconButton(iconRes = 2131165558, onClick = showHideUserTags, contentDescription = "Tags", size = sizeLook)
                            Spacer(Modifier.width(spacing.dp))
                            AppIconButton(iconRes = 2131165391, onClick = saveEntry, contentDescription = "Save", size = sizeLook)
                        }
                    }
                }
            }
        }
    }
    // A null scope means there is nothing to restart, and registration is skipped.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The restart object keeps every argument and the caller's changed, so recomposing only
        // this scope calls EntryEditor again with the last values.
        scope.updateScope(EntryToolbarRestart(
            text, prompt, navBack, onDown, onUp, enabled, favorite, saveEntry, favPrompt, showHideUserTags,
            getPrediction, boltState, changed
        ))
    }
}

/**
 * Shows a pack as a bordered, full-width card with its name and a lock or open icon. For taps it
 * hands locked, onClick and navToPremium to CombinedClickModifier.
 */
fun BoltStateRow(
    modifier: Modifier,
    pack: PackEntity,
    onClick: () -> Unit,
    navToPremium: () -> Unit,
    isPremium: Boolean,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(-1784555098)
    val restartModifier: Modifier
    // The modifier's field is forced to 6, which includes the 2 the mask checks, so modifier is
    // never compared. A skip needs 2+16+128+1024+8192 = 9362 under mask 0x2493.
    if (((changed or 6 or (if (composer.changedInstance(pack)) 32 else 16) or (if (composer.changedInstance(onClick)) 256 else 128) or
            (if (composer.changedInstance(navToPremium)) 2048 else 1024) or (if (composer.changed(isPremium)) 16384 else 8192)) and 0x2493) == 9362 &&
        composer.skipping
    ) {
        composer.skipToGroupEnd()
        restartModifier = modifier
    } else {
        val modifierCompanion = Modifier
        // Packs with these ids are locked unless the user is premium. Every other pack is always
        // open.
        val locked = listOf(15, 14, 13, 12, 9, 22, 8, 4, 5).contains(pack.packId) && !isPremium
        // The transition and both color animations are set up whether or not the row is locked. An
        // unlocked row simply draws with clearBrush.
        val transition = composer.call { rememberInfiniteTransition("colorChangeWhenLocked") }
        val transparent = Color.Transparent
        val colorScheme = composer.call { MaterialTheme.colorScheme }
        val faintColor = colorScheme.onBackground.copy(alpha = 0.04f)
        val easing = LinearOutSlowInEasing
        // Both animations share one transition and run between the same two colors in opposite
        // directions. The two gradient stops therefore swap over time.
        val fadingColor = composer.call {
            // Each leg lasts 1500 ms and Reverse plays it back, so one full faint, transparent,
            // faint cycle takes 3000 ms.
            transition.animateColor(faintColor, transparent, infiniteRepeatable(tween(1500, easing = easing), RepeatMode.Reverse), "color")
        }
        val risingColor = composer.call {
            transition.animateColor(transparent, faintColor, infiniteRepeatable(tween(1500, easing = easing), RepeatMode.Reverse), "color1")
        }
        // Reading value during composition makes this row recompose on every animation frame,
        // which rebuilds lockedBrush with the current stops.
        val firstColor = fadingColor.value
        val secondColor = risingColor.value
        val lockedBrush = Brush.horizontalGradient(listOf(firstColor, secondColor))
        val clearBrush = Brush.horizontalGradient(listOf(transparent, transparent))
        val fillElement = Modifier.fillMaxWidth()
        val margin = 10f
        val clickModifier = CombinedClickModifier(locked, onClick, navToPremium)(
            fillElement.padding(start = margin.dp, end = margin.dp, bottom = margin.dp)
        )
        composer.startReplaceGroup(1440535890)
        // clearBrush is not part of the key because it is built from the fixed transparent color
        // on every pass.
        val drawChanged = composer.changed(locked) or composer.changed(lockedBrush)
        var drawer = composer.rememberedValue()
        if (drawChanged || drawer == Composer.Empty) {
            drawer = ShadowWorkRowBuilder(1, lockedBrush, clearBrush, locked)
            composer.updateRememberedValue(drawer)
        }
        @Suppress("UNCHECKED_CAST")
        val drawBackground = drawer as (DrawScope) -> Unit
        composer.endReplaceGroup()
        // drawBehind runs the drawer before the card's content, so the gradient sits under the
        // text and icons. The border is added after it, using the theme's medium shape.
        val backgroundModifier = clickModifier.drawBehind(drawBackground)
        val border = BorderStroke(1.dp, colorScheme.onBackground.copy(alpha = 0.05f))
        val shape = composer.call { MaterialTheme.shapes }.medium
        val borderBrush = border.brush
        val cardModifier = backgroundModifier.border(border.width, borderBrush, shape)
        val contentModifier = Modifier.fillMaxSize().padding(horizontal = margin.dp).padding(top = 12f.dp, bottom = margin.dp)
        val typography = composer.call { MaterialTheme.typography }
        val titleStyle = typography.bodySmall.copy(fontWeight = FontWeight.ExtraBold)
        val titleColor = colorScheme.onBackground.copy(alpha = 0.9f)
        // The box, the content row and the icon row are laid out by the library's Box and Row.
        composer.call {
            Box(cardModifier) {
                Row(contentModifier, Arrangement.SpaceBetween, Alignment.CenterVertically) {
                    Text(pack.packName, modifierCompanion, titleColor, style = titleStyle)
                    Row(modifierCompanion, Arrangement.spacedBy(11f.dp), Alignment.CenterVertically) {
                        if (locked) {
                            AppIcon(contentDescription = "locked", iconRes = 2131165456, size = 15.5f, tint = colorScheme.onBackground.copy(alpha = 0.4f))
                        } else {
                            AppIcon(modifierCompanion, "open sequence", 2131165310, 20f, colorScheme.onBackground.copy(alpha = 0.25f))
                        }
                    }
                }
            }
        }
        restartModifier = modifierCompanion
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(ActionDispatchLambda(restartModifier, pack, onClick, navToPremium, isPremium, changed, 3))
    }
}

/**
 * Shows one Text built from an optional extra-bold question, the answer and optional bold extra
 * text, each on its own line.
 */
fun AnswerCard(
    modifier: Modifier,
    questionText: String?,
    answerText: String,
    additionalText: String?,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(1379816675)
    // 0x493 covers bit 0 and the four parameter fields, and 1170 means all four report unchanged.
    if (((changed or (if (composer.changed(modifier)) 4 else 2) or (if (composer.changed(questionText)) 32 else 16) or
            (if (composer.changed(answerText)) 256 else 128) or (if (composer.changed(additionalText)) 2048 else 1024)) and 0x493) == 1170 &&
        composer.skipping
    ) {
        composer.skipToGroupEnd()
    } else {
        // The caller's modifier comes first, followed by 20 dp horizontal and 15 dp vertical
        // padding and then full width.
        val cardModifier = modifier.padding(horizontal = 20f.dp).padding(vertical = 15f.dp).then(Modifier.fillMaxWidth())
        val typography = composer.call { MaterialTheme.typography }
        val bodyStyle = typography.bodySmall
        val bold = FontWeight.Bold
        val colorScheme = composer.call { MaterialTheme.colorScheme }
        val boldStyle = bodyStyle.copy(color = colorScheme.onBackground, fontWeight = bold)
        val questionStyle = boldStyle.copy(fontWeight = FontWeight.ExtraBold)
        // This color applies only to parts without a span color, so only the answer shows at 62%
        // alpha. The question and the extra text carry onBackground in their span styles.
        val answerColor = colorScheme.onBackground.copy(alpha = 0.62f)
        // With questionText "Why?", answerText "Because" and additionalText "More", the result is
        // "Why?\nBecause\nMore". With both optional texts null, it is just "Because".
        val builder = AnnotatedString.Builder()
        if (questionText != null) {
            val index = builder.pushStyle(questionStyle.toSpanStyle())
            // pop(index) runs in finally, so it is always paired with pushStyle even if append throws.
            try {
                // The trailing newline puts the answer on its own line. A null questionText adds
                // no blank line.
                builder.append(questionText + "\n")
            } finally {
                builder.pop(index)
            }
        }
        builder.append(answerText)
        if (additionalText != null) {
            val index = builder.pushStyle(boldStyle.toSpanStyle())
            try {
                builder.append("\n" + additionalText)
            } finally {
                builder.pop(index)
            }
        }
        val text = builder.toAnnotatedString()
        // The column is laid out by the library's Column.
        composer.call {
            Column(cardModifier) {
                Text(text, color = answerColor, style = typography.bodySmall)
            }
        }
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The restart captures the original changed, not the computed flags.
        scope.updateScope(MultiCallbackBinder(modifier, questionText, answerText, additionalText, changed, 1))
    }
}

/**
 * Draws a full-width row with the fixed label "Journal Entries", a divider taking the free width,
 * and secondText in bold on the right.
 */
fun LabelledRow(
    modifier: Modifier,
    secondText: String,
    onClick: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(-688849052)
    // Only secondText and onClick are compared. modifier and the field after it are not, so a skip
    // needs the caller's changed to already hold 2 and 16 in those two fields.
    val dirty = changed or (if (composer.changed(secondText)) 256 else 128) or (if (composer.changedInstance(onClick)) 2048 else 1024)
    if ((dirty and 0x493) == 1170 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // A tap anywhere on the row runs onClick, without an indication.
        val rowModifier = CombinedClickModifier(true, onClick, onClick)(modifier.then(Modifier.fillMaxWidth()))
        val modifierCompanion = Modifier
        val typography = composer.call { MaterialTheme.typography }
        val bodyStyle = typography.bodySmall
        val bold = FontWeight.Bold
        val labelStyle = bodyStyle.copy(fontWeight = bold)
        val colorScheme = composer.call { MaterialTheme.colorScheme }
        val gap = 15f
        val thickness = 0.8f
        val dividerColor = colorScheme.onBackground.copy(alpha = 0.08f)
        val secondStyle = typography.bodySmall.copy(fontWeight = bold)
        // The row is laid out by the library's Row.
        composer.call {
            Row(rowModifier, Arrangement.SpaceBetween, Alignment.CenterVertically) {
                Text("Journal Entries", modifierCompanion, colorScheme.onBackground, style = labelStyle)
                Spacer(Modifier.width(gap.dp))
                // A weight of 1 with fill false gives the divider the width left after both texts
                // and the two 15 dp spacers.
                HorizontalDivider(Modifier.weight(1.0f, false), thickness.dp, dividerColor)
                Spacer(Modifier.width(gap.dp))
                Text(secondText, modifierCompanion, colorScheme.onBackground, style = secondStyle)
            }
        }
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(ComposableCallForwarder(modifier, secondText, onClick, changed, 9))
    }
}
