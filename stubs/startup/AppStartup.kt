// Stand-in for the owner's Firebase start-up, which cannot be had here: the app calls it last in
// Ardal.onCreate, and it keeps the application context for the other Firebase stand-ins.
package startup

import android.content.Context

object AppStartup {
    @Volatile
    var context: Context? = null
        private set

    fun initialize(context: Context) {
        this.context = context.applicationContext
    }
}
