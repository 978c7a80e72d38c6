/*
 * A Material3 IconButton of a given square size that shows one tinted drawable and reports taps
 * through onClick.
 */
package components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/** An icon button size dp square showing the drawable iconRes; a tap runs onClick. */
@Composable
fun AppIconButton(
    modifier: Modifier = Modifier,
    iconRes: Int,
    onClick: () -> Unit,
    contentDescription: String?,
    size: Float,
    tint: Color = MaterialTheme.colorScheme.onBackground,
) {
    // Only the button's touch area is sized from size. The Icon inside keeps Material3's default
    // icon size, so size 48f gives a 48.dp target around a 24.dp glyph.
    IconButton(onClick, modifier.size(size.dp)) {
        // tint defaults to the theme's onBackground colour, which is read when the caller
        // composes.
        Icon(painterResource(iconRes), contentDescription, tint = tint)
    }
}
