package app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.command.NavigationKey
import dev.olshevski.navigation.reimagined.AnimatedNavHost
import dev.olshevski.navigation.reimagined.AnimatedNavHostScope
import dev.olshevski.navigation.reimagined.NavController

/*
 * The library composables ScreenContentInvoker (Java, compiled form) draws, one per mode.
 */

/** Mode 1: the animated NavHost over the app's back stack; content draws each destination. */
@Composable
fun NavigationHost(
    controller: NavController<NavigationKey>,
    content: @Composable AnimatedNavHostScope<NavigationKey>.(NavigationKey) -> Unit
) {
    AnimatedNavHost(controller, contentSelector = content)
}

/** Mode 0: the font dialog's card, 10dp in from the sides, in the theme's background colour. */
@Composable
fun FontCard(content: @Composable ColumnScope.() -> Unit) {
    Card(
        modifier = Modifier.padding(horizontal = 10.dp),
        shape = MaterialTheme.shapes.medium,
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.background),
        content = content
    )
}
