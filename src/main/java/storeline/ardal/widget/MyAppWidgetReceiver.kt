/*
 * Glance widget receiver that renders QuoteWidget and keeps its quotes fresh. When the first
 * widget instance is added, onEnabled schedules a unique periodic QuoteUpdateWorker job. onReceive
 * checks incoming broadcasts: lambda-trigger intents must carry an action key and a widget id
 * before the base receiver handles them, debug-update and locale-change broadcasts call onUpdate
 * for the listed ids or for all of this receiver's widgets, and everything else goes to the base
 * class. Errors are logged rather than rethrown, and cancellation is dropped silently.
 */
package storeline.ardal.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.Logger
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import quotewidget.QuoteWidget
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit

class MyAppWidgetReceiver : GlanceAppWidgetReceiver() {
    val coroutineScope = Dispatchers.Default
    val actionRunner: QuoteWidget = QuoteWidget()
    /**
     * glanceAppWidget returns the same QuoteWidget instance held in actionRunner.
     */
    override val glanceAppWidget = actionRunner


    companion object {
        @JvmStatic
        @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
        fun launchUpdate(receiver: MyAppWidgetReceiver, scope: CoroutineScope, context: Context) {
            // Returns immediately; the update runs in the given scope, so any failure surfaces
            // there rather than to the caller.
            scope.launch { GlanceAppWidgetManager(context).updateReceiver(receiver, receiver.glanceAppWidget) }
        }
    }



    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
    }

    public override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
    }

    public override fun onEnabled(context: Context) {
        super.onEnabled(context)
        // Periodic quote refresh every 6 hours with a 1 hour flex window, clamped to the allowed minimums.
        val unit = TimeUnit.HOURS
        val intervalMillis: Long = unit.toMillis(6)
        val flexMillis: Long = unit.toMillis(1)
        val minInterval: Long = 900000
        val tag: String = Logger.tagWithPrefix("WorkSpec")
        if (intervalMillis < minInterval) {
            Logger.get().warning(tag, "Interval duration lesser than minimum allowed value; Changed to 900000")
        }
        // With 6 hours the interval is 21,600,000 ms, above the 900,000 ms minimum, so it is used
        // unchanged and no warning is logged.
        val interval = if (intervalMillis < minInterval) minInterval else intervalMillis
        if (flexMillis < 300000) {
            Logger.get().warning(tag, "Flex duration lesser than minimum allowed value; Changed to 300000")
        }
        if (flexMillis > interval) {
            Logger.get().warning(tag, "Flex duration greater than interval duration; Changed to $intervalMillis")
        }
        // coerceIn keeps flex within [300000, interval]: 3,600,000 lies inside [300,000,
        // 21,600,000] and stays 3,600,000, while a flex of 100,000 would become 300,000.
        val flex = flexMillis.coerceIn(300000L, interval)
        val millis = TimeUnit.MILLISECONDS
        val request = PeriodicWorkRequest.Builder(QuoteUpdateWorker::class.java, interval, millis, flex, millis).build()
        val name = "quote_update"
        // UPDATE keeps an existing "quote_update" job and applies this request's timing to it
        // rather than adding a second job, so repeated onEnabled calls still leave a single
        // schedule.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(name, ExistingPeriodicWorkPolicy.UPDATE, request)
    }

    public override fun onReceive(context: Context, intent: Intent) {
        try {
            // Intents with no action go straight to the base receiver.
            val action = intent.action ?: return super.onReceive(context, intent)
            when (action) {
                "ACTION_TRIGGER_LAMBDA" -> {
                    val actionKey: String = intent.getStringExtra("EXTRA_ACTION_KEY")
                        ?: throw IllegalStateException("Intent is missing ActionKey extra")
                    // -1 marks the extra as absent; only a real id lets the base class run the
                    // action, and otherwise the IllegalStateException below is caught and logged.
                    val appWidgetId: Int = intent.getIntExtra("EXTRA_APPWIDGET_ID", -1)
                    if (appWidgetId != -1) {
                        super.onReceive(context, intent)
                        return
                    }
                    throw IllegalStateException("Intent is missing AppWidgetId extra")
                }
                "androidx.glance.appwidget.action.DEBUG_UPDATE",
                "android.intent.action.LOCALE_CHANGED" -> {
                    val instance: AppWidgetManager = AppWidgetManager.getInstance(context)
                    // Names this receiver class so getAppWidgetIds returns only widgets bound to
                    // it.
                    val componentName = ComponentName(context.packageName, this.javaClass.canonicalName ?: throw IllegalStateException("no canonical name"))
                    // Uses the ids carried by the broadcast when present, otherwise every widget
                    // of this receiver.
                    val intArrayExtra: IntArray = if (intent.hasExtra("appWidgetIds")) {
                        intent.getIntArrayExtra("appWidgetIds")!!
                    } else {
                        instance.getAppWidgetIds(componentName)
                    }
                    onUpdate(context, instance, intArrayExtra)
                    return
                }
                else -> return super.onReceive(context, intent)
            }
        } catch (cancellationException: CancellationException) {
            return
        } catch (throwable: Throwable) {
            Log.e("GlanceAppWidget", "Error in Glance App Widget", throwable)
        }
    }

    /**
     * Forwards to the base receiver, which redraws each listed widget with glanceAppWidget.
     */
    public override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }
}
