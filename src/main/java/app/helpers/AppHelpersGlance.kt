/*
 * Emits a text element with text, modifier, style and a line limit through the composer passed in,
 * then stores a restart callback for the same arguments. GlanceText either takes the early branch,
 * which keeps the given modifier and line limit, or runs the full branch, which may replace them
 * with defaults. The full branch also checks the type of composer.a, writes text, modifier and
 * style under their h2.f_2 keys, and writes the line limit only when needed. The values handed to
 * the restart callback are the ones left after this choice.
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
object AppHelpersGlance {
        @JvmStatic
        fun GlanceText(
            text: String?, glanceModifier: X1.j_2?, style: h2.g_2?, maxLines: Int,
            composer: V.p_2, changed: Int
        ) {
            var lines = maxLines
            composer.V(-192911377)
            val modifier: X1.j_2?
            if ((((if (composer.g(text)) 4 else 2) or changed or 0x30 or (if (composer.g(style)) 256 else 128) or 0xc00)
                    and 0x493) == 1170 && composer.x()
            ) {
                composer.N()
                modifier = glanceModifier
            } else {
                composer.P()
                // The given modifier and maxLines survive only when bit 0 of changed is set and
                // composer.w() is false. Otherwise they become X1.j_2.a and Int.MAX_VALUE.
                if ((changed and 1) != 0 && !composer.w()) {
                    composer.N()
                    modifier = glanceModifier
                } else {
                    modifier = X1.j_2.a
                    lines = Int.MAX_VALUE
                }
                composer.q()
                composer.U(-1115894518)
                composer.U(1886828752)
                // composer.a must be an X1.a_2. Anything else ends in a NullPointerException here.
                if (composer.a !is X1.a_2) {
                    V.b_2.s()
                    throw NullPointerException()
                }
                composer.O(125, 1, null, null)
                composer.q = true
                if (composer.O) {
                    composer.l(X1.e_2(0, 5))
                } else {
                    composer.h0()
                }
                V.b_2.z(h2.f_2.m, composer, text)
                V.b_2.z(h2.f_2.n, composer, modifier)
                V.b_2.z(h2.f_2.o, composer, style)
                val setMaxLines = h2.f_2.p
                // maxLines is written only on insertion or when it differs from the remembered
                // value.
                if (composer.O || composer.H() != lines) {
                    composer.e0(lines)
                    composer.c(lines, setMaxLines)
                }
                composer.p(true)
                composer.p(false)
                composer.p(false)
            }
            val scope = composer.r()
            // A null scope means no restart callback is stored. Otherwise the callback captures
            // the possibly defaulted modifier and lines rather than the arguments as passed in.
            if (scope != null) {
                scope.d = E0.a0_2(text, modifier, style, lines, changed, 9)
            }
        }

}
