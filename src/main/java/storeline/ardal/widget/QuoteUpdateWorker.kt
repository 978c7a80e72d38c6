package storeline.ardal.widget

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import quotewidget.QuoteRefreshBlock
import widgettasks.QuoteInteractor

class QuoteUpdateWorker(val appContext: Context, workerParams: WorkerParameters) : Worker(appContext, workerParams) {
    override fun doWork(): Result {
        val quoteInteractor = QuoteInteractor(appContext)
        // The refresh runs on the default dispatcher and is awaited. Success is returned only
        // when the refresh completes; a failed refresh is retried.
        try {
            runBlocking(Dispatchers.Default, QuoteRefreshBlock(quoteInteractor, this))
        } catch (e: Exception) {
            return Result.retry()
        }
        println("#mayeb")
        return Result.success()
    }
}
