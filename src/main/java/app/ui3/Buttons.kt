/*
 * Provides two pill-shaped text buttons drawn with CircleShape. One is outlined, and the caller
 * can override its colors, border, text style and accessibility label. The other is filled, keeps
 * the library defaults and uses titleMedium text.
 */
package app.ui3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle

/**
 * A rounded outlined button showing text. description, when given, is what accessibility reads
 * for it.
 */
@Composable
fun ActionButton(
    modifier: Modifier = Modifier,
    contentColor: Color = MaterialTheme.colorScheme.onBackground,
    containerColor: Color = MaterialTheme.colorScheme.background,
    border: BorderStroke? = null,
    text: String,
    description: String? = null,
    textStyle: TextStyle = MaterialTheme.typography.titleMedium,
    onClick: () -> Unit,
) {
    // A null description leaves the caller's modifier as it is. Otherwise contentDescription
    // semantics are chained after it, so accessibility services get description for this button. A
    // null border draws no outline.
    OutlinedButton(
        onClick,
        if (description != null) modifier.semantics { contentDescription = description } else modifier,
        shape = CircleShape,
        colors = ButtonDefaults.outlinedButtonColors(containerColor = containerColor, contentColor = contentColor),
        border = border
    ) {
        Text(text, style = textStyle)
    }
}

/** The filled, rounded main button of a page. */
@Composable
fun PrimaryButton(modifier: Modifier = Modifier, text: String, onClick: () -> Unit) {
    // Only shape is overridden, so colors, elevation and padding come from ButtonDefaults.
    Button(onClick, modifier, shape = CircleShape) {
        Text(text, style = MaterialTheme.typography.titleMedium)
    }
}
