package injection

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import storeline.ardal.core.MainActivity

/** Injects the activity once its context is available, as Hilt's generated activity base does. */
class InjectionContextListener(private val activity: MainActivity) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        if (!activity.injected) {
            activity.injected = true
            activity.generatedComponent()
        }
    }
}
