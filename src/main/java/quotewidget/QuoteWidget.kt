package quotewidget

import android.content.Context
import androidx.compose.runtime.currentComposer
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.provideContent
import androidx.glance.currentState
import app.followup.ComposeContentLambda
import app.setup.QuoteProvider

/** The home-screen quote: the quote kept in the widget's state, drawn by ComposeContentLambda. */
class QuoteWidget : GlanceAppWidget() {
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent {
            // Until the worker has stored a quote, any quote is shown.
            val quote = currentState(quoteKey) ?: QuoteProvider.getRandomQuote()
            ComposeContentLambda(quote, 2).invoke(currentComposer, 0)
        }
    }

    companion object {
        val quoteKey = stringPreferencesKey("quote")
    }
}
