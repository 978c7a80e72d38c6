/*
 * Keeps a context and the NotificationManager looked up from it once, at construction.
 */
package app.di

import android.app.NotificationManager
import android.content.Context

class NotificationHelper(context: Context) {
    @JvmField
    val context: Context = context

    @JvmField
    val notificationManager: NotificationManager = run {
        context.getSystemService("notification") as NotificationManager
    }
}
