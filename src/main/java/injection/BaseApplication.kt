package injection

import android.app.Application
import app.di.AppComponent
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Stands in for Hilt's generated application base: it holds the application component, built
 * once on first use.
 */
open class BaseApplication : Application(), GeneratedComponentManager<Any> {
    private val component by lazy { AppComponent(this) }

    override fun generatedComponent(): Any = component
}
