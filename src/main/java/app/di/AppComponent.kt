package app.di

import android.content.Context
import app.journal.ContextHolder
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck
import javax.inject.Provider

/**
 * The application (singleton) component: one scoped provider per ServiceFactory group-0 binding.
 * appComponent points at itself, as in Dagger's generated component.
 */
class AppComponent(context: Context) : GeneratedComponent {
    /** The application context, as Hilt's application-context module holds it. */
    class Holder(@JvmField val context: Context)

    @JvmField val holder = Holder(context)
    @JvmField val appComponent: AppComponent = this

    private fun scoped(index: Int): Provider<Any?> = DoubleCheck.provider(ServiceFactory(this, index, 0))

    @JvmField val notificationHelperProvider = scoped(0)
    @JvmField val setupPreferencesProvider = scoped(1)
    @JvmField val dataStoreProvider = scoped(2)
    @JvmField val journalRepositoryProvider = scoped(3)
    @JvmField val databaseProvider = scoped(4)
    @JvmField val questionRepositoryProvider = scoped(5)
    @JvmField val preferenceStoresProvider = scoped(6)
    @JvmField val cacheCleanerProvider = scoped(7)
    @JvmField val converterProvider = scoped(8)
    @JvmField val purchasesRepositoryProvider = scoped(9)
    @JvmField val purchasesProvider = scoped(10)
    @JvmField val alarmSchedulerProvider = scoped(11)
    @JvmField val settingsStoreProvider = scoped(12)
    @JvmField val contextHolderProvider = scoped(13)

    fun contextHolder(): ContextHolder = contextHolderProvider.get() as ContextHolder
}
