/*
 * Draws one of four bottom action layouts, chosen by index, and every layout runs the same
 * onClick. The composable is a member extension on AnimatedVisibilityScope, so it can only be
 * called inside an AnimatedVisibility content block, with this object brought into scope, for
 * example through with(content) { invoke() }. The class also offers a modifier helper that runs
 * onClick on a tap without showing a ripple.
 */
package app.ui2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import app.followup.ActionButtonRow
import app.ui.iconSize

class AnimatedVisibilityContent(
    private val index: Int,
    private val onClick: () -> Unit,
) {
    /**
     * The index is fixed at construction, so a different layout needs a new instance.
     */
    @Composable
    fun AnimatedVisibilityScope.invoke() {
        when (index) {
            // Index 0 is the only compact case: a single icon button, sized by iconSize(30f) and a
            // size of 29.6.dp, instead of a full-width row.
            0 -> {
                SubmitButton(
                    modifier = Modifier.iconSize(30f),
                    icon = 2131165320,
                    onClick = { onClick() },
                    contentDescription = "Get Follow Up Questions",
                    size = 29.6.dp,
                    tint = MaterialTheme.colorScheme.primary,
                )
            }
            // Index 1 puts the row on a background that runs from 35% opacity at the top to fully
            // opaque at the bottom, so content scrolling beneath fades out behind the buttons.
            1 -> {
                // Button over a gradient fading into the background
                Box(
                    Modifier
                        .fillMaxWidth()
                        .background(
                            Brush.verticalGradient(
                                listOf(
                                    MaterialTheme.colorScheme.background.copy(alpha = 0.35f),
                                    MaterialTheme.colorScheme.background,
                                )
                            )
                        )
                ) {
                    ActionButtonRow(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 14.dp)
                            .padding(bottom = 17.dp),
                        onClick = { onClick() },
                    )
                }
            }
            // Index 2 shows the same row as index 1 with the same padding, but without the
            // gradient backdrop.
            2 -> {
                ActionButtonRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 14.dp)
                        .padding(bottom = 17.dp),
                    onClick = { onClick() },
                )
            }
            else -> {
                // Any other index, including negative ones and values above 2, gets the primary
                // colour and the "Start Your Journey" text.
                ActionButtonRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 14.dp)
                        .padding(bottom = 17.dp),
                    color = MaterialTheme.colorScheme.primary,
                    text = "Start Your Journey",
                    onClick = { onClick() },
                )
            }
        }
    }

    // Click handling without an indication
    fun clickableWithoutIndication(modifier: Modifier): Modifier =
        modifier.composed {
            // The interaction source is remembered inside composed, so each element that uses this
            // modifier keeps its own source across recompositions.
            clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
            ) {
                onClick()
            }
        }
}
