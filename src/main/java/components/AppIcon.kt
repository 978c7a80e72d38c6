/*
 * Draws a drawable resource as a tinted, square Material3 Icon of the given size in dp.
 */
package components

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.size

/** The drawable iconRes as an icon size dp square, tinted. */
@Composable
fun AppIcon(
    modifier: Modifier = Modifier,
    contentDescription: String?,
    iconRes: Int,
    size: Float,
    tint: Color,
) {
    // size is appended after the caller's modifier. Because Compose keeps the first size
    // constraint in a chain, a size already set in modifier wins; otherwise size 24f gives a 24.dp
    // square.
    Icon(painterResource(iconRes), contentDescription, modifier.size(size.dp), tint)
}
