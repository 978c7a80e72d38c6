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

object AppComposables {
    var debugEnabled: Boolean = false

    /**
     * Stores the three settings, each as its toString(), only when all three are present. If any
     * is missing, nothing is written.
     */
    fun saveCloudBridgeCredentials(map: HashMap<String, Any>) {
        val context: Context = FacebookSdk.getApplicationContext()
        // Mode 0 is Context.MODE_PRIVATE.
        val sharedPreferences: SharedPreferences? =
            context.getSharedPreferences("com.facebook.sdk.CloudBridgeSavedCredentials", 0)

        if (sharedPreferences != null) {
            val obj = map["dataset_id"]
            val obj2 = map["endpoint"]
            val obj3 = map["access_key"]

            if (obj != null && obj2 != null && obj3 != null) {
                val edit = sharedPreferences.edit()
                edit.putString("dataset_id", obj.toString())
                edit.putString("endpoint", obj2.toString())
                edit.putString("access_key", obj3.toString())
                // apply() writes to disk in the background, but reads through the same
                // SharedPreferences see the values at once.
                edit.apply()

                // The access key itself is a secret and is not written to the log.
                Logger.log(
                    LoggingBehavior.APP_EVENTS,
                    "x3.b",
                    " \n\nSaving Cloudbridge settings from saved Prefs: \n================\n DATASETID: %s\n URL: %s \n ACCESSKEY: %s \n\n ",
                    obj,
                    obj2,
                    "****"
                )
            }
        }
    }

