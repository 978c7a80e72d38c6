/*
 * Draws a bottom action bar: an optional thin divider above a row with one icon per
 * PredictionAction entry, padded above the navigation bar. Each click passes the five callbacks to
 * action.perform. Entries that carry a command are always drawn as 44dp tap targets and
 * highlighted when their command equals the current one. Entries without a command fade in only
 * while ignoreClickAction is true.
 */
@file:JvmName("PremiumUiKt")
@file:JvmMultifileClass

package app.premium

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.command.NavigationKey
import app.journal.ActionIcon
import app.journal.PredictionAction

/**
 * Each action whose command equals command gets its selected icon and, if it has a command, 0.8
 * alpha. When command is null, the commandless actions match it and use their selected icon.
 */
@Composable
fun PredictionList(
    modifier: Modifier = Modifier,
    command: NavigationKey?,
    ignoreClickAction: Boolean = false,
    onDismiss: () -> Unit = {},
    onConfirm: () -> Unit = {},
    onCancel: () -> Unit = {},
    onSelect: () -> Unit = {},
    onRetry: () -> Unit = {},
    onSkip: () -> Unit = {},
    flag: Boolean = true
) {
    Column(modifier = modifier) {
        // With flag false the 0.32dp divider is left out, and the row sits directly under whatever
        // is above it.
        if (flag) {
            HorizontalDivider(
                Modifier,
                0.32.dp,
                MaterialTheme.colorScheme.onBackground.copy(alpha = 0.15f)
            )
        }
        // The background comes before the navigation-bar padding, so the bar's color also fills
        // the system navigation area. The 32dp horizontal inset then applies inside it.
        Row(
            modifier = Modifier.fillMaxWidth()
                .background(MaterialTheme.colorScheme.background)
                .composed { navigationBarsPadding() }
                .padding(horizontal = 32.dp)
                .padding(top = 4.dp, bottom = 2.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Icons follow the enum's declaration order, and SpaceBetween spreads them across the
            // row.
            PredictionAction.entries.forEach { action ->
                val icon = if (action.command == command) action.selectedIcon else action.icon
                // The click lambda is recreated only when the action or one of the callbacks
                // changes.
                val onClick = remember(action, onSelect, onCancel, onRetry, onConfirm, onDismiss) {
                    { action.perform(onSelect, onCancel, onRetry, onConfirm, onDismiss) }
                }
                val actionCommand = action.command
                // Actions without a command are shown only when ignoreClickAction is true.
                AnimatedVisibility(visible = actionCommand == null && ignoreClickAction) {
                    ActionIcon(onClick, action, icon)
                }
                // Actions with a command are always shown. The icon is drawn at 0.8 alpha when its
                // command is the current one and at 0.4 otherwise.
                if (actionCommand != null) {
                    // The 44dp box is larger than the icon, which widens the tap area. indication
                    // = null removes the ripple, and the remembered interaction source is kept per
                    // box.
                    Box(
                        modifier = Modifier.size(44.dp).composed {
                            clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) { onClick() }
                        },
                        contentAlignment = Alignment.Center
                    ) {
                        // The icon size comes from each action, so entries can differ in size
                        // inside the fixed 44dp box.
                        Icon(
                            painterResource(icon),
                            null,
                            Modifier.size(action.iconSize.dp),
                            MaterialTheme.colorScheme.onBackground.copy(
                                alpha = if (actionCommand == command) 0.8f else 0.4f
                            )
                        )
                    }
                }
            }
        }
    }
}
