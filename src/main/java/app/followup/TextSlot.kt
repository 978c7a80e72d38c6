/*
 * Draws text in one of three styles chosen by kind. Kind 0 shows a centred congratulation heading
 * in displayMedium, at 95% alpha of onBackground, with 50 dp below it. Kind 1 shows a centred
 * semibold body line with horizontal and top/bottom padding. Any other kind draws a Glance text
 * with its own TextStyle rather than the Material theme.
 */
package app.followup

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import androidx.glance.text.FontWeight as GlanceFontWeight
import androidx.glance.text.Text as WidgetText
import androidx.glance.text.TextAlign as GlanceTextAlign

internal class TextSlot(
    private val text: String,
    private val kind: Int
) {
    @Composable
    fun invoke(receiver: Any?) {
        when (kind) {
            // For text "Chapter 3" this shows "Congrats on finishing" on one line and "Chapter 3!"
            // on the next.
            0 -> Text(
                text = "Congrats on finishing\n" + text + "!",
                modifier = Modifier.padding(bottom = 50.dp),
                color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.95f),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.displayMedium
            )
            // Horizontal padding is applied before fillMaxWidth, so the centred text spans the
            // full width minus 20 dp on each side.
            1 -> Text(
                text = text,
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .padding(top = 20.dp, bottom = 10.dp)
                    .fillMaxWidth(),
                style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
                color = MaterialTheme.colorScheme.onBackground,
                textAlign = TextAlign.Center
            )
            else -> {
                // White with alpha 0.99, fixed rather than taken from a theme.
                val color = Color(0xFFFFFFFF).copy(alpha = 0.99f)
                // Glance style: 13 sp, medium weight, centred, with the colour wrapped in a
                // ColorProvider.
                val style = TextStyle(ColorProvider(color), 13.sp, GlanceFontWeight.Medium, textAlign = GlanceTextAlign.Center)
                WidgetText(text, GlanceModifier, style)
            }
        }
    }
}
