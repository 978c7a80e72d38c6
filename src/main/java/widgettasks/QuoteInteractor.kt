package widgettasks

import android.content.Context
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.updateAppWidgetState
import app.setup.QuoteProvider
import quotewidget.QuoteWidget

/** Gives every placed quote widget a new quote from QuoteProvider, kept in the widget's state. */
class QuoteInteractor(private val context: Context) {
    suspend fun refreshQuote() {
        for (glanceId in GlanceAppWidgetManager(context).getGlanceIds(QuoteWidget::class.java)) {
            updateAppWidgetState(context, glanceId) { it[QuoteWidget.quoteKey] = QuoteProvider.getRandomQuote() }
        }
    }
}
