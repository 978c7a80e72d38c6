/*
 * Turns raw Graph API HTTP replies into GraphResponse objects, builds failure responses for whole
 * request lists, and reads codeless event-binding JSON into EventBinding objects. A reply flows
 * from parseResponses, which reads the stream and lines the JSON up with the batch by position,
 * into parseSingleResponse once per element, which decides between an error, an object or array
 * body, or a JSON null. createRequests is the path taken when no reply can be parsed at all,
 * giving every request the same failure. parseSingleResponse also writes shared SDK state: on
 * certain token errors it clears or expires the token held by AccessTokenManager.
 * parseEventBinding stands apart and touches no shared state.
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
object AppComposablesFacebook {
    /**
     * Returns one GraphResponse per request, in batch order, or throws FacebookException when the
     * reply cannot be paired with the batch. Reading can throw IOException, and a body that is not
     * valid JSON throws JSONException out of this method before any response is built. For
     * example, a batch of 3 and a reply array of 3 elements gives 3 responses, while a reply array
     * of 2 throws.
     */
    @Throws(IOException::class, JSONException::class)
    fun parseResponses(
        inputStream: InputStream?,
        httpURLConnection: HttpURLConnection,
        graphRequestBatch: GraphRequestBatch
    ): ArrayList<GraphResponse> {
        // The whole body is read into memory as one string, which is logged in full only when the
        // SDK's INCLUDE_RAW_RESPONSES behaviour is enabled.
        val result: String = Utility.readStreamToString(inputStream)

        Logger.log(
            LoggingBehavior.INCLUDE_RAW_RESPONSES,
            "Response",
            "Response (raw)\n  Size: %d\n  Response:\n%s\n",
            result.length,
            result
        )

        // nextValue reads a single top-level JSON value, so the result may be an object, an array,
        // a string, a number or JSONObject.NULL depending on the body.
        val nextValue: Any = JSONTokener(result).nextValue()

        val size = graphRequestBatch.size

        val response = ArrayList<GraphResponse>(size)

        var jsonObject: Any

        // A single request gets back only its own body rather than a batch array of code/body
        // pairs, so it is wrapped into that shape and the loop below can treat both cases alike.
        // For example, {"id":"1"} with HTTP 200 becomes [{"body":{"id":"1"},"code":200}].
        if (size == 1) {
            val graphRequest = graphRequestBatch[0]
            try {
                // A single request's result is wrapped the way a batch result looks.
                val wrapper = JSONObject()
                wrapper.put("body", nextValue)
                // The status comes from the HTTP connection itself because a lone body carries no
                // per-request code; reading it can throw IOException, which is caught below.
                wrapper.put("code", httpURLConnection.responseCode)
                val jSONArray = JSONArray()
                jsonObject = jSONArray
                jSONArray.put(wrapper)
            } catch (e: JSONException) {
                // The wrapping failed, so the request gets an error response and the raw value is
                // kept for the positional check below.
                response.add(GraphResponse(graphRequest, httpURLConnection, FacebookRequestError(e)))
                jsonObject = nextValue
            } catch (e: IOException) {
                response.add(GraphResponse(graphRequest, httpURLConnection, FacebookRequestError(e)))
                jsonObject = nextValue
            }
        } else {
            jsonObject = nextValue
        }

        // Pairing is strictly by index: the reply must be an array with exactly as many elements
        // as the batch, and element i is matched to request i.
        if (jsonObject is JSONArray && jsonObject.length() == size) {
            val length = jsonObject.length()
            for (i in 0 until length) {
                val graphRequest = graphRequestBatch[i]
                try {
                    val obj = jsonObject.get(i)
                    // The whole parsed body is passed along as the raw response, so any error
                    // built for one element still carries the complete reply.
                    response.add(parseSingleResponse(graphRequest, httpURLConnection, obj, nextValue))
                } catch (e: JSONException) {
                    // A bad element turns into an error response for its own request only; the
                    // remaining elements are still parsed.
                    response.add(GraphResponse(graphRequest, httpURLConnection, FacebookRequestError(e)))
                } catch (fe: FacebookException) {
                    response.add(GraphResponse(graphRequest, httpURLConnection, FacebookRequestError(fe)))
                }
            }

            // The request log includes the batch id, the raw body length and the built responses,
            // and is written only under the REQUESTS logging behaviour.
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
        // Reached when the parsed value is not an array or its length differs from the batch size,
        // for example a batch of 2 answered by a single object.
        throw FacebookException("Unexpected number of results")
    }

    /**
     * Builds one failure response per request, in list order, each with its own
     * FacebookRequestError wrapping the same exception. The connection may be null, and an empty
     * list yields an empty result.
     */
    fun createRequests(
        abstractList: AbstractList<GraphRequest>,
        httpURLConnection: HttpURLConnection?,
        error: FacebookException?
    ): ArrayList<GraphResponse> {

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

    /**
     * Decides the outcome for one batch element shaped like {"code": ..., "body": ...}. An error
     * found in the body wins first; failing that, an HTTP status outside 200 to 299 becomes an
     * error; otherwise an object or array body is returned as success. A non-object element is
     * accepted only if it is JSONObject.NULL and throws FacebookException otherwise, which
     * parseResponses turns into an error response for that request.
     */
    @Throws(JSONException::class)
    fun parseSingleResponse(
        graphRequest: GraphRequest,
        httpURLConnection: HttpURLConnection?,
        obj: Any,
        rawResponse: Any?
    ): GraphResponse {
        var result: Any = obj

        if (obj is JSONObject) {
            var facebookRequestError: FacebookRequestError? = null

            try {
                if (obj.has("code")) {
                    val code = obj.getInt("code")
                    // The body is fetched through Utility.getStringPropertyAsJSON, and only a
                    // JSONObject result is searched for error fields; array or other bodies skip
                    // straight to the status check.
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

                        // Two error shapes are recognised: a nested "error" object carrying type,
                        // message, code, sub-code, user-facing title and message and a transient
                        // flag, or flat error_code, error_msg and error_reason fields on the body
                        // itself. The flat shape has no user-facing texts or transient flag, so
                        // those stay null and false.
                        if (body.has("error")) {
                            val error = Utility.getStringPropertyAsJSON(body, "error", null) as JSONObject?
                            errorType = error?.optString("type", null)
                            errorMessage = error?.optString("message", null)
                            // A missing error object leaves the code at -1, the same default used
                            // when the field is absent.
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
                            // The HTTP status code of the element is stored alongside the API
                            // error codes, and the whole raw reply is attached.
                            facebookRequestError = FacebookRequestError(
                                code, errorCode, subErrorCode, errorType, errorMessage,
                                errorUserTitle, errorUserMessage, rawResponse, null, isTransient
                            )
                        }
                    }
                    // The status check runs only when the body reported no error. For example,
                    // code 500 with body {"id":"1"} becomes an error with HTTP status 500 and API
                    // codes -1, while any code from 200 to 299 passes.
                    if (facebookRequestError == null && (code > 299 || 200 > code)) {
                        if (obj.has("body")) {
                            Utility.getStringPropertyAsJSON(obj, "body", "FACEBOOK_NON_JSON_RESULT")
                        }
                        facebookRequestError =
                            FacebookRequestError(code, -1, -1, null, null, null, null, rawResponse, null, false)
                    }
                }
            } catch (unused: JSONException) {
                facebookRequestError = null
            }

            if (facebookRequestError != null) {
                // Every detected error is written to the Android error log before the token
                // handling below.
                Log.e("u3.D", facebookRequestError.toString())

                // 190 is an invalid OAuth token; sub-code 493 only marks it as expired.
                if (facebookRequestError.errorCode == 190) {
                    // The token is changed only when the failing request used the token that is
                    // current right now, so a failure from a request made with an older token
                    // leaves a newer login alone.
                    val accessToken = graphRequest.accessToken
                    if (accessToken != null && accessToken == AccessToken.getCurrentAccessToken()) {
                        if (facebookRequestError.subErrorCode != 493) {
                            // Any sub-code other than 493 clears the current token outright.
                            AccessTokenManager.getInstance().currentAccessToken = null
                        } else {
                            val current = AccessToken.getCurrentAccessToken()
                            // Only a token that has not yet reached its expiry is rewritten; one
                            // that is already expired is left as it is.
                            if (current != null && !Date().after(current.expires)) {
                                val token = AccessTokenManager.getInstance().currentAccessToken
                                if (token != null) {
                                    // The copy keeps the token string, ids, permissions, source
                                    // and data-access expiry, but sets both the expiry and the
                                    // last refresh time to now, so from here on the token reads as
                                    // expired.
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

                // Error responses return here, so the body of a failed element is never parsed as
                // data.
                return GraphResponse(graphRequest, httpURLConnection, facebookRequestError)
            }

            // On success an object body yields both its text and the object, and an array body
            // yields the array with no text. Any other body, such as a string, a number or a
            // missing field, falls through to the JSON null case.
            val body = Utility.getStringPropertyAsJSON(obj, "body", "FACEBOOK_NON_JSON_RESULT")

            if (body is JSONObject) {
                return GraphResponse(graphRequest, httpURLConnection, body.toString(), body)
            } else if (body is JSONArray) {
                return GraphResponse(graphRequest, httpURLConnection, null, body, null)
            }
            // For example, {"code":200,"body":true} ends here and produces a response whose raw
            // text is "null".
            result = JSONObject.NULL
        }

        // Only a JSONObject element can reach this point with JSONObject.NULL, so a bare string or
        // number element throws, naming its class in the message.
        if (result !== JSONObject.NULL) {
            throw FacebookException(
                "Got unexpected object type in response, class: ".plus(result.javaClass.simpleName)
            )
        }
        return GraphResponse(graphRequest, httpURLConnection, result.toString(), null)
    }

    /**
     * Builds an EventBinding from one codeless configuration entry. The keys event_name, method,
     * event_type, app_version and path are required, and a missing one throws JSONException. An
     * unknown method or event_type name throws IllegalArgumentException from valueOf instead,
     * which the declared JSONException does not cover.
     */
    @Throws(JSONException::class)
    fun parseEventBinding(jSONObject: JSONObject): EventBinding {
        // The event_name value is what is passed as EventBinding's first argument.
        val applicationName = jSONObject.getString("event_name")
        // The name is uppercased with Locale.ENGLISH so the enum lookup does not depend on the
        // device locale; a value such as "manual" is looked up as "MANUAL".
        val mappingMethod = jSONObject.getString("method").uppercase(Locale.ENGLISH)
        val actionType = EventBinding.MappingMethod.valueOf(mappingMethod)
        val eventType = jSONObject.getString("event_type").uppercase(Locale.ENGLISH)
        val eventActionType = EventBinding.ActionType.valueOf(eventType)
        val appVersion = jSONObject.getString("app_version")
        val jSONArray = jSONObject.getJSONArray("path")
        val arrayList = ArrayList<PathComponent>()
        var i = 0
        // Each path entry must be a JSON object, and the order of the path components follows the
        // array order.
        while (i < jSONArray.length()) {
            val optJSONObject = jSONArray.getJSONObject(i)
            arrayList.add(PathComponent(optJSONObject))
            i++
        }
        // A missing path_type defaults to "absolute".
        val string = jSONObject.optString("path_type", "absolute")
        // The parameters array is optional, and a missing one gives an empty parameter list rather
        // than an error.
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
        // optString returns an empty string, not null, when component_id or activity_name is
        // missing.
        val optString = jSONObject.optString("component_id")
        val optString2 = jSONObject.optString("activity_name")
        // The arguments are positional, and component_id is passed before path_type, so the order
        // here must match the EventBinding constructor.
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
}
