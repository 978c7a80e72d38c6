/*
 * Builds a colour scheme and a typography and passes both, with content, to MaterialTheme. The
 * colours come from the wallpaper-based dynamic schemes only when dynamicColor is set on API 31 or
 * higher; otherwise darkTheme picks the static dark or light scheme. The typography is Material's
 * default set, each style restyled in palette's font family with its sizes scaled.
 */
package app.theme

import android.os.Build
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import app.model.ScreenState

/**
 * The app's MaterialTheme: light or dark colours (the wallpaper's on API 31+ when dynamicColor),
 * and Material typography in the chosen font, its sizes times fontScale.
 */
@Composable
fun AppTheme(
    darkTheme: Boolean,
    palette: ScreenState,
    fontScale: Float,
    dynamicColor: Boolean,
    content: @Composable () -> Unit,
) {
    val colorScheme = when {
        // On API 30 or lower, dynamicColor is ignored and darkTheme alone picks the static scheme,
        // because the dynamic scheme functions need API 31.
        dynamicColor && Build.VERSION.SDK_INT >= 31 ->
            if (darkTheme) dynamicDarkColorScheme(LocalContext.current) else dynamicLightColorScheme(LocalContext.current)
        darkTheme -> darkColorScheme()
        else -> lightColorScheme()
    }
    // Both fontSize and lineHeight are multiplied by fontScale. For example, a style of 16.sp with
    // a 24.sp line height becomes 20.sp and 30.sp at fontScale 1.25.
    val scaled: TextStyle.() -> TextStyle = {
        copy(fontFamily = palette.fontFamily, fontSize = fontSize * fontScale, lineHeight = lineHeight * fontScale)
    }
    val base = Typography()
    // All fifteen base styles are passed through scaled in the constructor's positional order,
    // display to label, so each slot keeps its role and only family and sizes change.
    val typography = Typography(
        base.displayLarge.scaled(), base.displayMedium.scaled(), base.displaySmall.scaled(),
        base.headlineLarge.scaled(), base.headlineMedium.scaled(), base.headlineSmall.scaled(),
        base.titleLarge.scaled(), base.titleMedium.scaled(), base.titleSmall.scaled(),
        base.bodyLarge.scaled(), base.bodyMedium.scaled(), base.bodySmall.scaled(),
        base.labelLarge.scaled(), base.labelMedium.scaled(), base.labelSmall.scaled(),
    )
    MaterialTheme(colorScheme = colorScheme, typography = typography, content = content)
}
