package app.di

import dagger.hilt.internal.GeneratedComponent

/** Builds the activity-retained component, which only carries the application component. */
class RetainedComponentBuilder(@JvmField val appComponent: AppComponent) {
    fun build(): Any = RetainedComponent(appComponent)

    class RetainedComponent(@JvmField val appComponent: AppComponent) : GeneratedComponent
}
