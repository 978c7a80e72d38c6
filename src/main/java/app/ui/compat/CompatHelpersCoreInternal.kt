/*
 * Provides API-level fallbacks for text views: wrapping action-mode callbacks, filtering pre-IME
 * key events through per-view tag state, and building text layout parameters from a TextView's
 * settings. On API 28 and above each method returns its input, returns false or delegates, without
 * running the fallback code.
 */
package app.ui.compat

import A8.k1_2
import A8.l1_2
import A8.m1_2
import A8.n1_2
import A8.o1_2
import A8.p1_2
import A8.q1_2
import A8.u1_2
import H0.S0_2
import S.L2_2
import S.l3_2
import S.m3_2
import V.X0_2
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.icu.text.DecimalFormatSymbols
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Trace
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.util.SparseArray
import android.util.TypedValue
import android.view.ActionMode
import android.view.KeyEvent
import android.view.View
import android.view.ViewStructure
import android.view.autofill.AutofillId
import android.view.autofill.AutofillValue
import android.widget.EdgeEffect
import android.widget.RemoteViews
import android.widget.TextView
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import chat.ChatResponse
import errors.RequestError
import java.io.EOFException
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.nio.charset.Charset
import kotlin.math.abs
import tags.TagsViewModel

object CompatHelpersCoreInternal {

    /**
     * Returns callback unchanged on API 28 and higher, when it is null, or when it is already an
     * H1.l_2, so no callback is wrapped twice. Otherwise it wraps the callback together with the
     * TextView.
     */
    fun wrapActionCallback(callback: ActionMode.Callback?, textView: TextView): ActionMode.Callback? {
        if (Build.VERSION.SDK_INT > 27 || callback is H1.l_2 || callback == null) {
            return callback
        }
        return H1.l_2(callback, textView)
    }

    /**
     * Returns true when the SparseArray in the view's tag state holds an entry for the event's key
     * code. Returns false on API 28 and higher, when no entry exists, and when the same event
     * object arrives again.
     */
    fun handlePreImeKey(view: View, event: KeyEvent): Boolean {
        if (Build.VERSION.SDK_INT < 28) {
            var state = view.getTag(2131296816) as E1.M_2?
            var reference: Reference<*>? = null
            if (state == null) {
                state = E1.M_2()
                state.a = null
                state.b = null
                state.c = null
                view.setTag(2131296816, state)
            }
            // state.c weakly holds the last handled event. A repeated dispatch of that same object
            // is matched by identity and skips the map entirely.
            val lastEvent = state.c
            if (lastEvent == null || lastEvent.get() !== event) {
                state.c = WeakReference(event)
                if (state.b == null) {
                    state.b = SparseArray()
                }
                val map = state.b
                // For action 1 the entry is removed as it is read, so later events with that key
                // code no longer find it.
                if (event.action == 1) {
                    val index = map.indexOfKey(event.keyCode)
                    if (index >= 0) {
                        reference = map.valueAt(index) as WeakReference<*>
                        map.removeAt(index)
                    }
                }
                if (reference == null) {
                    reference = map.get(event.keyCode) as WeakReference<*>?
                }
                // Returns true whenever an entry was found, even if its view has been collected or
                // detached.
                if (reference != null) {
                    val target = reference.get() as View?
                    if (target != null && target.isAttachedToWindow) {
                        val listeners = target.getTag(2131296817) as ArrayList<*>?
                        if (listeners != null) {
                            val last = listeners.size - 1
                            if (last >= 0) {
                                throw ClassCastException()
                            }
                        }
                    }
                    return true
                }
            }
        }
        return false
    }

    /**
     * On API 28 and higher this delegates to E1.h_2.n. Below that it uses the view's paint, break
     * strategy and hyphenation frequency. A password transformation forces LTR; otherwise the
     * direction comes from textDirection.
     */
    fun createTextLayoutParams(view: l.F_2): C1.d_2 {
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= 28) {
            return C1.d_2(E1.h_2.n(view))
        }
        // A copy, so changes to the returned paint leave the view's own paint as it was.
        val paint = TextPaint(view.paint)
        var heuristic: TextDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR
        val breakStrategy = view.breakStrategy
        val hyphenation = view.hyphenationFrequency
        val method = view.transformationMethod
        if (method is PasswordTransformationMethod) {
            heuristic = TextDirectionHeuristics.LTR
        } else if (sdk >= 28 && (view.inputType and 0xF) == 3) {
            val digits = E1.h_2.c(DecimalFormatSymbols.getInstance(view.textLocale))
            val directionality = Character.getDirectionality(digits[0].codePointAt(0))
            heuristic = if (directionality != 1.toByte() && directionality != 2.toByte()) {
                TextDirectionHeuristics.LTR
            } else {
                TextDirectionHeuristics.RTL
            }
        } else {
            // textDirection values 2 to 7 map to fixed heuristics, and 6 keeps FIRSTSTRONG_LTR.
            // Any other value gives FIRSTSTRONG_RTL when layoutDirection is 1 and FIRSTSTRONG_LTR
            // otherwise.
            val rtl = view.layoutDirection == 1
            val direction = view.textDirection
            heuristic = if (direction == 2) {
                TextDirectionHeuristics.ANYRTL_LTR
            } else if (direction == 3) {
                TextDirectionHeuristics.LTR
            } else if (direction == 4) {
                TextDirectionHeuristics.RTL
            } else if (direction == 5) {
                TextDirectionHeuristics.LOCALE
            } else if (direction == 6) {
                heuristic
            } else if (direction == 7) {
                TextDirectionHeuristics.FIRSTSTRONG_RTL
            } else {
                if (rtl) TextDirectionHeuristics.FIRSTSTRONG_RTL else heuristic
            }
        }
        return C1.d_2(paint, heuristic, breakStrategy, hyphenation)
    }
}
