/*
 * Both functions end by passing a value to r7.g_2.g0 and returning its i1.k_2 result; they differ
 * only in what they pass. toStateFlow wraps the given flow with k5.b_2 and the constant 4.
 * createFlowFrom first calls e5.j_2.r with 1 and "start", then builds its value with Q2.q_2 from
 * the context, the constant 1 and the block. The object holds no state, so calls need no order.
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

object CompatHelpersWork {

    fun toStateFlow(flow: M7.J_2): i1.k_2 {
        val contextual = r7.g_2.g0(k5.b_2(flow, 4))
        return contextual
    }

    fun createFlowFrom(context: r7.j_2, block: B7.d_2): i1.k_2 {
        // This call is made on every createFlowFrom call, before Q2.q_2 is invoked.
        e5.j_2.r(1, "start")
        val contextual = r7.g_2.g0(Q2.q_2(context, 1, block))
        return contextual
    }
}
