package app.scroll

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A fade under the top edge, shown while the content is scrolled down from the top. */
@Composable
fun TopScrollShadow(visible: Boolean) {
    if (visible) {
        Box(
            Modifier.fillMaxWidth().height(20.dp)
                .background(Brush.verticalGradient(listOf(MaterialTheme.colorScheme.background, Color.Transparent)))
        )
    }
}

/**
 * A fade of height dp above the bottom bar, shown while more content lies below; at the top of
 * the content it is drawn at full height, further down at half.
 */
@Composable
fun BottomScrollShadow(atTop: Boolean, visible: Boolean, height: Int) {
    if (visible) {
        Box(
            Modifier.fillMaxWidth().height(if (atTop) height.dp else (height / 2).dp)
                .background(Brush.verticalGradient(listOf(Color.Transparent, MaterialTheme.colorScheme.background)))
        )
    }
}
