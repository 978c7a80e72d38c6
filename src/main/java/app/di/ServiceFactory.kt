/*
 * Builds the app's objects on request for dependency injection. Each provider instance is fixed to
 * a group and an index, and get switches on both to construct one object per call. Group 0 builds
 * application-wide services such as preferences, the data store, the database, repositories and
 * the HTTP-backed question repository; every other group builds view models. Dependencies come
 * from the container, through its context holder or its other providers, so building one object
 * can trigger others through those providers.
 */
package app.di

import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.lifecycle.ViewModel
import app.journal.ContextHolder
import dagger.internal.Preconditions.checkNotNullFromProvides as checkProvidesNotNull
import dagger.hilt.android.internal.Contexts as ApplicationResolver
import app.data.convert.DataConverter
import app.followup.MultiLambdaDispatcher
import app.journal.ChatViewModel
import app.journal.ContentViewModel
import app.journal.EntryViewModel
import app.journal.FollowUpViewModel
import app.journal.HomeComposeViewModel
import app.journal.HomeLegacyViewModel
import app.journal.HomeViewModel
import app.journal.HomeViewModel2
import app.journal.HomeViewModel3
import app.journal.JournalViewModel
import app.journal.MainScreenViewModel
import app.journal.PasscodeViewModel
import app.journal.PaywallViewModel
import app.journal.PreferencesViewModel
import app.journal.ReadingViewModel
import app.journal.ReflectionViewModel
import app.journal.SessionViewModel
import app.journal.TagViewModel
import app.journal2.JournalRepository
import app.journal2.PreferenceStores
import app.journal2.PurchasesRepository
import app.journal2.QuestionFetchRepository
import app.onboarding.OnboardingViewModel
import app.settings.SettingsStore
import app.setup.AlarmScheduler
import app.setup.CacheCleaner
import app.setup.SetupPreferences
import androidx.room.Room
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.engine.okhttp.OkHttpEngine
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.Logging
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import storeline.ardal.ardal.data.ArdalDatabase

/**
 * Group selects the family of objects and index selects one within it. For example, group 1 with
 * index 3 builds a JournalViewModel, and group 0 with index 7 builds a CacheCleaner.
 */
