/*
 * Shows the end screen: a full-screen Lottie animation, a message that fades in at the center and
 * a Continue button at the bottom. showButton only chooses which animation resource is loaded. The
 * button is drawn in both cases, and tapping it calls onClick.
 */
@file:JvmName("PremiumUiKt")
@file:JvmMultifileClass

package app.premium

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.R
import app.ui.PillButton
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun ContinueButtonSection(
    details: String,
    showButton: Boolean,
    onClick: () -> Unit
) {
    // The composition loads asynchronously and stays null until it is ready. Until then the
    // animation draws nothing.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(if (showButton) R.raw.finish_animation else R.raw.finish_animation_no_button)
    )
    // Starting false and flipping in the effect below is what makes AnimatedVisibility run its
    // fade-in. Starting true would show the text at once.
    var visible by remember { mutableStateOf(false) }
    // The flag flips after the first composition, so the text fades in rather than appearing at
    // once.
    LaunchedEffect(true) {
        visible = true
    }

    Box(modifier = Modifier.background(MaterialTheme.colorScheme.background).fillMaxSize()) {
        // Played at 1.25x speed, centered horizontally and vertically, with 50dp of bottom padding
        // that lifts it above center.
        LottieAnimation(
            composition,
            Modifier.fillMaxWidth().align(Alignment.Center).padding(bottom = 50.dp),
            speed = 1.25f
        )

        AnimatedVisibility(
            visible = visible,
            modifier = Modifier.align(Alignment.Center),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // The text uses the default style and is centered as a block, so a message containing
            // "\n" wraps onto two lines.
            Text(text = details)
        }

        // The padding comes after the alignment, so the button sits 17dp above the bottom edge and
        // 14dp in from each side.
        PillButton(
            modifier = Modifier.align(Alignment.BottomCenter)
                .padding(horizontal = 14.dp)
                .padding(bottom = 17.dp),
            text = "Continue",
            onClick = { onClick() }
        )
    }
}
