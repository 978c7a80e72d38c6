package app.followup

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.unit.ColorProvider
import app.components.WidgetText

internal class TextSlot(
    private val text: String,
    private val kind: Int
) {
    @Composable
    fun invoke(receiver: Any?) {
        // Kind 0 shows the finishing message, kind 1 shows centered body text, and any other kind
        // renders through WidgetText.
        when (kind) {
            // For text "Yoga", shows "Congrats on finishing" with "Yoga!" on the next line.
            0 -> Text(
                text = "Congrats on finishing\n" + text + "!",
                modifier = Modifier.padding(bottom = 50.dp),
                color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.95f),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.displayMedium
            )
            1 -> Text(
                text = text,
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .padding(top = 20.dp, bottom = 10.dp)
                    .fillMaxWidth(),
                style = MaterialTheme.typography.bodyMedium.copy(fontWeight = V0.t_2.s),
                color = MaterialTheme.colorScheme.onBackground,
                textAlign = TextAlign.Center
            )
            else -> {
                // White at 0.99 alpha, wrapped in a ColorProvider for the widget text style.
                val color = Color(0xFFFFFFFF).copy(alpha = 0.99f)
                val style = h2.g_2(ColorProvider(color), 13.sp, h2.c_2(), h2.d_2())
                WidgetText(text, null, style, 0)
            }
        }
    }
}
