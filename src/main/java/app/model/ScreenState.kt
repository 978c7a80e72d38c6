package app.model

import androidx.compose.ui.text.font.FontFamily

/**
 * The app's font choice, stored by name under font_type_and_ratio; AppTheme sets its family on
 * every text style.
 */
enum class ScreenState(val fontFamily: FontFamily) {
    SOURCE(FontFamily.Default),
}
