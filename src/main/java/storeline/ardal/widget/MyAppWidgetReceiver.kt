package storeline.ardal.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import app.coroutine.CoroutineUtils
import coroutines.DispatcherSet
import coroutines.LaunchScope
import executors.SerialExecutor
import operations.OperationLauncher
import quotewidget.QuoteWidget
import receivers.ReceiverAsync
import support.WorkSpecData
import widgettasks.DeletedBlock
import widgettasks.OptionsChangedBlock
import widgettasks.ReceiverLaunchBlock
import widgettasks.TriggerActionBlock
import widgettasks.UpdateBlock
import workrequests.PeriodicRequest
import workrequests.PeriodicRequestBuilder
import workrequests.RequestBuilder
import workrequests.WorkLogger
import workscheduling.UniquePeriodicEnqueue
import workscheduling.WorkScheduler
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit

class MyAppWidgetReceiver : AppWidgetProvider() {
    val coroutineScope = DispatcherSet.defaultDispatcher
    val actionRunner: QuoteWidget = QuoteWidget()


    companion object {
        @JvmStatic
        fun launchUpdate(receiver: MyAppWidgetReceiver, scope: LaunchScope, context: Context) {
            CoroutineUtils.launch(scope, null, 0, ReceiverLaunchBlock(context, receiver, null), 3)
        }
    }



    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle
    ) {
        // goAsync keeps the broadcast alive while the block runs off the main thread.
        ReceiverAsync.goAsync(this, coroutineScope, OptionsChangedBlock(this, context, appWidgetId, newOptions, null))
    }

    public override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        ReceiverAsync.goAsync(this, coroutineScope, DeletedBlock(this, context, appWidgetIds, null))
    }

    public override fun onEnabled(context: Context) {
        super.onEnabled(context)
        // Periodic quote refresh every 6 hours with a 1 hour flex window, clamped to the allowed minimums.
        val unit = TimeUnit.HOURS
        val builder: RequestBuilder = PeriodicRequestBuilder(QuoteUpdateWorker::class.java, 1)
        val workSpec = builder.workSpec as WorkSpecData
        val intervalMillis: Long = unit.toMillis(6)
        val flexMillis: Long = unit.toMillis(1)
        // 900000 ms is 15 minutes and 300000 ms is 5 minutes. With 6 hours (21600000 ms) and 1
        // hour (3600000 ms), both values pass unchanged.
        val minInterval: Long = 900000
        val tag: String = WorkSpecData.TAG
        if (intervalMillis < minInterval) {
            WorkLogger.get().warning(tag, "Interval duration lesser than minimum allowed value; Changed to 900000")
        }
        val interval = if (intervalMillis < minInterval) minInterval else intervalMillis
        workSpec.intervalDuration = interval
        if (flexMillis < 300000) {
            WorkLogger.get().warning(tag, "Flex duration lesser than minimum allowed value; Changed to 300000")
        }
        if (flexMillis > workSpec.intervalDuration) {
            WorkLogger.get().warning(tag, "Flex duration greater than interval duration; Changed to $intervalMillis")
        }
        // coerceIn needs min <= max. This holds because the interval was already raised to at
        // least 900000.
        workSpec.flexDuration = flexMillis.coerceIn(300000L, workSpec.intervalDuration)
        val request = builder.build() as PeriodicRequest
        val scheduler = WorkScheduler.getInstance(context)
        // The work name is fixed, and it also forms the trace label
        // "enqueueUniquePeriodic_quote_update".
        val name = "quote_update"
        OperationLauncher.launchOperation(
            scheduler.configuration.tracer,
            "enqueueUniquePeriodic_".plus(name),
            scheduler.taskExecutor.serialExecutor as SerialExecutor,
            UniquePeriodicEnqueue(scheduler, request)
        )
    }

    public override fun onReceive(context: Context, intent: Intent) {
        try {
            // Intents without an action go to the platform handling.
            val action = intent.action ?: return super.onReceive(context, intent)
            when (action) {
                "ACTION_TRIGGER_LAMBDA" -> {
                    val actionKey: String = intent.getStringExtra("EXTRA_ACTION_KEY")
                        ?: throw IllegalStateException("Intent is missing ActionKey extra")
                    // -1 marks a missing widget id. Such intents fall through to the throw below.
                    val appWidgetId: Int = intent.getIntExtra("EXTRA_APPWIDGET_ID", -1)
                    if (appWidgetId != -1) {
                        ReceiverAsync.goAsync(this, this.coroutineScope, TriggerActionBlock(this, context, appWidgetId, actionKey, null))
                        return
                    }
                    throw IllegalStateException("Intent is missing AppWidgetId extra")
                }
                "androidx.glance.appwidget.action.DEBUG_UPDATE",
                "android.intent.action.LOCALE_CHANGED" -> {
                    val instance: AppWidgetManager = AppWidgetManager.getInstance(context)
                    // canonicalName is null for local and anonymous classes. The ComponentName
                    // must name this receiver class to find its widgets.
                    val componentName = ComponentName(context.packageName, this.javaClass.canonicalName ?: throw IllegalStateException("no canonical name"))
                    // Ids carried in the intent take precedence. Otherwise every widget bound to
                    // this provider is updated.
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

    public override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        ReceiverAsync.goAsync(this, coroutineScope, UpdateBlock(this, context, appWidgetIds, null))
    }
}
