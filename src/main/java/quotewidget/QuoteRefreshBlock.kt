package quotewidget

import androidx.glance.appwidget.updateAll
import kotlinx.coroutines.CoroutineScope
import storeline.ardal.widget.QuoteUpdateWorker
import widgettasks.QuoteInteractor

/** The worker's refresh: new quotes into the widgets' state, then the widgets are drawn again. */
class QuoteRefreshBlock(
    private val interactor: QuoteInteractor,
    private val worker: QuoteUpdateWorker,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        interactor.refreshQuote()
        QuoteWidget().updateAll(worker.appContext)
    }
}
