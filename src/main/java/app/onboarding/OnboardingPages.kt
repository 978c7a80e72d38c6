/*
 * Onboarding pages built from plain Compose layout: an info page of cards, the closing page, and a
 * function that routes the paywall's exit. Each page fills the screen on the theme background with
 * 15dp padding and ends in a full-width PrimaryButton that calls the callback passed in.
 */
package app.onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.analytics.TagNameSaver
import app.ui3.PrimaryButton

/** Page 4: the cards (title to text) that tell what the app keeps for the user, then Continue. */
@Composable
internal fun ImportantList(onNext: () -> Unit, prompts: List<Pair<String, String>>) {
    Column(
        Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background).padding(15.dp)
    ) {
        // The inner column takes the weight and scrolls, so a long list of cards scrolls while
        // Continue stays pinned at the bottom.
        Column(Modifier.weight(1f).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(15.dp)) {
            // Each pair becomes one card, in list order. An empty list shows only the button.
            prompts.forEach { (title, text) ->
                Column(
                    Modifier.fillMaxWidth()
                        .background(MaterialTheme.colorScheme.onBackground.copy(alpha = 0.06f), RoundedCornerShape(12.dp))
                        .padding(16.dp)
                ) {
                    Text(title, color = MaterialTheme.colorScheme.onBackground, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
                    Spacer(Modifier.height(8.dp))
                    Text(text, color = MaterialTheme.colorScheme.onBackground)
                }
            }
        }
        PrimaryButton(Modifier.fillMaxWidth(), text = "Continue", onClick = onNext)
    }
}

/**
 * Page 7, the end of onboarding: data leaves it for the app. saveJournal is the paywall's
 * outcome (true once the user is premium), which adds the thanks.
 */
@Composable
internal fun CompleteScreen(data: () -> Unit, saveJournal: Any?) {
    Column(
        Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background).padding(15.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Equal-weight spacers above and below the text center it vertically and push the button
        // to the bottom.
        Spacer(Modifier.weight(1f))
        Text("You're all set", color = MaterialTheme.colorScheme.onBackground, style = MaterialTheme.typography.headlineSmall)
        // saveJournal is typed Any?, so only a Boolean true shows the thanks. Null, false or any
        // other value leaves it out.
        if (saveJournal == true) {
            Text("Thank you for going Premium!", color = MaterialTheme.colorScheme.onBackground, textAlign = TextAlign.Center)
        }
        Spacer(Modifier.weight(1f))
        PrimaryButton(Modifier.fillMaxWidth(), text = "Start Journaling", onClick = data)
    }
}

/** The paywall's exit once a purchase went through: on to the app, premium or not. */
internal fun completePurchase(preferences: TagNameSaver, isSubscribed: Boolean, onNext: () -> Unit, onSkip: () -> Unit) {
    // Exactly one callback runs: onNext when isSubscribed is true, onSkip otherwise.
    if (isSubscribed) onNext() else onSkip()
}
