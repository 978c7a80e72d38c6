/*
 * Turns a variable number of pair objects into a Y1.f_2 that wraps an insertion-ordered map.
 * pairsToMap copies each pair's a and b into a Kotlin Pair, collects these in an array and hands
 * that array to linkedMapOf.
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
object AppHelpersDataStore {
        /**
         * Null keys and values pass through unchanged, since both sides are copied as Any?.
         */
        @JvmStatic fun pairsToMap(vararg pairs: Y1.d_2): Y1.f_2 {
            // The list is sized to the argument count, so the loop below fills it without growing.
            // An empty call yields an empty list and, in the end, an empty map.
            val list = ArrayList<Pair<Any?, Any?>>(pairs.size)
            // Each pair's key (a) and value (b) become one map entry.
            for (pair in pairs) list.add(Pair(pair.a, pair.b))
            // The spread operator in the next line takes an array, not a list, so the list is
            // converted first.
            val arr = list.toTypedArray()
            // linkedMapOf keeps argument order. On a repeated key the later value wins but the key
            // keeps its first position, so (k,1),(j,2),(k,3) gives {k=3, j=2}.
            return Y1.f_2(linkedMapOf(*arr))
        }

}
