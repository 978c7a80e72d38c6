package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** A centred headline in the given style and colour. */
@Composable
fun HeadlineText(text: String, modifier: Modifier, style: TextStyle, color: Color) {
    Text(text = text, modifier = modifier, color = color, textAlign = TextAlign.Center, style = style)
}

/** A full pill-shaped button with one line of text. */
@Composable
fun PillButton(
    modifier: Modifier = Modifier,
    contentColor: Color = MaterialTheme.colorScheme.background,
    containerColor: Color = MaterialTheme.colorScheme.primary,
    text: String,
    onClick: () -> Unit
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = CircleShape,
        colors = ButtonDefaults.buttonColors(containerColor = containerColor, contentColor = contentColor)
    ) {
        Text(text = text, modifier = Modifier.padding(vertical = 4.dp), style = MaterialTheme.typography.titleMedium)
    }
}

/** A vertical fade of the given colours and height (dp) over the edge of scrolled content, while it can scroll on. */
@Composable
fun ScrollFade(modifier: Modifier, visible: Boolean, colors: List<Color>, height: Int) {
    if (visible) {
        Box(modifier.fillMaxWidth().height(height.dp).background(Brush.verticalGradient(colors)))
    }
}
