package storeline.ardal.ardal.data

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.di.AppComponent
import app.journal.ContextHolder
import app.setup.AlarmScheduler
import app.setup.bootReminder
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Alarms do not survive a reboot: on BOOT_COMPLETED this re-arms the stored reminder and the defaults. */
@AndroidEntryPoint
class BootCompletedReceiver : BroadcastReceiver() {
    @Inject
    var contextHolder: ContextHolder? = null

    @Inject
    lateinit var alarmScheduler: AlarmScheduler

    override fun onReceive(context: Context, intent: Intent?) {
        // What Hilt's generated receiver base does: inject the fields from the application component.
        (context.applicationContext as? GeneratedComponentManager<*>)?.let {
            val component = it.generatedComponent() as AppComponent
            contextHolder = component.contextHolder()
            alarmScheduler = component.alarmSchedulerProvider.get() as AlarmScheduler
        }
        CoroutineScope(Dispatchers.IO).launch { bootReminder(intent, this@BootCompletedReceiver) }
    }
}
