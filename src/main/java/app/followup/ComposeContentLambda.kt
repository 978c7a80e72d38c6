/*
 * Supplies composable content as plain function objects that take a Composer and a changed-flags
 * number, with t choosing what is drawn. Type 0 emits a top-start box layout node holding a
 * Material 3 text that asks to delete the item named by text, with the name faded. Any other type
 * except 1 builds a Glance Box that fills the widget, is tinted and padded, and starts an activity
 * when tapped. That Box's content is this class again with type 1, which places a vertically
 * centred Glance Column around TextSlot(text, 2).
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)

package app.followup

import android.content.ComponentName
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.action.ActionParameters
import androidx.glance.action.actionParametersOf
import androidx.glance.action.actionStartActivity
import androidx.glance.action.clickable
import androidx.glance.background
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.unit.ColorProvider
import androidx.glance.layout.Alignment as GlanceAlignment

/**
 * p1 must be a Composer and p2 a Number, or the casts throw ClassCastException; any t other than 0
 * or 1 takes the Glance box branch.
 */
class ComposeContentLambda(val text: String, val t: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (t) {
            0 -> {
                val composer = p1 as Composer
                // When the low two bits of p2 are 2 and composer.skipping is true, skipToGroupEnd
                // skips this group and nothing is emitted.
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val alignment = Alignment.TopStart
                    val itemName = text
                    val modifier = Modifier
                    // A box measure policy aligned top-start with propagateMinConstraints false,
                    // so the node's minimum constraints are not forced onto its child.
                    val measurePolicy = maybeCachedBoxMeasurePolicy(alignment, false)
                    val compoundKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier = composer.materialize(modifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    // Emits the layout node that holds the prompt text
                    composer.startReusableNode()
                    // A new node is built from nodeFactory only when composer.inserting is true;
                    // otherwise useNode() reuses the existing node.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written to the node when it is first inserted or when it
                    // differs from the remembered value; storing it with updateRememberedValue
                    // lets later recompositions skip the write when it has not changed.
                    if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                        composer.updateRememberedValue(compoundKeyHash); composer.apply(compoundKeyHash, setKeyHash)
                    }
                    // The node itself gets the bare Modifier; padding is applied only to the text
                    // inside it.
                    Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
                    // 12 dp above and 10 dp below the text, none at the sides.
                    val textModifier = modifier.padding(top = 12.dp, bottom = 10.dp)
                    composer.startReplaceGroup(-1709241403)
                    // The message is rebuilt on every pass through this branch; it is not
                    // remembered across recompositions.
                    val builder = AnnotatedString.Builder()
                    builder.append("Do you want to delete: ")
                    val typographyKey = LocalTypography
                    val bodyStyle = (composer.consume(typographyKey) as Typography).bodySmall
                    val colorSchemeKey = LocalColorScheme
                    // The item name is drawn in a faded colour
                    val styleIndex = builder.pushStyle(
                        bodyStyle.copy(
                            color = (composer.consume(colorSchemeKey) as ColorScheme).onBackground.copy(alpha = 0.7f),
                        ).toSpanStyle(),
                    )
                    // The finally pops the style pushed by builder.pushStyle even if appending
                    // fails, so text added later is not left faded.
                    try {
                        builder.append(itemName)
                    } finally {
                        // pop(styleIndex) closes the span opened at that index together with any
                        // span opened after it.
                        builder.pop(styleIndex)
                    }
                    // For text "Milk" the message reads "Do you want to delete: Milk", with only
                    // "Milk" in bodySmall at 0.7 alpha of onBackground and the prefix left
                    // unstyled.
                    val message = builder.toAnnotatedString()
                    // Ends the group opened by startReplaceGroup before the text is drawn.
                    composer.endReplaceGroup()
                    // The whole message uses bodySmall in SemiBold with includeFontPadding on; the
                    // span's faded colour overrides the full-alpha onBackground only over the item
                    // name.
                    val style = (composer.consume(typographyKey) as Typography).bodySmall.copy(
                        fontWeight = FontWeight.SemiBold, platformStyle = PlatformTextStyle(true),
                    )
                    // The material3 Text, called in compiled form through a composable lambda.
                    val color = (composer.consume(colorSchemeKey) as ColorScheme).onBackground
                    val textCall: @Composable () -> Unit = { Text(message, textModifier, color, style = style) }
                    (textCall as (Composer, Int) -> Unit)(composer, 0)
                    // Closes the node opened by startReusableNode; the two calls must stay paired.
                    composer.endNode()
                }
                return Unit
            }
            // Unlike type 0, this branch emits no layout node of its own; the Column is its only
            // content.
            1 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) composer.skipToGroupEnd()
                else {
                    // The Glance Column around TextSlot, called in compiled form through a composable lambda.
                    val columnCall: @Composable () -> Unit = {
                        Column(verticalAlignment = GlanceAlignment.CenterVertically) { TextSlot(text, 2).invoke(this) }
                    }
                    (columnCall as (Composer, Int) -> Unit)(composer, 3072)
                }
                return Unit
            }
            else -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Whatever alpha the colour constant carries, copy replaces it with 0.8.
                    val background = Color(4278848010L).copy(alpha = 0.8f)
                    val colorProvider = ColorProvider(background)
                    // The tinted background covers the whole widget area, because the modifier
                    // fills both the width and the height.
                    val modifier = GlanceModifier.background(colorProvider).fillMaxWidth().fillMaxHeight()
                    val padding = 12.dp
                    val paddedModifier = modifier.padding(start = padding, top = padding, end = padding, bottom = padding)
                    // Spreading an empty array gives no action parameters, so the activity is
                    // started without any added parameters.
                    val parameters = actionParametersOf(*arrayOf<ActionParameters.Pair<*>>())
                    // The activity is named by an explicit package and class, and a tap anywhere
                    // on the padded box starts it.
                    val action = actionStartActivity(ComponentName("storeline.ardal", "storeline.ardal.core.MainActivity"), parameters)
                    // The Glance Box, called in compiled form through a composable lambda.
                    val content = composableLambda(composer, 1162910425, true, ComposeContentLambda(text, 1))
                    // The content passed to Box is this class with type 1, wrapped by
                    // composableLambda under a fixed key, so the Box draws the Column holding
                    // TextSlot.
                    val boxCall: @Composable () -> Unit = {
                        Box(paddedModifier.clickable(action), GlanceAlignment.Center, content as @Composable () -> Unit)
                    }
                    (boxCall as (Composer, Int) -> Unit)(composer, 384)
                }
                return Unit
            }
        }
    }
}
