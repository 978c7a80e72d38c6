package storeline.ardal.widget

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import quotewidget.QuoteRefreshBlock
import widgettasks.QuoteInteractor

class QuoteUpdateWorker(val appContext: Context, workerParams: WorkerParameters) : Worker(appContext, workerParams) {
    override fun doWork(): Result {
        val quoteInteractor = QuoteInteractor(appContext)
        // The refresh is launched on the default dispatcher and not awaited. Success is returned
        // whether or not the refresh completes.
        CoroutineScope(Dispatchers.Default).launch(block = QuoteRefreshBlock(quoteInteractor, this))
        println("#mayeb")
        return Result.success()
    }
}
