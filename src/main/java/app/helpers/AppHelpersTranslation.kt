/*
 * Writes translated text back into the UI. Each entry of a LongSparseArray of
 * ViewTranslationResponse objects is matched to the node with that key in the owner's lookup. When
 * the node's semantics hold the action stored under O0.j_2.k, that action's callback is invoked
 * with the text wrapped in R0.g_2. Entries are handled in the array's index order, and nothing is
 * returned or collected.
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
object AppHelpersTranslation {
        /**
         * Each response key is narrowed to Int for the node lookup. A missing response, value,
         * text, node, semantics node, action or callback skips that entry without error.
         */
        @JvmStatic fun applyTranslations(owner: j0.d_2, responses: LongSparseArray<*>) {
            // size is read once before the loop. An empty array means the loop body never runs.
            val size = responses.size()
            for (i in 0 until size) {
                // keyAt gives the i-th key in ascending key order, since LongSparseArray keeps its
                // keys sorted. get then fetches that key's value, and a value that is not a
                // ViewTranslationResponse throws ClassCastException at the cast.
                val key = responses.keyAt(i)
                val response = responses.get(key) as ViewTranslationResponse?
                if (response != null) {
                    // j0.b_2.c picks a single TranslationResponseValue out of the response; which
                    // one it chooses is decided there.
                    val value: TranslationResponseValue? = j0.b_2.c(response)
                    if (value != null) {
                        val text = value.text
                        if (text != null) {
                            // The Long key is narrowed with toInt(), so a key above Int.MAX_VALUE
                            // keeps only its low 32 bits. For example, 4294967297 (2^32 + 1) looks
                            // up node 1.
                            val node = owner.d().b(key.toInt()) as H0.R0_2?
                            if (node != null) {
                                val semanticsNode = node.a
                                if (semanticsNode != null) {
                                    // The action is fetched with the key O0.j_2.k through
                                    // semanticsNode.d.l.g. A non-null value that is not an O0.a_2
                                    // fails the cast rather than being skipped.
                                    val action = semanticsNode.d.l.g(O0.j_2.k) as O0.a_2?
                                    if (action != null) {
                                        val callback = action.b as B7.b_2?
                                        if (callback != null) {
                                            // text is a CharSequence, so toString() drops any
                                            // spans before the string is wrapped in R0.g_2 and
                                            // passed to the callback. The callback's result is
                                            // ignored.
                                            callback.invoke(R0.g_2(text.toString()))
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

}
