package storeline.ardal.widget

import android.app.Application
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.getAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.setup.QuoteProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import quotewidget.QuoteWidget
import java.io.FileNotFoundException
import java.util.concurrent.TimeUnit

/**
 * The quote widget under Robolectric. WorkManager is set up afresh for each test (work-testing is
 * not on the class path) with its default executors: a synchronous one deadlocks once Glance
 * enqueues its session work from another thread.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QuoteWidgetTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun startWorkManager() {
        WorkManagerImpl.setDelegate(WorkManagerImpl(context, Configuration.Builder().build()))
    }

    @Test
    fun enablingTheWidgetEnqueuesQuoteUpdate() {
        MyAppWidgetReceiver().onReceive(context, Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED))
        val infos = WorkManager.getInstance(context).getWorkInfosForUniqueWork("quote_update").get()
        assertEquals(1, infos.size)
        assertEquals(TimeUnit.HOURS.toMillis(6), infos[0].periodicityInfo!!.repeatIntervalMillis)
        assertEquals(TimeUnit.HOURS.toMillis(1), infos[0].periodicityInfo!!.flexIntervalMillis)
    }

    /**
     * The drawn content is not read here: Robolectric's widget manager keeps no view for Glance's
     * update. The test reads the quote the widget draws from its state instead.
     */
    @Test
    fun runningTheWorkerGivesTheWidgetAQuote() {
        placeWidget()
        val quote = runWorkerUntilQuote { it != null }
        assertTrue(quote, quote in QuoteProvider.QUOTES)
    }

    @Test
    fun aSecondUpdateCanShowAnotherQuote() {
        placeWidget()
        val first = runWorkerUntilQuote { it != null }
        // Each run picks at random, so a few runs are allowed before another quote shows.
        var second = first
        repeat(10) { if (second == first) second = runWorkerUntilQuote { it != first } }
        assertNotEquals(first, second)
        assertTrue(second, second in QuoteProvider.QUOTES)
    }

    private fun placeWidget() {
        val info = AppWidgetProviderInfo().apply { provider = ComponentName(context, MyAppWidgetReceiver::class.java) }
        shadowOf(AppWidgetManager.getInstance(context)).run { addInstalledProvider(info); addBoundWidget(1, info) }
    }

    /**
     * Runs the worker (WorkManager starts it from the main looper), then waits up to 10 s for the
     * widget's stored quote to match. A read that meets the state file's first write can fail in
     * DataStore 1.1 (FileNotFoundException): it is read again.
     */
    private fun runWorkerUntilQuote(match: (String?) -> Boolean): String? {
        WorkManager.getInstance(context).enqueue(OneTimeWorkRequest.Builder(QuoteUpdateWorker::class.java).build())
        val glanceId = GlanceAppWidgetManager(context).getGlanceIdBy(1)
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            val quote = try {
                runBlocking { getAppWidgetState(context, PreferencesGlanceStateDefinition, glanceId)[QuoteWidget.quoteKey] }
            } catch (e: FileNotFoundException) {
                null
            }
            if (match(quote) || System.currentTimeMillis() > deadline) return quote
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
