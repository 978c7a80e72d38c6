/*
 * A Material3 NavigationBar with four items, Home, Search, Packs and Settings. Each is marked
 * selected when it matches selectedItem and reports taps through its own callback.
 */
package navigation

import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import destinations.NavItem

/** The bottom bar: home, search, packs and settings, with selectedItem marked. */
@Composable
fun BottomNavigationBar(
    modifier: Modifier,
    selectedItem: NavItem,
    onHomeClick: () -> Unit,
    onSearchClick: () -> Unit,
    onPackClick: () -> Unit,
    onSettingsClick: () -> Unit = {},
) {
    // NavItem.FAQ has no item here, so when selectedItem is FAQ, no item appears selected.
    NavigationBar(modifier = modifier) {
        NavigationBarItem(selectedItem == NavItem.HOME, onHomeClick, icon = {}, label = { Text("Home") })
        NavigationBarItem(selectedItem == NavItem.SEARCH, onSearchClick, icon = {}, label = { Text("Search") })
        NavigationBarItem(selectedItem == NavItem.PACK, onPackClick, icon = {}, label = { Text("Packs") })
        // onSettingsClick defaults to an empty lambda, so a caller that omits it shows a Settings
        // item that does nothing. Each item's icon slot is empty, so only the labels show.
        NavigationBarItem(selectedItem == NavItem.SETTINGS, onSettingsClick, icon = {}, label = { Text("Settings") })
    }
}
