package components

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.di.AppActivityComponent
import app.di.AppComponent
import app.viewmodel.HiltViewModelCreator
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.Contexts
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Stands in for Hilt's activity and activity-retained component managers. The activity's manager
 * holds the retained manager in inner; the retained manager holds the activity in inner, and its
 * component lives in a RetainedComponentHolder in the activity's view model store.
 */
class ComponentManager private constructor(@JvmField val activity: ComponentActivity, retained: Boolean) :
    GeneratedComponentManager<Any> {
    constructor(activity: ComponentActivity) : this(activity, false)

    @JvmField
    val inner: Any = if (retained) activity else ComponentManager(activity, true)

    private var component: Any? = null

    override fun generatedComponent(): Any = synchronized(this) {
        component ?: createComponent().also { component = it }
    }

    private fun createComponent(): Any {
        val app = EntryPoints.get(Contexts.getApplication(activity.applicationContext), AppComponent::class.java)
        if (inner !is ComponentManager) {
            val holder = ViewModelProvider(activity.viewModelStore, HiltViewModelCreator(activity, 1), activity.defaultViewModelCreationExtras)
                .get(RetainedComponentHolder::class.java)
            return holder.component
        }
        return AppActivityComponent(app, inner.generatedComponent())
    }
}
