/*
 * Builds the navigation host's state and hands it to the renderer. NavHostContent gathers the
 * controller's backstack and several owners from the composition: a saveable state holder, the
 * view model store owner, the lifecycle, the saved-state registry and the application. It wraps
 * them in a NavHostState that rememberSaveable keeps across recreation. It then refreshes that
 * state's backstack on every composition and disposes the state when it leaves the composition.
 * NavBackStackHost passes the state to BaseNavHost, which draws each snapshot through
 * NavTransition with the given transition spec and content.
 */
package app.ui4

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.draganddrop.toAndroidDragEvent
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intersect
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import collect.CollectAbortedException
import com.facebook.AccessToken
import com.facebook.AccessTokenManager
import com.facebook.FacebookException
import com.facebook.FacebookRequestError
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.GraphRequestBatch
import com.facebook.GraphResponse
import com.facebook.LoggingBehavior
import com.facebook.appevents.codeless.internal.EventBinding
import com.facebook.appevents.codeless.internal.ParameterComponent
import com.facebook.appevents.codeless.internal.PathComponent
import com.facebook.internal.Logger
import com.facebook.internal.Utility
import destinations.NavItem
import dialogs.FontSizeDialog
import events.EventSource
import feedback.FeedbackDialog
import fonts.ScreenState
import formatting.formatFontSize
import io.ktor.http.ParametersBuilder
import io.ktor.http.URLBuilder
import io.ktor.http.Url
import io.ktor.http.content.OutgoingContent
import io.ktor.util.appendAll
import io.ktor.utils.io.ByteBufferChannel
import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.close
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.nio.ByteBuffer
import java.util.Date
import java.util.Locale
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.unboxState
import links.openPrivacyPolicy
import links.openSubscriptions
import links.rateApp
import logging.ObservedContent
import navhost.DefaultTransitionSpec
import navhost.NavController
import navhost.NavHostState
import navhost.NavTransition
import navhost.NavTransitionSpec
import navigation.BottomNavigationBar
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener
import reminder.ReminderDialog
import app.journal.HomeViewModel3
import sizing.LocalItemSize
import support.BaseNavHost
import support.FontDialog
import support.NumberValidator
import support.PromptRow
import support.SearchField
import support.ThemeDialog
import theme.LinkColor
import theme.PremiumLinkColor
import widget.SizeSpec

/**
 * Declarations moved unchanged out of object AppComposables; this file stays out of the build
 * (see the README's list of sources left out of the build).
 */
object AppComposablesNavHost {
    /**
     * Entry point of the host. The controller supplies the backstack, and transitionSpec and
     * content go through unchanged to NavBackStackHost. The caller must run inside a composition
     * that provides a ViewModelStoreOwner.
     */
    @Composable
    fun NavHostContent(
        controller: NavController,
        modifier: Modifier = Modifier,
        transitionSpec: NavTransitionSpec = DefaultTransitionSpec,
        contentAlignment: Alignment = Alignment.TopStart,
        content: @Composable (Any?) -> Unit
    ) {
        // Read again on every composition. It is used both to build the state and to overwrite
        // state.backstack below, so a controller that swaps its backstack is followed.
        val backstack = controller.backstack
        // Remembered across recompositions, so a NavHostState that is created or restored here
        // always receives this same holder instance.
        val saveableStateHolder = rememberSaveableStateHolder()
        // A ViewModelStoreOwner must be provided; without one this throws.
        val viewModelStoreOwner = LocalViewModelStoreOwner.current!!
        // Lifecycle of the enclosing LifecycleOwner, not of any single destination. NavHostState
        // receives it at construction only.
        val lifecycle = LocalLifecycleOwner.current.lifecycle
        // Registry of the enclosing SavedStateRegistryOwner. Both the fresh and the restore paths
        // pass it, so a restored state is rebuilt on the new registry and not on a stale one.
        val savedStateRegistry = LocalSavedStateRegistryOwner.current.savedStateRegistry
        // The application context is taken here so the state never holds the activity context,
        // which could outlive a recreation.
        val applicationContext = LocalContext.current.applicationContext
        // This is null when the application context is not an Application.
        val application = applicationContext as? Application

        // The host state survives recreation through saveState. On restore, it is rebuilt around
        // this composition's dependencies plus the saved data.
        val state = rememberSaveable(
            saver = Saver<NavHostState, Any>(
                save = { it.saveState() },
                restore = { savedState ->
                    NavHostState(
                        backstack, saveableStateHolder, viewModelStoreOwner,
                        lifecycle, savedStateRegistry, application, savedState
                    )
                }
            )
        ) {
            // First creation, with no saved data. The restore path calls the same constructor with
            // the same six dependencies plus the value returned by saveState().
            NavHostState(backstack, saveableStateHolder, viewModelStoreOwner, lifecycle, savedStateRegistry, application)
        }
        // Reassigned on every composition so the state follows the controller's current backstack
        // rather than the one captured at creation.
        state.backstack = backstack

        // The Unit key makes this effect start once, when the host enters the composition.
        // onDispose then runs only when the host leaves, not on recomposition, and it disposes the
        // same state object that rememberSaveable returned.
        DisposableEffect(Unit) {
            // Releases the host state when this composable leaves the composition.
            onDispose { state.onDispose() }
        }

        // The content lambda receives each destination's key as Any?, so the caller decides what
        // to draw for each key.
        NavBackStackHost(state, transitionSpec, content)
    }

    /**
     * Renders a prepared NavHostState. BaseNavHost receives null as its second argument and a
     * lambda that turns each snapshot it emits into a NavTransition, animated by transitionSpec,
     * which composes content for the snapshot's destinations.
     */
    @Composable
    fun NavBackStackHost(
        state: NavHostState,
        transitionSpec: NavTransitionSpec,
        content: @Composable (Any?) -> Unit
    ) {
        BaseNavHost(state, null) { snapshot ->
            NavTransition(snapshot, transitionSpec, content)
        }
    }
}
