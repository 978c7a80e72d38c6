package app.journal.ui

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.R
import app.command.createViewModelFactory
import app.followup.ActionRunner
import app.journal.ClearMessageCoroutine
import app.journal.LoadPasscodeCoroutine
import app.journal.PasscodeViewModel
import passcode.ConfirmPasscode
import passcode.DisablePasscode
import passcode.NewPasscode
import passcode.PasscodeMode
import passcode.UnlockPasscode

/**
 * The passcode screen (FlagKey): set a new passcode and confirm it, unlock the app, or type the
 * stored one to turn it off. Source form of AbstractEncoder.PasscodeScreen's compiled form (which
 * stays out of the build); the keypad codes go through app.followup.ActionRunner as there.
 */
object PasscodeScreens {
    /**
     * Compiled form, as NavHostContent calls it. A null viewModel is obtained from the
     * LocalViewModelStoreOwner through the app's factory. setupMode is the key's flag: true when
     * the app starts locked (a stored passcode then unlocks), false from settings (it turns off).
     */
    @JvmStatic
    fun PasscodeScreen(navBack: () -> Unit, viewModel: PasscodeViewModel?, setupMode: Boolean, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { PasscodeContent(navBack, viewModel, setupMode) }
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}

@Composable
private fun PasscodeContent(navBack: () -> Unit, passedViewModel: PasscodeViewModel?, setupMode: Boolean) {
    val vm: PasscodeViewModel = passedViewModel
        ?: viewModel(factory = createViewModelFactory(checkNotNull(LocalViewModelStoreOwner.current), currentComposer))
    val activity = LocalContext.current as? Activity
    LaunchedEffect(true) { LoadPasscodeCoroutine(vm, setupMode) }
    // Every new message (and the change back to null) restarts the 1.5 s clear.
    val errorMessage = vm.errorMessage.value as String?
    LaunchedEffect(errorMessage) { ClearMessageCoroutine(vm) }
    // Back on the lock screen leaves the app instead of passing the lock.
    BackHandler(vm.getScreenState() is UnlockPasscode) { activity?.finish() }
    if (vm.unlocked.value as Boolean) {
        LaunchedEffect(true) { navBack() }
    }
    val mode = vm.getScreenState()
    val length = (if (mode is ConfirmPasscode) vm.confirmEntry.value as String else vm.getEntry()).length
    Column(Modifier.fillMaxSize()) {
        PasscodeHeader(Modifier.weight(1f), mode, length - 1, errorMessage)
        Column(Modifier.padding(horizontal = 30.dp), Arrangement.spacedBy(25.dp)) {
            // ActionRunner's codes: keys 1-3 are 10-12, keys 4-9 are 0-5, key 0 is 7.
            for (row in listOf(listOf(1 to 10, 2 to 11, 3 to 12), listOf(4 to 0, 5 to 1, 6 to 2), listOf(7 to 3, 8 to 4, 9 to 5))) {
                Row(horizontalArrangement = Arrangement.spacedBy(25.dp)) {
                    for ((number, code) in row) {
                        NumberKey(number, Modifier.weight(1f).clickable(onClick = keyAction(vm, code)))
                    }
                }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(25.dp)) {
                // The confirm key (code 6) acts only with four digits entered.
                val submit = if (length == 4) Modifier.clickable(onClick = keyAction(vm, 6)) else Modifier
                val disabling = mode is DisablePasscode
                ActionKey(
                    Modifier.weight(1f).aspectRatio(1f).then(submit), if (disabling) 24f else 27f, length == 4,
                    if (disabling) R.drawable.ic_passcode_disable else R.drawable.ic_passcode_confirm
                )
                NumberKey(0, Modifier.weight(1f).clickable(onClick = keyAction(vm, 7)))
                // With digits entered, a long press clears them all (code 8) and a tap deletes one (9).
                val delete = if (length > 0) {
                    val clearAll = keyAction(vm, 8)
                    val deleteOne = keyAction(vm, 9)
                    Modifier.pointerInput(clearAll, deleteOne) {
                        detectTapGestures(onLongPress = { clearAll() }, onTap = { deleteOne() })
                    }
                } else {
                    Modifier
                }
                DeleteKey(Modifier.weight(1f).aspectRatio(1f).then(delete), 26f, length > 0)
            }
        }
        CancelButton(Modifier.padding(horizontal = 30.dp).padding(top = 25.dp), navBack, mode)
        Spacer(Modifier.height(30.dp))
    }
}

/** The keypad action for an ActionRunner code, kept while the view model stays the same. */
@Composable
private fun keyAction(vm: PasscodeViewModel, code: Int): () -> Unit = remember(vm, code) { ActionRunner(vm, code) }

/** The step's title (or the error in its place) over four dots, filled up to filledIndex. */
@Composable
private fun PasscodeHeader(modifier: Modifier, mode: PasscodeMode, filledIndex: Int, errorText: String?) {
    val title = errorText ?: when (mode) {
        is DisablePasscode -> "Enter Passcode To Disable"
        is NewPasscode -> "Set Your New Passcode"
        is ConfirmPasscode -> "Confirm Passcode"
        else -> "Enter Passcode"
    }
    val colors = MaterialTheme.colorScheme
    val dotColor = colors.onBackground
    Box(modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        Column(verticalArrangement = Arrangement.spacedBy(10.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                title, color = if (errorText != null) colors.error else colors.onBackground,
                style = MaterialTheme.typography.bodyMedium
            )
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
                repeat(4) { index ->
                    val filled = index <= filledIndex
                    Canvas(Modifier.size(8.dp)) { drawCircle(if (filled) dotColor else dotColor.copy(alpha = 0.15f)) }
                }
            }
        }
    }
}

