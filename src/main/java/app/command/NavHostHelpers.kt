package app.command

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

/*
 * The calls NavHostContent's compiled form makes into the Compose and lifecycle libraries, each on
 * the explicit composer it holds.
 */

/**
 * Closes the replace group of the previous remembered callback, opens the next one under key and
 * reports whether value changed.
 */
fun changedInGroup(key: Int, value: Any?, composer: Composer, isNode: Boolean): Boolean {
    composer.endReplaceGroup()
    composer.startReplaceGroup(key)
    return composer.changed(value)
}

/** LocalViewModelStoreOwner.current: the destination's entry inside the NavHost. */
fun currentViewModelStoreOwner(composer: Composer): ViewModelStoreOwner? {
    val current: @Composable () -> ViewModelStoreOwner? = { LocalViewModelStoreOwner.current }
    @Suppress("UNCHECKED_CAST")
    return (current as Function2<Composer, Int, ViewModelStoreOwner?>).invoke(composer, 0)
}

/**
 * The factory the screens' view models come from: the activity's default factory (the app's
 * HiltViewModelFactory), whichever store owner keeps them.
 */
fun createViewModelFactory(owner: ViewModelStoreOwner, composer: Composer): ViewModelProvider.Factory? {
    val current: @Composable () -> Context = { LocalContext.current }
    @Suppress("UNCHECKED_CAST")
    var context = (current as Function2<Composer, Int, Context>).invoke(composer, 0)
    while (context !is ComponentActivity) {
        context = (context as ContextWrapper).baseContext
    }
    return context.defaultViewModelProviderFactory
}

/** lifecycle-viewmodel-compose viewModel(modelClass, owner, factory = factory, extras = extras). */
fun <VM : ViewModel> viewModel(
    modelClass: Class<VM>,
    owner: ViewModelStoreOwner,
    factory: ViewModelProvider.Factory?,
    extras: CreationExtras,
    composer: Composer
): VM {
    val lookup: @Composable () -> VM = {
        androidx.lifecycle.viewmodel.compose.viewModel(modelClass, owner, null, factory, extras)
    }
    @Suppress("UNCHECKED_CAST")
    return (lookup as Function2<Composer, Int, VM>).invoke(composer, 0)
}
