/*
 * Holds standalone helpers that share no state, and none of them calls another. One starts a
 * suspend block directly on a scope coroutine and settles its outcome, and another runs a block in
 * its own scope while swallowing only an abort raised for that block. Two parse unsigned decimal
 * text into UInt or ULong, returning null instead of throwing on bad or overflowing input. The
 * rest check an AnnotatedString for link annotations, wrap a byte array in a channel, and copy an
 * outgoing HTTP body into a log channel while leaving the body readable.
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
object AppComposablesInternal {
    /**
     * Starts block on the calling thread with coroutine as its completion and returns either the
     * unboxed result or COROUTINE_SUSPENDED. An exception thrown before the first suspension is
     * wrapped in CompletedExceptionally, so it goes through the same completion path as a normal
     * result.
     */
    fun <T, R> runSuspendCatching(
        coroutine: ScopeCoroutine<T>,
        receiver: R,
        block: suspend R.() -> T
    ): Any? {
        val e = try {
            block.startCoroutineUninterceptedOrReturn(receiver, coroutine)
        } catch (th: Throwable) {
            CompletedExceptionally(th)
        }

        // The block suspended, so the result will arrive later through coroutine itself.
        if (e === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        // Completing through the coroutine lets it wait for child jobs; if children are still
        // running, the caller is told it suspended, and the final value is delivered when they
        // finish.
        val a = coroutine.makeCompletingOnce(e)
        if (a === COMPLETING_WAITING_CHILDREN) {
            return COROUTINE_SUSPENDED
        }
        if (a is CompletedExceptionally) {
            // A failed completion is rethrown to the caller rather than returned as a value.
            throw a.cause
        }

        return a.unboxState()
    }

    /**
     * Returns true as soon as one annotation holds a LinkAnnotation and intersect reports its
     * range as overlapping 0 to the text length; an empty annotation list or a null list gives
     * false.
     */
    fun containsLinkAnnotation(text: AnnotatedString): Boolean {
        val length = text.text.length
        val stringAnnotationsInRange = text.annotations

        if (stringAnnotationsInRange != null) {
            for (index in 0 until stringAnnotationsInRange.size) {
                val range = stringAnnotationsInRange[index]
                if (range.item is LinkAnnotation && intersect(0, length, range.start, range.end)) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * ByteBuffer.wrap shares the array instead of copying it, so later changes to byteArray show
     * through the buffer.
     */
    fun wrapBytes(byteArray: ByteArray): ByteBufferChannel {
        val buffer = ByteBuffer.wrap(byteArray, 0, byteArray.size)
        return ByteBufferChannel(buffer)
    }

    /**
     * Returns the block's result, or null when the block was aborted. A block that itself returns
     * null therefore looks the same as an aborted one. coroutineScope waits for every child the
     * block launches before returning.
     */
    suspend fun runUntilAborted(
        source: EventSource,
        block: suspend CoroutineScope.(EventSource) -> Any?
    ): Any? {
        return try {
            coroutineScope { block(source) }
        } catch (e: CollectAbortedException) {
            // Only an abort raised for this very block is swallowed.
            if (e.ownerHash != block.hashCode()) {
                // An abort tagged for a different block, or any other exception, propagates
                // unchanged.
                throw e
            }
            null
        }
    }

    /**
     * Parses an optional leading '+' followed by decimal digits into a UInt, returning null for an
     * empty string, a lone '+', any other leading character below '0', a non-digit, or a value
     * above the UInt maximum. For example, "+42" skips the sign and builds 4, then 40 + 2 = 42.
     */
    fun parseUInt(
        str: String
    ): UInt? {
        NumberValidator.checkRadix(10)
        val length = str.length
        if (length != 0) {
            var result = 0
            val charAt = str[0]
            var index: Int
            // Any first character below '0' is treated as a sign, and only '+' followed by at
            // least one more character is accepted, so "-5" and "+" both return null.
            if (charAt < '0') {
                index = 1
                if (length == 1 || charAt != '+') {
                    return null
                }
            } else {
                index = 0
            }
            var limit = 119304647
            while (index < length) {
                // Character.digit also accepts non-ASCII Unicode decimal digits, so those parse as
                // well.
                val digitTimes = Character.digit(str[index].code, 10)
                if (digitTimes < 0) {
                    return null
                }
                // Once result passes the first limit, the limit is raised once to the unsigned
                // maximum divided by ten, 429496729; passing that as well means the next multiply
                // by ten would overflow.
                if (Integer.compareUnsigned(result, limit) > 0) {
                    if (limit != 119304647) {
                        return null
                    }
                    limit = Integer.divideUnsigned(-1, 10)
                    if (Integer.compareUnsigned(result, limit) > 0) {
                        return null
                    }
                }
                val startIndex = result * 10
                result = digitTimes + startIndex
                // An addition that wraps shows up as a sum below the multiplied value. For
                // example, "4294967296" reaches 429496729, times ten gives 4294967290, and adding
                // 6 wraps to 0, which is below, so the result is null. "4294967295" gives
                // 4294967295 and is accepted.
                if (Integer.compareUnsigned(result, startIndex) < 0) {
                    return null
                }
                index += 1
            }
            return result.toUInt()
        }
        return null
    }

    /**
     * Follows the same rules as parseUInt, but with 64-bit unsigned arithmetic: an optional '+',
     * then decimal digits only, with null for empty, sign-only, non-digit or overflowing input.
     */
    fun parseULong(
        text: String
    ): ULong? {
        NumberValidator.checkRadix(10)
        val length = text.length

        if (length == 0) {
            return null
        }

        var cursor = 0
        val firstChar = text[0]

        val upperBound = 512409557603043100L
        val mult = 10L

        if (firstChar < '0') {
            cursor = 1
            if (length == 1 || firstChar != '+') {
                return null
            }
        }

        var k = 0L
        var limit = upperBound

        while (cursor < length) {
            val numericValue = Character.digit(text[cursor].code, 10)

            if (numericValue < 0) return null

            if (java.lang.Long.compareUnsigned(k, limit) > 0) {
                if (limit != upperBound) return null

                // The second limit is the unsigned Long maximum divided by ten; a value still
                // above it cannot be multiplied by ten without overflowing.
                limit = java.lang.Long.divideUnsigned(-1L, mult)
                if (java.lang.Long.compareUnsigned(k, limit) > 0) return null
            }

            val multK = k * mult
            k = (numericValue.toLong() and 0xffffffffL) + multK

            // A wrapped addition leaves k below multK, so overflow on the last digit is caught
            // here.
            if (java.lang.Long.compareUnsigned(k, multK) < 0) return null

            cursor++
        }

        return k.toULong()
    }

    /**
     * Copies an outgoing body into log and returns content that can still be sent. A byte-array
     * body is written in full and returned as it is, because its bytes can be read again. A
     * channel body can be read only once, so it is split into the log and a fresh channel. Any
     * other kind of content leaves log closed with nothing written.
     */
    @OptIn(DelicateCoroutinesApi::class)
    suspend fun copyBodyTo(
        content: OutgoingContent,
        log: ByteBufferChannel
    ): OutgoingContent {
        when (content) {
            is OutgoingContent.ByteArrayContent -> {
                val bytes = content.bytes()
                log.writeFully(bytes, 0, bytes.size)
            }

            is OutgoingContent.ReadChannelContent -> {
                // responseChannel receives the same bytes as log and becomes the body that is
                // actually sent.
                val responseChannel = ByteChannel()
                val source = content.readFrom()
                // Everything read from the body goes both to the log and to the new body.
                GlobalScope.launch(Dispatchers.Unconfined) {
                    val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                    while (true) {
                        val read = source.readAvailable(buffer)
                        // readAvailable returns -1 only when the source is closed and drained,
                        // which ends the copy.
                        if (read == -1) break
                        log.writeFully(buffer, 0, read)
                        responseChannel.writeFully(buffer, 0, read)
                    }
                }.invokeOnCompletion { cause ->
                    log.close(cause)
                    // Both channels are closed with the same cause, null on normal completion, so
                    // readers see either a normal end or the failure that stopped the copy.
                    responseChannel.close(cause)
                }
                // ObservedContent is returned in place of content and carries responseChannel, so
                // the original channel is not read a second time.
                return ObservedContent(content, responseChannel)
            }

            else -> {
                log.close()
                return content
            }
        }
        // Only the byte-array branch reaches here; closing log marks the logged copy as complete.
        log.close()
        return content
    }
}
