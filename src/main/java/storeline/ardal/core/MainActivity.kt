/*
 * Hosts the app's Compose UI and serves as its own Hilt component owner. In onCreate,
 * initHiltViewModel calls super.onCreate and, when the application is itself a
 * GeneratedComponentManager, fetches a RetainedComponentHolder from the retained manager's
 * ViewModelStore and keeps its ComponentStateHolder; onDestroy clears that holder's extras. A
 * splash screen stays up while SplashCondition holds, then MainScreenContent becomes the content.
 * View models come from defaultViewModelProviderFactory, which wraps the platform factory in a
 * HiltViewModelFactory built from an entry point on this activity, and getComponentManager creates
 * the ComponentManager once, lazily.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package storeline.ardal.core

import android.app.Activity
import android.content.ContextWrapper
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.DialogWindowProvider
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.MutableCreationExtras
import components.ComponentManager
import components.RetainedComponentHolder
import app.di.AppActivityComponent
import app.ui.entry.EntryScreenContent
import app.ui2.ScreenColorEffect
import app.viewmodel.ActivityFactoryEntryPoint
import app.viewmodel.HiltViewModelFactory
import com.google.accompanist.systemuicontroller.AndroidSystemUiController
import conditions.SplashCondition
import dagger.hilt.EntryPoints
import dagger.hilt.internal.GeneratedComponentManager
import injection.InjectionContextListener
import app.onboarding.OnboardingViewModel
import app.followup.MainScreenContent
import statehandles.ComponentStateHolder
import app.viewmodel.HiltViewModelCreator
import app.journal.HomeViewModel3
import app.journal.MainScreenViewModel
import app.journal.ReflectionViewModel

class MainActivity : ComponentActivity(), GeneratedComponentManager<Any> {

    /**
     * Set only by initHiltViewModel, and only when the application is a GeneratedComponentManager;
     * otherwise it stays null, which onDestroy handles with a safe call.
     */
    var savedStateHolder: ComponentStateHolder? = null

    /**
     * Volatile so the unlocked null check in getComponentManager sees a manager published by
     * another thread.
     */
    @Volatile
    private var componentManager: ComponentManager? = null

    /**
     * Monitor guarding the one-time creation of componentManager.
     */
    val componentLock = Any()

    var injected = false

    val journalViewModel: HomeViewModel3 by viewModels()
    /**
     * Kept as Lazy holders rather than delegated properties, so callers read .value; each view
     * model is created on first access through defaultViewModelProviderFactory.
     */
    val mainViewModel = viewModels<MainScreenViewModel>()
    val reflectionViewModel = viewModels<ReflectionViewModel>()
    val onboardingViewModel = viewModels<OnboardingViewModel>()

    init {
        // Registered in init because the listener fires during ComponentActivity's onCreate, which
        // happens inside initHiltViewModel's super.onCreate call, before any view model or content
        // is created.
        addOnContextAvailableListener(InjectionContextListener(this))
    }

    override fun generatedComponent(): Any {
        return getComponentManager().generatedComponent()
    }

    /**
     * Built afresh on every read: the platform default factory becomes the fallback, and the entry
     * point, cast to AppActivityComponent, supplies the view model keys plus the app and retained
     * components bundled in a ComponentStateHolder. The cast throws ClassCastException if the
     * entry point is of another type.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        val factory = super.defaultViewModelProviderFactory
        val creator = EntryPoints.get(
            this,
            ActivityFactoryEntryPoint::class.java) as AppActivityComponent
        val entityCreatorDelegate = creator.viewModelKeys()
        val componentBuilder = ComponentStateHolder(creator.appComponent, creator.retainedComponent)
        return HiltViewModelFactory(entityCreatorDelegate, factory, componentBuilder)
    }

    override fun onCreate( savedInstanceState: Bundle? ) {
        // initHiltViewModel performs the super.onCreate call, so it has to come first and this
        // method does not call super itself.
        initHiltViewModel(savedInstanceState)

        // installSplashScreen picks the API 31 implementation by itself.
        val edgeToEdge = installSplashScreen()
        // setKeepOnScreenCondition keeps the splash visible for as long as SplashCondition returns
        // true.
        edgeToEdge.setKeepOnScreenCondition(SplashCondition(this, 7))
        val content = MainScreenContent(this, 1)
        // Called from a lambda: the plugin gives MainScreenContent no generic invoke bridge.
        setContent(null) { content() }
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Read into a local so the null check and the write act on the same holder.
        val holder = savedStateHolder
        // Clearing the extras stops the retained holder from keeping this instance's creation
        // extras; because initHiltViewModel fills extras only when they are null, the next
        // activity instance seeds its own.
        holder?.extras = null
    }

    @Composable
    fun applySystemBarStyle(darkTheme: Boolean) {
        val view = LocalView.current

        // Try to get the Window from ComposeView's parent (for Dialogs, Popups, etc.)
        var window = (view.parent as? DialogWindowProvider)?.window

        // Fallback: find Window from context (for Activity-hosted content)
        if (window == null) {
            var context = view.context
            // Unwraps ContextWrapper layers until an Activity is reached; if the chain ends at a
            // non-wrapper, non-Activity context, the cast below yields null and window stays null.
            while (context is ContextWrapper && context !is Activity) {
                context = context.baseContext
            }
            window = (context as? Activity)?.window
        }

        // Keyed on view and window, so a new controller is built only when either of them changes.
        val systemUiController = remember(view, window) {
            AndroidSystemUiController(view, window)
        }
        // Rebuilt only when darkTheme or the controller changes; the DisposableEffect below uses
        // the same keys, so it reruns with the new block and disposes the previous one.
        val newFunction = remember(darkTheme, systemUiController) {
            ScreenColorEffect(systemUiController, darkTheme)
        }
        @Suppress("UNCHECKED_CAST")
        DisposableEffect(systemUiController, darkTheme, newFunction as DisposableEffectScope.() -> DisposableEffectResult)
    }

    fun getComponentManager(): ComponentManager {
        // Double-checked locking: the unlocked check skips synchronization once the manager
        // exists, and the second check inside the lock stops two threads that both saw null from
        // each creating one.
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = ComponentManager(this)
                }
            }
        }

        // The field is only ever assigned a non-null manager, so the !! cannot fail once the block
        // above has run.
        return this.componentManager!!
    }

    // Looks up the retained component's view model and binds its saved state holder to this activity.
    fun initHiltViewModel(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)

        // Only when the application is itself a component manager is the retained state looked up;
        // otherwise savedStateHolder stays null.
        if (application is GeneratedComponentManager<*>) {
            // The inner manager's activity supplies the ViewModelStore and creation extras, and
            // its inner is the owner handed to HiltViewModelCreator.
            val retainedManager = this.getComponentManager().inner as ComponentManager
            val viewModelStoreOwner = retainedManager.activity
            val owner = retainedManager.inner as ComponentActivity

            val factory = HiltViewModelCreator(owner, 1)
            val store = viewModelStoreOwner.viewModelStore
            val defaultCreationExtras = viewModelStoreOwner.defaultViewModelCreationExtras
            val provider = ViewModelProvider(
                store, factory, defaultCreationExtras
            )
            val viewModelClass = RetainedComponentHolder::class
            val qualifiedName = viewModelClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            // This is the key ViewModelProvider.get(KClass) uses by default, so this lookup
            // returns the same RetainedComponentHolder as any default lookup on that store, and
            // the holder outlives configuration changes along with the store.
            val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName
            val viewModel: RetainedComponentHolder = provider.get(
                key,
                viewModelClass
            )
            savedStateHolder = viewModel.stateHolder
            // Extras are filled only when empty; since onDestroy clears them, each new activity
            // instance seeds them from its own default creation extras.
            if (savedStateHolder!!.extras == null) {
                savedStateHolder!!.extras = defaultViewModelCreationExtras as MutableCreationExtras
            }
        }
    }

    /** The activity's content under the theme: the onboarding or main screen, from EntryScreenContent. */
    @Composable
    fun AppContent(isDark: Boolean) {
        EntryScreenContent(1, this, isDark).invoke(currentComposer, 0)
    }
}
