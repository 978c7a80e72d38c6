/*
 * Sets up process-wide services at application start: a high-importance reminder notification
 * channel, the Purchases SDK with error-only logging, and finally AppStartup.initialize, all after
 * BaseApplication's own onCreate has run.
 */
package storeline.ardal.core

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import com.revenuecat.purchases.LogLevel
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import injection.BaseApplication
import startup.AppStartup

class Ardal : BaseApplication() {
    override fun onCreate() {
        super.onCreate()

        val notificationChannel = NotificationChannel(
            "reminder_channel",
            "Reminder",
            NotificationManager.IMPORTANCE_HIGH
        )
        notificationChannel.description = "Used as a reminder to keep journaling."

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Creating a channel whose id already exists does not add a second one, so running this on
        // every launch leaves one "reminder_channel".
        notificationManager.createNotificationChannel(notificationChannel)

        Purchases.logLevel = LogLevel.ERROR
        Purchases.configure(
            PurchasesConfiguration.Builder(this, "goog_YOUR_REVENUECAT_API_KEY").build()
        )

        AppStartup.initialize(this)
    }
}
