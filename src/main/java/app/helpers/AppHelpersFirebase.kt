/*
 * Checks whether a value may serve as a priority and returns it in node form. validatePriority
 * converts the value through Q2.J_2.f with G5.i.o as the second argument and replaces a G5.k_2
 * result by a G5.h_2 holding its m as a double. It then asks isEmptyPriority whether the node is
 * acceptable and throws u5.b_2 if not.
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
object AppHelpersFirebase {
        /**
         * True only when node.b() is empty and the node is either empty itself or one of G5.h_2,
         * G5.p_2 or G5.g_2. Any other node type fails even with an empty b().
         */
        @JvmStatic fun isEmptyPriority(node: G5.n_2): Boolean =
            node.b().isEmpty() && (node.isEmpty() || node is G5.h_2 || node is G5.p_2 || node is G5.g_2)

        /**
         * path is used only to word the error; with a null path the message starts with Node
         * instead of the path.
         */
        @JvmStatic fun validatePriority(path: z5.d_2?, value: Any?): G5.n_2 {
            val empty = G5.i.o
            var node = Q2.J_2.f(value, empty)
            // Without this step a G5.k_2 result would fail the type check in isEmptyPriority. Its
            // m becomes a double, so 5 turns into 5.0, and the same G5.i.o is passed as the second
            // argument.
            if (node is G5.k_2) {
                node = G5.h_2(node.m.toDouble(), empty)
            }
            if (!isEmptyPriority(node)) {
                throw u5.b_2(
                    V3.c_2.r(
                        StringBuilder(), if (path != null) "Path '$path'" else "Node",
                        " contains invalid priority: Must be a string, double, ServerValue, or null"
                    )
                )
            }
            // Callers receive the converted node, so a G5.k_2 result comes back as a G5.h_2.
            return node
        }

}
