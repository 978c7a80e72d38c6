package app.di

import app.viewmodel.ActivityFactoryEntryPoint
import dagger.hilt.internal.GeneratedComponent

/** The activity component: its view-model keys and the components the view models are built from. */
class AppActivityComponent(@JvmField val appComponent: AppComponent, @JvmField val retainedComponent: Any) :
    GeneratedComponent, ActivityFactoryEntryPoint {
    /** The view models ServiceFactory builds, by class, as HiltViewModelFactory looks them up. */
    fun viewModelKeys(): Map<Class<*>, Boolean> = ViewModelProviders.classes.associateWith { true }
}
