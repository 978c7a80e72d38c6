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
import app.followup.ActionDispatchLambda
import app.followup.ShadowWorkRowBuilder
import app.ui2.CombinedClickModifier
import components.AppIcon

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
        val transition = composer.call { rememberInfiniteTransition("colorChangeWhenLocked") }
        val transparent = Color.Transparent
        val colorScheme = composer.call { MaterialTheme.colorScheme }
        val faintColor = colorScheme.onBackground.copy(alpha = 0.04f)
        val easing = LinearOutSlowInEasing
        // Both animations share one transition and run between the same two colors in opposite
        // directions. The two gradient stops therefore swap over time.
        val fadingColor = composer.call {
            transition.animateColor(faintColor, transparent, infiniteRepeatable(tween(1500, easing = easing), RepeatMode.Reverse), "color")
        }
        val risingColor = composer.call {
            transition.animateColor(transparent, faintColor, infiniteRepeatable(tween(1500, easing = easing), RepeatMode.Reverse), "color1")
        }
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
        val cardModifier = modifier.padding(horizontal = 20f.dp).padding(vertical = 15f.dp).then(Modifier.fillMaxWidth())
        val typography = composer.call { MaterialTheme.typography }
        val bodyStyle = typography.bodySmall
        val bold = FontWeight.Bold
        val colorScheme = composer.call { MaterialTheme.colorScheme }
        val boldStyle = bodyStyle.copy(color = colorScheme.onBackground, fontWeight = bold)
        val questionStyle = boldStyle.copy(fontWeight = FontWeight.ExtraBold)
        val answerColor = colorScheme.onBackground.copy(alpha = 0.62f)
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

fun LabelledRow(
    modifier: Modifier,
    secondText: String,
    onClick: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(-688849052)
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
