package storeline.ardal.widget

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.coroutine.CoroutineUtils
import coroutines.DispatcherSet
import quotewidget.QuoteRefreshBlock
import widgettasks.QuoteInteractor

class QuoteUpdateWorker(val appContext: Context, workerParams: WorkerParameters) : Worker(appContext, workerParams) {
    override fun doWork(): Result {
        val quoteInteractor = QuoteInteractor(appContext)
        // The refresh is launched on the default dispatcher and not awaited. Success is returned
        // whether or not the refresh completes.
        CoroutineUtils.launch(CoroutineUtils.scopeOf(DispatcherSet.defaultDispatcher), null, 0, QuoteRefreshBlock(quoteInteractor, this, null), 3)
        println("#mayeb")
        return Result.success()
    }
}
