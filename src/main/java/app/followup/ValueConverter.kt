/*
 * Shows the chatbot screen. ChatbotScreen is the entry NavHostContent calls with an explicit
 * Composer: it wraps a composable lambda that resolves a HomeViewModel2 through screenViewModel
 * and hands it, with onBack, to ChatbotContent. ChatbotContent draws from one state snapshot per
 * composition and sends each edit and each Send press straight back to the view model, so the
 * screen changes only when the view model produces new state.
 */
package app.followup

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.util.screenViewModel
import app.journal.HomeViewModel2
import app.ui3.ActionButton
import app.ui3.PrimaryButton

/** The chatbot screen's holder. */
object ValueConverter {
    /**
     * The chatbot (navigation key Chatbot), in compiled form as NavHostContent calls it: value is
     * the view model, or null for the one the app's factory keeps; onBack leaves.
     */
    @JvmStatic
    fun ChatbotScreen(value: HomeViewModel2?, onBack: () -> Unit, composer: Composer, changed: Int) {
        val screen: @Composable () -> Unit = { ChatbotContent(screenViewModel(value, HomeViewModel2::class.java), onBack) }
        // The lambda is invoked as a two-argument function with changed 0, so the caller's changed
        // value is not passed on.
        @Suppress("UNCHECKED_CAST")
        (screen as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}

/** The reply, the field to write in, Send; an error shows until delayedState clears it. */
@Composable
private fun ChatbotContent(viewModel: HomeViewModel2, onBack: () -> Unit) {
    val state = viewModel.state.value
    // Keyed on state.message, so the effect restarts each time the message changes, null included,
    // and not for other state changes.
    LaunchedEffect(state.message) {
        delayedState(state, viewModel)
    }
    Column(
        Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background).padding(15.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        ActionButton(text = "Back", onClick = onBack)
        // weight(1f) gives the reply the height the other children leave, and it scrolls inside
        // that space.
        Text(
            state.currentPrediction,
            Modifier.weight(1f).fillMaxWidth().verticalScroll(rememberScrollState()),
            color = MaterialTheme.colorScheme.onBackground
        )
        state.message?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        if (state.isLoading) CircularProgressIndicator()
        OutlinedTextField(state.currentText, viewModel::updateText, Modifier.fillMaxWidth(), label = { Text("Message") })
        PrimaryButton(Modifier.fillMaxWidth(), text = "Send", onClick = viewModel::sendMessage)
    }
}