    fun <T, R> runSuspendCatching(
        coroutine: ScopeCoroutine<T>,
        receiver: R,
        block: suspend R.() -> T
    ): Any? {
        val e = try {
            // The block starts in this frame with no dispatch. A throw is turned into a completion
            // value, so it goes through the same completion path as a normal return.
            block.startCoroutineUninterceptedOrReturn(receiver, coroutine)
        } catch (th: Throwable) {
            CompletedExceptionally(th)
        }

        // The block suspended, so its result will arrive later through the coroutine's
        // continuation.
        if (e === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        val a = coroutine.makeCompletingOnce(e)
        // The body has finished, but child coroutines are still running, so the caller suspends
        // until they complete.
        if (a === COMPLETING_WAITING_CHILDREN) {
            return COROUTINE_SUSPENDED
        }
        if (a is CompletedExceptionally) {
            // A failure from either the block or a child is rethrown to the caller rather than
            // returned.
            throw a.cause
        }

        // Removes the internal wrapper the job keeps around its state, which leaves the plain
        // result.
        return a.unboxState()
    }

    fun buildFromBuilder(
        builder: URLBuilder
    ): Url {
        val copy = URLBuilder()

        copyRequestFrom(copy, builder)

        return copy.build()
    }

    fun copyRequestFrom(
        target: URLBuilder,
        source: URLBuilder
    ) {
        target.protocol = source.protocol
        target.host = source.host
        target.port = source.port
        target.encodedPathSegments = source.encodedPathSegments
        target.encodedUser = source.encodedUser
        target.encodedPassword = source.encodedPassword

        // Query parameters are appended into a new builder, so later edits to the target's
        // parameters leave the source's unchanged.
        val headersBuilder = ParametersBuilder()
        headersBuilder.appendAll(source.encodedParameters)

        target.encodedParameters = headersBuilder
        target.encodedFragment = source.encodedFragment
        target.trailingQuery = source.trailingQuery
    }

    fun <T : ViewModel> createViewModel(modelClass: Class<T>): T {
        return try {
            // Requires an accessible no-argument constructor. The three reflection failures are
            // rethrown as RuntimeException, naming the class and keeping the cause.
            modelClass.getDeclaredConstructor().newInstance()
        } catch (e: NoSuchMethodException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e: InstantiationException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e: IllegalAccessException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        }
    }

    /**
     * Picks an offset from the available space, a position inside a view of width viewWidth, and
     * the layout direction. With available = 100 and viewWidth = 200 in LTR, position 30 gives 70
     * and position 150 gives 0. In RTL, position 30 gives 100 and position 150 gives 50.
     */
    fun calculateScrollOffset(
        available: Int,
        position: Int,
        viewWidth: Int,
        isRtl: Boolean
    ): Int {
        // A position at or past the view's end gives viewWidth - position in LTR, which is zero or
        // negative, and 0 in RTL.
        if (position >= viewWidth) {
            return if (isRtl) 0 else viewWidth - position
        }
        if (if (!isRtl) position <= available else viewWidth - position > available) {
            return if (isRtl) available else available - position
        }
        if (if (isRtl) position > available else viewWidth - position <= available) {
            return if (isRtl) viewWidth - position else 0
        }
        // This is reached when the position is farther than available from both edges. In LTR,
        // available = 50, viewWidth = 300 and position 100 give 50.
        return if (isRtl) available - position else available
    }

    /**
     * True when any LinkAnnotation overlaps the text's full range. Other annotation types are
     * ignored, and null annotations give false.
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

    fun wrapBytes(byteArray: ByteArray): ByteBufferChannel {
        // ByteBuffer.wrap shares the array rather than copying it.
        val buffer = ByteBuffer.wrap(byteArray, 0, byteArray.size)
        return ByteBufferChannel(buffer)
    }

    @Throws(IOException::class, JSONException::class)
    fun parseResponses(
        inputStream: InputStream?,
        httpURLConnection: HttpURLConnection,
        graphRequestBatch: GraphRequestBatch
    ): ArrayList<GraphResponse> {
        val result: String = Utility.readStreamToString(inputStream)

        Logger.log(
            LoggingBehavior.INCLUDE_RAW_RESPONSES,
            "Response",
            "Response (raw)\n  Size: %d\n  Response:\n%s\n",
            result.length,
            result
        )

        val nextValue: Any = JSONTokener(result).nextValue()

        val size = graphRequestBatch.size

        val response = ArrayList<GraphResponse>(size)

        var jsonObject: Any

        // A single request gets its bare result back. It is wrapped as a one-element array of
        // {body, code} so it matches the per-entry format of a batch.
        if (size == 1) {
            val graphRequest = graphRequestBatch[0]
            try {
                // A single request's result is wrapped the way a batch result looks.
                val wrapper = JSONObject()
                wrapper.put("body", nextValue)
                // responseCode can throw IOException, which is caught below.
                wrapper.put("code", httpURLConnection.responseCode)
                val jSONArray = JSONArray()
                jsonObject = jSONArray
                jSONArray.put(wrapper)
            } catch (e: JSONException) {
                response.add(GraphResponse(graphRequest, httpURLConnection, FacebookRequestError(e)))
                jsonObject = nextValue
            } catch (e: IOException) {
                response.add(GraphResponse(graphRequest, httpURLConnection, FacebookRequestError(e)))
                jsonObject = nextValue
            }
        } else {
            jsonObject = nextValue
        }

        // The results must be an array with exactly one entry per request, matched by index. Any
        // other shape or count throws.
        if (jsonObject is JSONArray && jsonObject.length() == size) {
            val length = jsonObject.length()
            for (i in 0 until length) {
                val graphRequest = graphRequestBatch[i]
                try {
                    val obj = jsonObject.get(i)
                    // A bad entry becomes an error response in its own slot, which keeps the
                    // output aligned with the requests.
                    response.add(parseSingleResponse(graphRequest, httpURLConnection, obj, nextValue))
                } catch (e: JSONException) {
                    response.add(GraphResponse(graphRequest, httpURLConnection, FacebookRequestError(e)))
                } catch (fe: FacebookException) {
                    response.add(GraphResponse(graphRequest, httpURLConnection, FacebookRequestError(fe)))
                }
            }

            Logger.log(
                LoggingBehavior.REQUESTS,
                "Response",
                "Response\n  Id: %s\n  Size: %d\n  Responses:\n%s\n",
                graphRequestBatch.id,
                result.length,
                response
            )
            return response
        }
        throw FacebookException("Unexpected number of results")
    }

    fun createRequests(
        abstractList: AbstractList<GraphRequest>,
        httpURLConnection: HttpURLConnection?,
        error: FacebookException?
    ): ArrayList<GraphResponse> {

        // Every request gets a response carrying the same error, in the same order, so callers can
        // index the results like a parsed batch.
        val arrayList = ArrayList<GraphResponse>(abstractList.size)
        for (graphRequest in abstractList) {
            arrayList.add(
                GraphResponse(
                    graphRequest,
                    httpURLConnection,
                    FacebookRequestError(error)
                )
            )
        }
        return arrayList
    }

    @Throws(JSONException::class)
    fun parseSingleResponse(
        graphRequest: GraphRequest,
        httpURLConnection: HttpURLConnection?,
        obj: Any,
        rawResponse: Any?
    ): GraphResponse {
        // Each item is one batch entry, a JSONObject with an HTTP "code" and a "body". Any other
        // item must be JSONObject.NULL, or the call throws.
        var result: Any = obj

        if (obj is JSONObject) {
            var facebookRequestError: FacebookRequestError? = null

            try {
                if (obj.has("code")) {
                    val code = obj.getInt("code")
                    val body = Utility.getStringPropertyAsJSON(obj, "body", "FACEBOOK_NON_JSON_RESULT")
                    if (body != null && body is JSONObject) {
                        var hasError = false
                        var isTransient = false
                        var errorCode = -1
                        var subErrorCode = -1
                        var errorType: String? = null
                        var errorMessage: String? = null
                        var errorUserTitle: String? = null
                        var errorUserMessage: String? = null

                        // Two error shapes are read: a nested "error" object, or flat
                        // "error_code", "error_msg" and "error_reason" fields. Fields absent from
                        // the shape found stay -1 or null.
                        if (body.has("error")) {
                            val error = Utility.getStringPropertyAsJSON(body, "error", null) as JSONObject?
                            errorType = error?.optString("type", null)
                            errorMessage = error?.optString("message", null)
                            errorCode = error?.optInt("code", -1) ?: -1
                            if (error != null) {
                                subErrorCode = error.optInt("error_subcode", -1)
                            }
                            errorUserMessage = error?.optString("error_user_msg", null)
                            errorUserTitle = error?.optString("error_user_title", null)
                            if (error != null) {
                                isTransient = error.optBoolean("is_transient", false)
                            }
                            hasError = true
                        } else if (body.has("error_code") || body.has("error_msg") || body.has("error_reason")) {
                            errorType = body.optString("error_reason", null)
                            errorMessage = body.optString("error_msg", null)
                            errorCode = body.optInt("error_code", -1)
                            subErrorCode = body.optInt("error_subcode", -1)
                            hasError = true
                        }

                        if (hasError) {
                            facebookRequestError = FacebookRequestError(
                                code, errorCode, subErrorCode, errorType, errorMessage,
                                errorUserTitle, errorUserMessage, rawResponse, null, isTransient
                            )
                        }
                    }
                    // A status outside 200..299 still counts as an error when the body has no
                    // error fields. That error carries only the HTTP code and the raw response.
                    if (facebookRequestError == null && (code > 299 || 200 > code)) {
                        if (obj.has("body")) {
                            Utility.getStringPropertyAsJSON(obj, "body", "FACEBOOK_NON_JSON_RESULT")
                        }
                        facebookRequestError =
                            FacebookRequestError(code, -1, -1, null, null, null, null, rawResponse, null, false)
                    }
                }
            } catch (unused: JSONException) {
                // A malformed entry is not reported as an error here. It falls through to the body
                // parsing below.
                facebookRequestError = null
            }

            if (facebookRequestError != null) {
                Log.e("u3.D", facebookRequestError.toString())

                // 190 is an invalid OAuth token; sub-code 493 only marks it as expired.
                if (facebookRequestError.errorCode == 190) {
                    // The session token is touched only when the failed request used the current
                    // token.
                    val accessToken = graphRequest.accessToken
                    if (accessToken != null && accessToken == AccessToken.getCurrentAccessToken()) {
                        if (facebookRequestError.subErrorCode != 493) {
                            // Any sub-code other than 493 clears the current token.
                            AccessTokenManager.getInstance().currentAccessToken = null
                        } else {
                            val current = AccessToken.getCurrentAccessToken()
                            // The token is replaced only while it has not expired by its own date.
                            // The copy keeps every field but sets expiry and last refresh to now.
                            if (current != null && !Date().after(current.expires)) {
                                val token = AccessTokenManager.getInstance().currentAccessToken
                                if (token != null) {
                                    val expiredToken = AccessToken(
                                        token.token,
                                        token.applicationId,
                                        token.userId,
                                        token.permissions,
                                        token.declinedPermissions,
                                        token.expiredPermissions,
                                        token.source,
                                        Date(),
                                        Date(),
                                        token.dataAccessExpirationTime,
                                        "facebook"
                                    )
                                    AccessTokenManager.getInstance().currentAccessToken = expiredToken
                                }
                            }
                        }
                    }
                }

                return GraphResponse(graphRequest, httpURLConnection, facebookRequestError)
            }

            // With no error, a JSON object body keeps both its text and its parsed form. An array
            // body keeps only the parsed form, and any other body gives a response with a "null"
            // result.
            val body = Utility.getStringPropertyAsJSON(obj, "body", "FACEBOOK_NON_JSON_RESULT")

            if (body is JSONObject) {
                return GraphResponse(graphRequest, httpURLConnection, body.toString(), body)
            } else if (body is JSONArray) {
                return GraphResponse(graphRequest, httpURLConnection, null, body, null)
            }
            result = JSONObject.NULL
        }

        if (result !== JSONObject.NULL) {
            throw FacebookException(
                "Got unexpected object type in response, class: ".plus(result.javaClass.simpleName)
            )
        }
        return GraphResponse(graphRequest, httpURLConnection, result.toString(), null)
    }

    /**
     * Bytes are signed, so 0x80..0xBF, the UTF-8 continuation range, arrive as -128..-65. ASCII
     * bytes and 0xC0..0xFF (-64..-1) give true.
     */
    fun isUtf8LeadByte(b: Byte): Boolean {
        return b > -65
    }

    suspend fun runUntilAborted(
        source: EventSource,
        block: suspend CoroutineScope.(EventSource) -> Any?
    ): Any? {
        return try {
            // coroutineScope returns only after every child of the block finishes, and an abort
            // from any of those children surfaces here.
            coroutineScope { block(source) }
        } catch (e: CollectAbortedException) {
            // Only an abort raised for this very block is swallowed.
            if (e.ownerHash != block.hashCode()) {
                throw e
            }
            // An abort owned by this block ends it with a null result.
            null
        }
    }

    fun packDragPosition(event: DragAndDropEvent): Long {
        val dragEvent = event.toAndroidDragEvent()
        val x = dragEvent.x
        val y = dragEvent.y
        // x's raw float bits go in the high 32 bits and y's in the low 32. The mask drops the sign
        // extension of y's bits, which would otherwise fill the high half with ones whenever y is
        // negative. For example, x = 1.0f and y = -1.0f pack to 0x3F800000BF800000.
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    }

    @Composable
    fun ListContent(
        state: PagerState,
        userScrollEnabled: Boolean,
        pageContent: @Composable PagerScope.(page: Int) -> Unit
    ) {
        HorizontalPager(
            state = state,
            modifier = Modifier,
            contentPadding = PaddingValues(0.dp),
            pageSize = PageSize.Fill,
            pageSpacing = 0.dp,
            verticalAlignment = Alignment.CenterVertically,
            userScrollEnabled = userScrollEnabled,
            pageContent = pageContent
        )
    }

    /**
     * One settings row. With neither secondaryTitle nor width, it ends in a rotated arrow. With
     * secondaryTitle only, it ends in that text in startAlignment's color. With width set, it ends
     * in the formatted font size, which wins over secondaryTitle and ignores startAlignment.
     */
    @Composable
    fun SettingsItem(
        title: String,
        onClick: () -> Unit = {},
        secondaryTitle: String? = null,
        width: Float? = null,
        startAlignment: Color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.6f)
    ) {
        // Rows ending in text get 5dp more end padding than rows ending in the arrow.
        val endPadding = if (secondaryTitle == null && width == null) 20.dp else 25.dp
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .composed { clickable { onClick() } }
                .padding(start = 20.dp, end = endPadding),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1 lets the title take the remaining width, so the trailing element keeps its
            // own size.
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.onBackground,
                style = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.Medium)
            )

            if (secondaryTitle == null && width == null) {
                Icon(
                    painter = painterResource(2131165393),
                    contentDescription = "arrow",
                    modifier = Modifier.size(24.dp).rotate(90f),
                    tint = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.4f)
                )
            } else if (width == null && secondaryTitle != null) {
                Text(
                    text = secondaryTitle,
                    color = startAlignment,
                    style = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.Normal)
                )
            } else if (width != null) {
                Text(
                    text = formatFontSize(width),
                    color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.6f),
                    style = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.Normal)
                )
            }
        }
    }

    @Composable
    fun renderItems(
        sizeSpec: SizeSpec?,
        minSize: DpSize,
        content: @Composable () -> Unit
    ) {
        // A null sizeSpec ends composition with NoWhenBranchMatchedException.
        if (sizeSpec == null) {
            throw NoWhenBranchMatchedException()
        }
        // The set holds one size, so content is composed once, with LocalItemSize set to minSize.
        listOf(minSize).toSet().toList().map { size ->
            ProvideItemContext(size, sizeSpec, content)
        }
    }

    @Composable
    fun ProvideItemContext(
        size: DpSize,
        sizeSpec: SizeSpec,
        content: @Composable () -> Unit
    ) {
        CompositionLocalProvider(LocalItemSize provides size) {
            content()
        }
    }

    fun parseUInt(
        str: String
    ): UInt? {
        NumberValidator.checkRadix(10)
        val length = str.length
        if (length != 0) {
            var result = 0
            val charAt = str[0]
            var index: Int
            // Any leading character below '0' must be '+' followed by at least one digit. So "-1",
            // "+" and " 1" give null, while "+7" gives 7.
            if (charAt < '0') {
                index = 1
                if (length == 1 || charAt != '+') {
                    return null
                }
            } else {
                index = 0
            }
            // The first limit is only a pre-check. Once result passes it, the limit becomes the
            // unsigned maximum divided by 10 and result is checked again. Passing that second
            // limit means one more digit would overflow, so the result is null.
            var limit = 119304647
            while (index < length) {
                // Character.digit also accepts non-ASCII decimal digits, not only '0'..'9'.
                val digitTimes = Character.digit(str[index].code, 10)
                if (digitTimes < 0) {
                    return null
                }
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
                // This catches the last-digit overflow that the limit check cannot. 429496729 * 10
                // + 6 wraps to 0, which is below 4294967290, so "4294967296" gives null while
                // "4294967295" parses.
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
     * The result is a bitmask: 1 when the weight is at least W600, and 2 when i is 1. W700 with i
     * = 1 gives 3, and W400 with i = 0 gives 0.
     */
    fun resolveAlignmentFlags(
        i: Int,
        value: FontWeight
    ): Int {
        val inner = value >= FontWeight.W600
        val italic = if (i == 1) {
            1
        } else {
            0
        }

        if (italic != 0 && inner) {
            return 3
        }
        if (inner) {
            return 1
        }
        if (italic != 0) {
            return 2
        }

        return 0
    }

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

            // This uses the same two-stage limit as the UInt parser, with Long bounds.
            // "18446744073709551615" parses to ULong.MAX_VALUE.
            if (java.lang.Long.compareUnsigned(k, limit) > 0) {
                if (limit != upperBound) return null

                limit = java.lang.Long.divideUnsigned(-1L, mult)
                if (java.lang.Long.compareUnsigned(k, limit) > 0) return null
            }

            val multK = k * mult
            k = (numericValue.toLong() and 0xffffffffL) + multK

            // A wrap on the last digit leaves k below multK. That is how "18446744073709551616"
            // gives null.
            if (java.lang.Long.compareUnsigned(k, multK) < 0) return null

            cursor++
        }

        return k.toULong()
    }

    @Throws(JSONException::class)
    fun parseEventBinding(jSONObject: JSONObject): EventBinding {
        // A missing required key (event_name, method, event_type, app_version or path) throws
        // JSONException.
        val applicationName = jSONObject.getString("event_name")
        // A fixed locale keeps device casing rules from changing the enum name. An unknown name
        // makes valueOf throw IllegalArgumentException, which is not a JSONException.
        val mappingMethod = jSONObject.getString("method").uppercase(Locale.ENGLISH)
        val actionType = EventBinding.MappingMethod.valueOf(mappingMethod)
        val eventType = jSONObject.getString("event_type").uppercase(Locale.ENGLISH)
        val eventActionType = EventBinding.ActionType.valueOf(eventType)
        val appVersion = jSONObject.getString("app_version")
        val jSONArray = jSONObject.getJSONArray("path")
        val arrayList = ArrayList<PathComponent>()
        var i = 0
        while (i < jSONArray.length()) {
            // Every path entry must be an object; any other entry throws.
            val optJSONObject = jSONArray.getJSONObject(i)
            arrayList.add(PathComponent(optJSONObject))
            i++
        }
        // Optional fields have defaults: path_type is "absolute", parameters is an empty list, and
        // component_id and activity_name are empty strings.
        val string = jSONObject.optString("path_type", "absolute")
        val optJSONArray = jSONObject.optJSONArray("parameters")
        val arrayList2 = ArrayList<ParameterComponent>()
        if (optJSONArray != null) {
            var i2 = 0
            while (i2 < optJSONArray.length()) {
                val parameterObject = optJSONArray.getJSONObject(i2)
                arrayList2.add(ParameterComponent(parameterObject))
                i2++
            }
        }
        val optString = jSONObject.optString("component_id")
        val optString2 = jSONObject.optString("activity_name")
        // The constructor takes path_type after component_id, not next to path.
        return EventBinding(
            applicationName,
            actionType,
            eventActionType,
            appVersion,
            arrayList,
            arrayList2,
            optString,
            string,
            optString2
        )
    }

    suspend fun awaitChannelClose(
        producerScope: ProducerScope<*>,
        func: () -> Unit
    ) {
        // The producer coroutine is its own Job. This check therefore holds only in the producer's
        // own body, not in a child coroutine.
        check(coroutineContext[Job] === producerScope) {
            "awaitClose() can only be invoked from the producer context"
        }
        try {
            // This resumes when the channel closes or is cancelled, and at once if it is already
            // closed. A channel accepts only one close handler, so a second registration throws
            // IllegalStateException.
            suspendCancellableCoroutine<Unit> { cont ->
                producerScope.invokeOnClose { cont.resume(Unit) }
            }
        } finally {
            // Runs after the close and also when the waiting coroutine is cancelled.
            func()
        }
    }

    @OptIn(DelicateCoroutinesApi::class)
    suspend fun copyBodyTo(
        content: OutgoingContent,
        log: ByteBufferChannel
    ): OutgoingContent {
        // Only the two body kinds with readable bytes are copied to log. For every kind, log is
        // closed once nothing more will be written to it.
        when (content) {
            is OutgoingContent.ByteArrayContent -> {
                val bytes = content.bytes()
                // A byte array body can be read again, so the original content is returned
                // unchanged after the copy.
                log.writeFully(bytes, 0, bytes.size)
            }

            is OutgoingContent.ReadChannelContent -> {
                // A read channel can be drained only once. Its bytes are therefore copied into a
                // new channel, and that channel becomes the body of the returned content.
                val responseChannel = ByteChannel()
                val source = content.readFrom()
                // Everything read from the body goes both to the log and to the new body.
                GlobalScope.launch(Dispatchers.Unconfined) {
                    // Each chunk goes to log first, then to the new body, so a reader that falls
                    // behind on either channel holds up both. When the loop ends or fails, both
                    // channels close with the same cause.
                    val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                    while (true) {
                        val read = source.readAvailable(buffer)
                        if (read == -1) break
                        log.writeFully(buffer, 0, read)
                        responseChannel.writeFully(buffer, 0, read)
                    }
                }.invokeOnCompletion { cause ->
                    log.close(cause)
                    responseChannel.close(cause)
                }
                return ObservedContent(content, responseChannel)
            }

            else -> {
                // Other body kinds pass through without being copied.
                log.close()
                return content
            }
        }
        log.close()
        return content
    }

    @Composable
    fun BackHandler(
        enabled: Boolean = true,
        onBack: () -> Unit
    ) {
        // The callback below is built once. It reads the latest onBack through this state instead
        // of keeping the first lambda.
        val currentOnBack by rememberUpdatedState(onBack)

        val backCallback = remember {
            object : OnBackPressedCallback(enabled) {
                override fun handleOnBackPressed() {
                    currentOnBack()
                }
            }
        }
        // Applied after each successful composition, so a change to enabled takes effect without
        // registering the callback again.
        SideEffect {
            backCallback.isEnabled = enabled
        }

        val backDispatcher = checkNotNull(LocalOnBackPressedDispatcherOwner.current) {
            "No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner"
        }.onBackPressedDispatcher
        val lifecycleOwner = LocalLifecycleOwner.current

        DisposableEffect(lifecycleOwner, backDispatcher) {
            // Tied to the lifecycle owner, the callback gets back presses only while that owner is
            // at least STARTED. A new owner or dispatcher removes the callback and adds it again.
            backDispatcher.addCallback(lifecycleOwner, backCallback)
            onDispose {
                backCallback.remove()
            }
        }
    }

    @Composable
    fun NavHostContent(
        controller: NavController,
        modifier: Modifier = Modifier,
        transitionSpec: NavTransitionSpec = DefaultTransitionSpec,
        contentAlignment: Alignment = Alignment.TopStart,
        content: @Composable (Any?) -> Unit
    ) {
        val backstack = controller.backstack
        val saveableStateHolder = rememberSaveableStateHolder()
        // A ViewModelStoreOwner must be provided; without one this throws.
        val viewModelStoreOwner = LocalViewModelStoreOwner.current!!
        val lifecycle = LocalLifecycleOwner.current.lifecycle
        val savedStateRegistry = LocalSavedStateRegistryOwner.current.savedStateRegistry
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
            NavHostState(backstack, saveableStateHolder, viewModelStoreOwner, lifecycle, savedStateRegistry, application)
        }
        // Reassigned on every composition so the state follows the controller's current backstack
        // rather than the one captured at creation.
        state.backstack = backstack

        DisposableEffect(Unit) {
            // Releases the host state when this composable leaves the composition.
            onDispose { state.onDispose() }
        }

        NavBackStackHost(state, transitionSpec, content)
    }

    @Composable
    fun SectionHeader(
        modifier: Modifier,
        value: String,
        defaultValue: String?
    ) {
        Surface(
            modifier = modifier,
            shape = MaterialTheme.shapes.large,
            color = MaterialTheme.colorScheme.primaryContainer,
            border = BorderStroke(0.5.dp, MaterialTheme.colorScheme.onBackground.copy(alpha = 0.03f))
        ) {
            Column {
                Text(text = value)
                if (defaultValue != null) {
                    Text(text = defaultValue)
                }
            }
        }
    }

    @Composable
    fun NoPromptMessage(
        word: String,
        hasPremium: Boolean
    ) {
        val context = LocalContext.current

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 22.dp)
                .imePadding(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            val linkColor = if (hasPremium) PremiumLinkColor else LinkColor

            Text(
                text = buildAnnotatedString {
                    append("There is no prompt for: ")
                    withStyle(
                        MaterialTheme.typography.bodySmall
                            .copy(color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.95f))
                            .toSpanStyle()
                    ) {
                        append(word)
                    }
                },
                modifier = Modifier.padding(bottom = 3.dp),
                color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.6f),
                style = MaterialTheme.typography.bodySmall
            )

            val subject = "I would like prompts with ".plus(word)

            val sendEmailTo = Intent()
            sendEmailTo.action = Intent.ACTION_SENDTO
            // The query values go through Uri.Builder, so the subject's spaces and symbols are
            // encoded.
            sendEmailTo.data = Uri.parse("mailto:").buildUpon()
                .appendQueryParameter("to", "feedback@app.example")
                .appendQueryParameter("subject", subject)
                .build()
            // Needed because the context here may not be an Activity.
            sendEmailTo.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            Text(
                text = buildAnnotatedString {
                    withStyle(
                        MaterialTheme.typography.bodyMedium
                            .copy(
                                color = linkColor,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold,
                                lineHeight = 23.sp
                            )
                            .toSpanStyle()
                    ) {
                        append("Click here to email us")
                    }
                    append(" if you're interested in prompts with this keyword, you'll be helping yourself and others.\n\nIt takes just 5 seconds!")
                },
                modifier = Modifier.composed { clickable { context.startActivity(sendEmailTo) } },
                color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.6f),
                style = MaterialTheme.typography.bodySmall
            )
        }
    }

    @Composable
    fun PromptListScreen(
        prompts: List<Any>,
        navToExport: (Any) -> Unit,
        onEditJournalItem: (Any) -> Unit,
        deletePrompt: (String) -> Unit,
        onExit: () -> Unit,
        search: String,
        hasPremium: Boolean
    ) {
        val keyboardController = LocalSoftwareKeyboardController.current
        val focusManager = LocalFocusManager.current

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background, RectangleShape)
        ) {
            SearchField(
                Modifier
                    .padding(horizontal = 10.dp)
                    .padding(top = 10.dp)
                    .fillMaxWidth(),
                search,
                { deletePrompt(it) },
                " Search for prompt...",
                {
                    // Clearing sets the search text to empty, then hides the keyboard and drops
                    // focus.
                    deletePrompt("")
                    keyboardController?.hide()
                    focusManager.clearFocus()
                }
            )

            // An empty list, even with an empty search, shows the message naming the search text.
            if (prompts.isNotEmpty()) {
                LazyColumn(
                    modifier = Modifier.fillMaxWidth(),
                    contentPadding = PaddingValues(top = 10.dp, bottom = 5.dp)
                ) {
                    items(prompts) { prompt ->
                        PromptRow(prompt, onExit, deletePrompt, onEditJournalItem, navToExport)
                    }
                }
            } else {
                NoPromptMessage(search, hasPremium)
            }
        }
    }

    @Composable
    fun SettingsScreen(
        navToUserTags: () -> Unit,
        showDialog: () -> Unit,
        reminderTime: String?,
        showFontDialog: () -> Unit,
        fontSize: Float,
        currentFont: ScreenState,
        onShowReminderDialog: () -> Unit,
        navToAddPrompts: () -> Unit,
        navToFAQ: () -> Unit,
        navToExportImport: () -> Unit,
        onPremiumClick: () -> Unit,
        numberOfEntries: Int,
        hasPremium: Boolean,
        navToPassCodeScreen: () -> Unit,
        hasPasscode: Boolean,
        onSendFeedback: (String) -> Unit,
        onRequestFeature: (String) -> Unit,
        isLifetime: Boolean,
        themeName: String?,
        showThemeDialog: () -> Unit
    ) {
        val context = LocalContext.current

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            SettingsItem(
                title = "App version",
                secondaryTitle = "1.2.9"
            )

            SettingsItem(
                title = "App Theme",
                onClick = showThemeDialog,
                secondaryTitle = themeName
            )

            SettingsItem(
                title = "Share feedback / Contact us",
                onClick = { onSendFeedback("") }
            )

            SettingsItem(
                title = "Request feature",
                onClick = { onRequestFeature("") }
            )

            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.putExtra(
                Intent.EXTRA_TEXT,
                "https://play.google.com/store/apps/details?id=com.example.journal"
            )

            sendIntent.type = "text/plain"
            val title = "Invite a friend with"
            // The chooser is built on each composition and started from the row's click.
            val shareIntent = Intent.createChooser(sendIntent, title)

            SettingsItem(
                title = "Invite a friend",
                onClick = { context.startActivity(shareIntent) }
            )

            // With spacedBy(16.dp), a near-zero spacer adds a second gap, which separates groups
            // of rows.
            Spacer(modifier = Modifier.height(0.1.dp))

            // Counts from the previous value to the new one over 500 ms instead of jumping.
            val animatedEntries by animateIntAsState(
                targetValue = numberOfEntries,
                animationSpec = tween(500),
                label = "animateNumberOfEntries"
            )

            SettingsItem(
                title = "Journal entries",
                secondaryTitle = animatedEntries.toString()
            )

            SettingsItem(
                title = "Journal tags",
                onClick = { navToUserTags() }
            )

            SettingsItem(
                title = "Passcode",
                onClick = navToPassCodeScreen,
                secondaryTitle = if (hasPasscode) "Active" else null,
                startAlignment = if (hasPasscode) {
                    MaterialTheme.colorScheme.primary
                } else {
                    MaterialTheme.colorScheme.onBackground.copy(alpha = 0.6f)
                }
            )

            Spacer(modifier = Modifier.height(0.1.dp))

            val premiumStatus = if (isLifetime) "Lifetime" else if (hasPremium) "Active" else null

            // For lifetime owners this row does nothing when clicked.
            SettingsItem(
                title = "Premium",
                onClick = {
                    if (!isLifetime) {
                        onPremiumClick()
                    }
                },
                secondaryTitle = premiumStatus,
                startAlignment = if (premiumStatus == null) {
                    MaterialTheme.colorScheme.onBackground.copy(alpha = 0.6f)
                } else {
                    MaterialTheme.colorScheme.primary
                }
            )

            // Only an active, non-lifetime subscription shows a cancel row.
            if (!isLifetime && hasPremium) {
                SettingsItem(
                    title = "Cancel Subscription",
                    onClick = { openSubscriptions(context) }
                )
            }

            Spacer(modifier = Modifier.height(0.1.dp))

            SettingsItem(
                title = "Font size",
                onClick = { showDialog() },
                width = fontSize
            )

            SettingsItem(
                title = "Font",
                onClick = { showFontDialog() },
                secondaryTitle = currentFont.name
            )

            SettingsItem(
                title = "Reminder",
                onClick = { onShowReminderDialog() },
                secondaryTitle = if (reminderTime != null) "at ".plus(reminderTime) else "No reminder"
            )

            Spacer(modifier = Modifier.height(0.1.dp))

            if (hasPremium) {
                SettingsItem(
                    title = "Add prompts",
                    onClick = { navToAddPrompts() }
                )
            }

            SettingsItem(
                title = "Rate the app",
                onClick = { rateApp(context) }
            )

            SettingsItem(
                title = "Frequently Asked Question",
                onClick = { navToFAQ() }
            )

            val uriHandler = LocalUriHandler.current

            SettingsItem(
                title = "Privacy policy",
                onClick = { openPrivacyPolicy(uriHandler) }
            )
        }
    }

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

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun MainScreen(
        navToUserTags: () -> Unit,
        navToAddPrompts: () -> Unit,
        navToFAQ: () -> Unit,
        viewModel: HomeViewModel3,
        navToHome: () -> Unit,
        navToPack: () -> Unit,
        navToSearch: () -> Unit,
        navToExportImport: () -> Unit,
        navToPremium: () -> Unit,
        navToPasscode: () -> Unit
    ) {
        // Keyed on a constant, so settings load once each time this enters composition, not on
        // every recomposition.
        LaunchedEffect(true) {
            viewModel.loadSettings()
        }

        val context = LocalContext.current
        val fontSize by viewModel.fontSize.collectAsState()
        val currentFont by viewModel.currentFont.collectAsState()
        val reminderTime by viewModel.reminderTime.collectAsState()
        val entriesCount by viewModel.entriesCount.collectAsState()

        var showFontSizeDialog by remember { mutableStateOf(false) }
        var showFontDialog by remember { mutableStateOf(false) }
        var showReminderDialog by remember { mutableStateOf(false) }
        var showThemeDialog by remember { mutableStateOf(false) }
        // POST_NOTIFICATIONS is a runtime permission only from API 33. Earlier versions treat it
        // as granted.
        var hasNotificationPermission by remember {
            mutableStateOf(
                if (Build.VERSION.SDK_INT >= 33) {
                    ContextCompat.checkSelfPermission(
                        context,
                        "android.permission.POST_NOTIFICATIONS"
                    ) == PackageManager.PERMISSION_GRANTED
                } else {
                    true
                }
            )
        }

        val permissionLauncher = rememberLauncherForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            hasNotificationPermission = isGranted
            // A grant opens the reminder dialog right away, and a denial leaves it closed.
            if (isGranted) {
                showReminderDialog = true
            }
        }

        // The reminder is stored as "hour:minute"; without one the picker starts at 16:00.
        val hour = reminderTime?.split(":")?.firstOrNull()?.toInt() ?: 16
        // toInt throws on a non-numeric part. Without a colon, hour and minute both come from the
        // whole string. "7:05" gives 7 and 5.
        val minute = reminderTime?.split(":")?.lastOrNull()?.toInt() ?: 0
        // The picker takes these values only on first composition. A later change to reminderTime
        // does not move it.
        val timePickerState = rememberTimePickerState(initialHour = hour, initialMinute = minute)

        // At most one dialog shows, chosen in this order: font size, font, reminder, feedback,
        // theme.
        if (showFontSizeDialog) {
            FontSizeDialog(
                { showFontSizeDialog = false },
                fontSize,
                { viewModel.updateFontSize(it) }
            )
        } else if (showFontDialog) {
            val font by viewModel.currentFont.collectAsState()
            val isPremium by viewModel.hasPremium.collectAsState()
            FontDialog(
                { showFontDialog = false },
                font,
                { viewModel.updateFont(it) },
                isPremium,
                navToPremium
            )
        } else if (showReminderDialog) {
            ReminderDialog(
                { showReminderDialog = false },
                timePickerState,
                { viewModel.setReminder(timePickerState.hour, timePickerState.minute) },
                { viewModel.removeReminder() }
            )
        } else if (viewModel.feedbackState.isVisible) {
            FeedbackDialog(
                viewModel.feedbackState.type.title,
                viewModel.feedbackState.text,
                viewModel::onFeedbackInput,
                { viewModel.dismissFeedback() },
                { viewModel.sendFeedback() },
                viewModel.feedbackState.isSending,
                viewModel.feedbackState.isSent
            )
        } else if (showThemeDialog) {
            ThemeDialog(
                viewModel.theme.value,
                viewModel::updateTheme,
                { showThemeDialog = false }
            )
        }

        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            // The bottom padding keeps the last rows clear of the navigation bar, which is drawn
            // over the list.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(top = 15.dp, bottom = 65.dp)
            ) {
                item {
                    SettingsScreen(
                        navToUserTags = navToUserTags,
                        showDialog = { showFontSizeDialog = true },
                        reminderTime = reminderTime,
                        showFontDialog = { showFontDialog = true },
                        fontSize = fontSize,
                        currentFont = currentFont,
                        onShowReminderDialog = {
                            if (hasNotificationPermission) {
                                // Without the permission, the system prompt comes first, and the
                                // launcher result opens the dialog on a grant.
                                showReminderDialog = true
                            } else {
                                permissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
                            }
                        },
                        navToAddPrompts = navToAddPrompts,
                        navToFAQ = navToFAQ,
                        navToExportImport = navToExportImport,
                        onPremiumClick = navToPremium,
                        numberOfEntries = entriesCount,
                        hasPremium = viewModel.hasPremium.value,
                        navToPassCodeScreen = navToPasscode,
                        hasPasscode = viewModel.hasPasscode.value,
                        onSendFeedback = { viewModel.openFeedback(it) },
                        onRequestFeature = { viewModel.openFeedback(it) },
                        isLifetime = viewModel.isLifetime.value,
                        themeName = viewModel.theme.value,
                        showThemeDialog = { showThemeDialog = true }
                    )
                }
            }

            BottomNavigationBar(
                modifier = Modifier.align(Alignment.BottomCenter),
                selectedItem = NavItem.SETTINGS,
                onHomeClick = { navToHome() },
                onSearchClick = { navToSearch() },
                onPackClick = { navToPack() }
            )
        }
    }
}