/** The confirm (or turn-off) key: filled with the primary colour while enabled. */
@Composable
private fun ActionKey(modifier: Modifier, iconSize: Float, enabled: Boolean, iconRes: Int, tint: Color = MaterialTheme.colorScheme.background) {
    val colors = MaterialTheme.colorScheme
    val background = if (enabled) colors.primary.copy(alpha = 0.95f) else Color.Transparent
    Box(
        Modifier.border(0.4.dp, colors.onBackground.copy(alpha = if (enabled) 0f else 0.075f), CircleShape).aspectRatio(1f)
            .background(background, CircleShape).clip(CircleShape).then(modifier),
        contentAlignment = Alignment.Center
    ) {
        Icon(painterResource(iconRes), null, Modifier.size(iconSize.dp), if (enabled) tint else colors.onBackground.copy(alpha = 0.3f))
    }
}

@Composable
private fun NumberKey(number: Int, modifier: Modifier) {
    val colors = MaterialTheme.colorScheme
    Box(
        Modifier.border(0.4.dp, colors.onBackground.copy(alpha = 0.15f), CircleShape).aspectRatio(1f).clip(CircleShape).then(modifier),
        contentAlignment = Alignment.Center
    ) {
        val style = MaterialTheme.typography.displayMedium
            .copy(fontWeight = FontWeight.SemiBold, platformStyle = PlatformTextStyle(includeFontPadding = true))
        Text(number.toString(), color = colors.onBackground, style = style)
    }
}

@Composable
private fun DeleteKey(
    modifier: Modifier,
    iconSize: Float,
    enabled: Boolean,
    iconRes: Int = R.drawable.ic_passcode_delete,
    tint: Color = MaterialTheme.colorScheme.onBackground
) {
    val colors = MaterialTheme.colorScheme
    Box(
        Modifier.border(0.4.dp, colors.onBackground.copy(alpha = if (enabled) 0.15f else 0.075f), CircleShape).aspectRatio(1f)
            .clip(CircleShape).then(modifier),
        contentAlignment = Alignment.Center
    ) {
        Icon(painterResource(iconRes), null, Modifier.size(iconSize.dp), if (enabled) tint else colors.onBackground.copy(alpha = 0.3f))
    }
}

/** Shown on every step but the lock screen: leaves without changing the passcode. */
@Composable
private fun CancelButton(modifier: Modifier, onCancel: () -> Unit, mode: PasscodeMode) {
    if (mode !is UnlockPasscode) {
        val colors = MaterialTheme.colorScheme
        Box(
            modifier.fillMaxWidth().border(0.4.dp, colors.onBackground.copy(alpha = 0.15f), CircleShape).clip(CircleShape)
                .clickable(onClick = onCancel),
            contentAlignment = Alignment.Center
        ) {
            Text(
                "Cancel", Modifier.padding(top = 17.dp, bottom = 16.dp), color = colors.onBackground,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
