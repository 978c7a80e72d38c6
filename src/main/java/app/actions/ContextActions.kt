package app.actions

import android.content.Context
import links.openSubscriptions

/** The context action of ContextActionProvider kinds 0 and 2: the store's subscription page (FAQ: cancel subscription). */
object ContextActions {
    @JvmStatic
    fun perform(context: Context) = openSubscriptions(context)
}
