/*
 * Draws one drawable resource as an icon at a fixed size. The tint defaults to the surrounding
 * content color, and any click handling or padding comes only from the modifier the caller passes.
 */
package app.components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp

/** An icon of the given size, clickable through the caller's modifier. */
@Composable
fun ActionButton(
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    iconRes: Int,
    size: Dp,
    tint: Color = LocalContentColor.current,
) {
    Icon(painterResource(iconRes), contentDescription, modifier.size(size), tint)
}
