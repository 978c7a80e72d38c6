/*
 * Two static helpers built around a channel type from the io.ktor.utils.io package. The first
 * suspends while reading the channel and returns a Serializable. The second assembles an R6.a_2
 * from a call's l field, then fills its m and n fields from the call's d() and e() results and the
 * given content. The helpers share no state, and each works only on its arguments.
 */
package app.helpers

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.util.LongSparseArray
import android.view.translation.TranslationResponseValue
import android.view.translation.ViewTranslationResponse
import androidx.compose.foundation.layout.FillElement
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.work.impl.WorkDatabase
import androidx.work.impl.background.systemjob.SystemJobService
import collection.AddButtonContent
import collection.AddButtonRestart
import collection.ClickAction
import collection.ClickableLabelContent
import collection.ClickableLabelRestart
import collection.CollectionCallback
import collection.CollectionEditorRestart
import collection.CollectionHeaderContent
import collection.CollectionHeaderRestart
import collection.CollectionListContent
import collection.ColorGridContent
import collection.ColorSelectorRestart
import collection.EditorAction
import collection.EditorFieldSetter
import collection.FocusRequestEffect
import collection.KeyboardDoneAction
import collection.LifecycleObserverEffect
import collection.LoadCollectionEffect
import collection.NavigationEventHandler
import components.FocusOnStartEffect
import components.HintDecoration
import components.HintedTextFieldRestart
import components.MainScreenNavContent
import components.TextFieldSync
import components.TextFieldValueChange
import app.journal.state.CollectionState
import entities.CollectionRef
import app.command.MainKey
import app.command.NavigationKey
import navigation.OnboardingKey
import navigation.OnboardingScreenRestart
import onboarding.BoldMarkupTextRestart
import app.onboarding.OnboardingViewModel
import palette.CollectionColorSet
import viewmodels.CollectionEditorViewModel
import app.journal.MainScreenViewModel
import app.journal.ReflectionViewModel
import java.io.Closeable
import java.io.IOException
import java.io.Serializable
import kotlin.math.abs
import kotlin.math.pow
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONStringer

/**
 * Declarations moved unchanged out of AppHelpers' companion object; this file stays out of the build
 * (see the README's list of sources left out of the build).
 */
object AppHelpersKtor {
        /**
         * Suspends while y3.i.A reads from the channel. Its result is cast to j7.d_2 before
         * v3.k_2.M turns it into the returned Serializable, so a result of any other type fails
         * with ClassCastException.
         */
        @JvmStatic suspend fun receiveFromChannel(channel: io.ktor.utils.io.t_2): Serializable =
            v3.k_2.M(y3.i.A(channel) as j7.d_2)

        /**
         * The returned object is created first and then handed to the constructors of both field
         * values, so J6.g_2 and R6.b_2 each receive it before its m and n fields are set.
         */
        @JvmStatic fun buildHttpRequest(call: J6.c_2, content: io.ktor.utils.io.t_2): R6.a_2 {
            val client = call.l
            val httpRequestData = R6.a_2(client)
            val request = call.d()
            // m is assigned before n, so the object R6.b_2 receives already holds m but not yet n.
            httpRequestData.m = J6.g_2(httpRequestData, request)
            val response = call.e()
            // content is not read here; it only goes into R6.b_2 together with the result of
            // call.e().
            httpRequestData.n = R6.b_2(httpRequestData, content, response)
            return httpRequestData
        }

}