class ServiceFactory(
    @JvmField val container: AppComponent,
    @JvmField val index: Int,
    @JvmField val group: Int,
) : Provider<Any?> {

    /**
     * get keeps no cache of its own, so each call runs a constructor and returns a new object.
     */
    override fun get(): Any? {
        val wsContainer = container
        val i = index

        // Any group value other than 0, negative ones included, falls through to the view-model
        // branch.
        return when (group) {
            0 -> {
                // Application-wide instances
                when (i) {
                    // Valid indices here run from 0 to 13; any other index throws an
                    // AssertionError that carries the index.
                    0 -> {
                        val ctx = wsContainer.holder.context
                        // checkNotNullFromProvides throws a NullPointerException if the holder's
                        // context is null, so a missing context fails before any constructor runs;
                        // the same check guards every later branch that uses the context.
                        checkProvidesNotNull(ctx)
                        NotificationHelper(ctx)
                    }
                    1 -> {
                        val ctx = wsContainer.holder.context
                        checkProvidesNotNull(ctx)
                        SetupPreferences(ctx)
                    }
                    2 -> {
                        val ctx = wsContainer.holder.context
                        checkProvidesNotNull(ctx)
                        // The data store is assembled bottom-up, as preferencesDataStore does: the
                        // error handler, the migration from the SharedPreferences file of the same
                        // name, the scope and the file feed the factory.
                        val errorHandler = ReplaceFileCorruptionHandler { MultiLambdaDispatcher(3)(it) as Preferences }
                        val dataStore = SharedPreferencesMigration(ctx, "user_preferences")
                        val migrations = listOf(dataStore)
                        val dispatcher = Dispatchers.IO
                        // SupervisorJob stops a failure in one child of the scope from cancelling
                        // the whole scope, and Dispatchers.IO runs the store's file work off the
                        // main thread.
                        val job = SupervisorJob()
                        val scope = CoroutineScope(dispatcher + job)
                        PreferenceDataStoreFactory.create(errorHandler, migrations, scope) {
                            ctx.preferencesDataStoreFile("user_preferences")
                        }
                    }
                    3 -> {
                        // Provider results are untyped and are cast where they are used, so a
                        // provider that returns the wrong type fails with ClassCastException at
                        // that point. All five DAOs come from the one database instance fetched
                        // here.
                        val db = wsContainer.databaseProvider.get() as ArdalDatabase
                        JournalRepository(
                            db.journalDao(), db.promptDao(), db.tagDao(), db.journalTagDao(), db.packDao()
                        )
                    }
                    4 -> {
                        // Room receives the Application resolved from the holder's context rather
                        // than that context itself, and the null check applies to the resolved
                        // application.
                        val application = ApplicationResolver.getApplication(wsContainer.holder.context)
                        checkProvidesNotNull(application)
                        Room.databaseBuilder(application, ArdalDatabase::class.java, "ardal_db")
                            .build() as ArdalDatabase
                    }
                    5 -> {
                        // Each call creates a new OkHttp engine, and HttpClient receives that
                        // engine together with the configured builder.
                        val converter = OkHttpEngine(OkHttpConfig())
                        val builder = HttpClientConfig<OkHttpConfig>()
                        // All three plugins are installed on the builder before it is handed to
                        // HttpClient.
                        builder.install(Logging) { MultiLambdaDispatcher(4)(this) }
                        builder.install(ContentNegotiation) { MultiLambdaDispatcher(5)(this) }
                        // The DefaultRequest block reuses one MultiLambdaDispatcher created before
                        // install, whereas the Logging and ContentNegotiation blocks create a new
                        // one each time their block runs.
                        val responseConfig = MultiLambdaDispatcher(6)
                        builder.install(DefaultRequest) { responseConfig(this) }
                        QuestionFetchRepository(HttpClient(converter, builder))
                    }
                    6 -> {
                        // Both dependencies are fetched through the container's providers at
                        // construction, so their lifetime follows those providers.
                        PreferenceStores(
                            wsContainer.cacheCleanerProvider.get() as CacheCleaner,
                            wsContainer.converterProvider.get() as DataConverter
                        )
                    }
                    7 -> {
                        val ctx = wsContainer.holder.context
                        checkProvidesNotNull(ctx)
                        CacheCleaner(ctx)
                    }
                    // DataConverter and PurchasesRepository need no dependencies. Indices 9 and 10
                    // both build a PurchasesRepository, and each call makes a separate one.
                    8 -> DataConverter()
                    9 -> PurchasesRepository()
                    10 -> PurchasesRepository()
                    11 -> {
                        val ctx = wsContainer.holder.context
                        checkProvidesNotNull(ctx)
                        AlarmScheduler(ctx)
                    }
                    // SettingsStore and ContextHolder both take their store from
                    // dataStoreProvider. Because generics are erased, the cast to
                    // DataStore<Preferences> is checked at runtime only against the raw DataStore
                    // type.
                    12 -> SettingsStore(wsContainer.dataStoreProvider.get() as DataStore<Preferences>)
                    13 -> ContextHolder(wsContainer.dataStoreProvider.get() as DataStore<Preferences>)
                    else -> throw AssertionError(i)
                }
            }

            else -> {
                // View models
                val viewModel: ViewModel = when (i) {
                    // View-model indices run from 0 to 18, and any other index throws an
                    // AssertionError carrying it. Most view models take the JournalRepository from
                    // journalRepositoryProvider, fetched again on each call.
                    0 -> ChatViewModel(
                        wsContainer.journalRepositoryProvider.get() as JournalRepository
                    )
                    1 -> HomeViewModel(
                        wsContainer.journalRepositoryProvider.get() as JournalRepository
                    )
                    2 -> SessionViewModel(
                        wsContainer.journalRepositoryProvider.get() as JournalRepository
                    )
                    // contextHolder() is called on the container directly rather than through a
                    // provider. JournalViewModel, ReadingViewModel and FollowUpViewModel take the
                    // same three dependencies in the same order.
                    3 -> JournalViewModel(
                        wsContainer.journalRepositoryProvider.get() as JournalRepository,
                        wsContainer.contextHolder(),
                        wsContainer.questionRepositoryProvider.get() as QuestionFetchRepository
                    )
                    4 -> PreferencesViewModel(
                        wsContainer.preferenceStoresProvider.get() as PreferenceStores,
                        wsContainer.journalRepositoryProvider.get() as JournalRepository
                    )
                    5 -> ReadingViewModel(
                        wsContainer.journalRepositoryProvider.get() as JournalRepository,
                        wsContainer.contextHolder(),
                        wsContainer.questionRepositoryProvider.get() as QuestionFetchRepository
                    )
                    6 -> FollowUpViewModel(
                        wsContainer.journalRepositoryProvider.get() as JournalRepository,
                        wsContainer.contextHolder(),
                        wsContainer.questionRepositoryProvider.get() as QuestionFetchRepository
                    )
                    // Argument order differs between constructors: MainScreenViewModel takes the
                    // settings store before the setup preferences, while OnboardingViewModel takes
                    // the setup preferences first and adds purchases at the end.
                    7 -> MainScreenViewModel(
                        wsContainer.journalRepositoryProvider.get() as JournalRepository,
                        wsContainer.contextHolder(),
                        wsContainer.settingsStoreProvider.get() as SettingsStore,
                        wsContainer.setupPreferencesProvider.get() as SetupPreferences
                    )
                    8 -> OnboardingViewModel(
                        wsContainer.journalRepositoryProvider.get() as JournalRepository,
                        wsContainer.contextHolder(),
                        wsContainer.setupPreferencesProvider.get() as SetupPreferences,
                        wsContainer.settingsStoreProvider.get() as SettingsStore,
                        wsContainer.purchasesProvider.get() as PurchasesRepository
                    )
                    // PasscodeViewModel needs only the context holder, and PaywallViewModel adds
                    // the settings store after it.
                    9 -> PasscodeViewModel(wsContainer.contextHolder())
                    10 -> PaywallViewModel(
                        wsContainer.contextHolder(),
                        wsContainer.settingsStoreProvider.get() as SettingsStore
                    )
                    11 -> HomeLegacyViewModel(
                        wsContainer.journalRepositoryProvider.get() as JournalRepository
                    )
                    12 -> ContentViewModel(
                        wsContainer.journalRepositoryProvider.get() as JournalRepository
                    )
                    // HomeComposeViewModel puts the context holder first and the repository last,
                    // and HomeViewModel3 below follows that order with the alarm scheduler in the
                    // middle.
                    13 -> HomeComposeViewModel(
                        wsContainer.contextHolder(),
                        wsContainer.setupPreferencesProvider.get() as SetupPreferences,
                        wsContainer.journalRepositoryProvider.get() as JournalRepository
                    )
                    14 -> EntryViewModel(
                        wsContainer.journalRepositoryProvider.get() as JournalRepository,
                        wsContainer.contextHolder()
                    )
                    15 -> TagViewModel(
                        wsContainer.journalRepositoryProvider.get() as JournalRepository,
                        wsContainer.contextHolder()
                    )
                    16 -> HomeViewModel3(
                        wsContainer.contextHolder(),
                        wsContainer.alarmSchedulerProvider.get() as AlarmScheduler,
                        wsContainer.journalRepositoryProvider.get() as JournalRepository
                    )
                    17 -> ReflectionViewModel(
                        wsContainer.journalRepositoryProvider.get() as JournalRepository,
                        wsContainer.contextHolder()
                    )
                    // HomeViewModel2 depends only on the question repository and takes no journal
                    // repository.
                    18 -> HomeViewModel2(
                        wsContainer.questionRepositoryProvider.get() as QuestionFetchRepository
                    )
                    else -> throw AssertionError(i)
                }
                // Because the when result is typed as ViewModel, every branch must yield a
                // ViewModel subtype, which get then returns as Any?.
                viewModel
            }
        }
    }
}
