/*
 * Emits a Glance node through the composer and turns a Glance modifier chain into RemoteViews
 * calls. renderContent creates one node from e2.d_2.l, sets the modifier and options on it, and
 * runs content inside it. applyGlanceRemoteViews folds the modifier into reference holders, then
 * applies size, click action, corner radius, padding and visibility to the view id from viewDef.
 * Size goes through applyWidthModifier and applyHeightModifier, which check the value against the
 * API level.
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

object CompatHelpersGlance {

    /**
     * Skips the body when the change bits masked with 0x93 equal 146 and composer.x() allows it.
     * For example, both composer.g calls false give 2 or 16 = 18; with bit 128 in changed the
     * result is 146, so nothing is emitted.
     */
    fun renderContent(modifier: X1.l_2, options: e2.c_2, content: d0.d_2, composer: V.p_2, changed: Int) {
        composer.V(1959221577)
        if ((((if (composer.g(modifier)) 4 else 2) or changed or (if (composer.g(options)) 32 else 16)) and 0x93) == 146 &&
            composer.x()
        ) {
            composer.N()
        } else {
            val factory = e2.d_2.l
            composer.U(578571862)
            composer.U(-548224868)
            // A node can be emitted only into a composer whose a is an X1.a_2; any other composer
            // throws.
            if (composer.a !is X1.a_2) {
                V.b_2.s()
                throw NullPointerException()
            }
            composer.O(125, 1, null, null)
            composer.q = true
            // When composer.O is set, a node is created from the factory; otherwise h0() is called
            // instead. Both paths then set modifier and options.
            if (composer.O) {
                composer.l(factory)
            } else {
                composer.h0()
            }
            V.b_2.z(e2.e_2.m, composer, modifier)
            V.b_2.z(e2.e_2.n, composer, options)
            content.invoke(composer, 6)
            composer.p(true)
            composer.p(false)
            composer.p(false)
        }
        // Runs on both paths: when r() returns a scope, its d receives an H0.X_2 built from the
        // same arguments.
        val scope = composer.r()
        if (scope != null) {
            scope.d = H0.X_2(modifier, options, content, changed, 6)
        }
    }

    /**
     * The fold with S.e0_2 writes each recognised modifier into one of the z_2 holders. Visibility
     * starts as Visible, so a chain without a visibility modifier still ends with 0 set on the
     * view.
     */
    fun applyGlanceRemoteViews(
        translationContext: Z1.G0_2,
        views: RemoteViews,
        modifier: X1.l_2,
        viewDef: Z1.f0_2
    ) {
        val context = translationContext.a
        val widthRef = kotlin.jvm.internal.z_2()
        val heightRef = kotlin.jvm.internal.z_2()
        val paddingRef = kotlin.jvm.internal.z_2()
        val cornerRadiusRef = kotlin.jvm.internal.z_2()
        val visibilityRef = kotlin.jvm.internal.z_2()
        visibilityRef.l = X1.m_2.Visible
        val actionRef = kotlin.jvm.internal.z_2()
        val ignoredModifierRef = kotlin.jvm.internal.z_2()
        val rejectedModifierRef = kotlin.jvm.internal.z_2()
        val unsupportedModifierRef = kotlin.jvm.internal.z_2()
        modifier.a(
            n7.C_2.a,
            S.e0_2(
                actionRef, widthRef, heightRef, context, views, viewDef, paddingRef, visibilityRef,
                cornerRadiusRef, translationContext, rejectedModifierRef, ignoredModifierRef, unsupportedModifierRef
            )
        )
        val width = widthRef.l as e2.m_2?
        val height = heightRef.l as e2.j_2?
        val layoutId = viewDef.b
        val viewId = viewDef.a
        // A layoutId of -1 applies the sizes directly to the view. Any other value is refused on
        // API 31 and higher with an IllegalStateException.
        if (layoutId == -1) {
            if (width != null) {
                applyWidthModifier(views, width, viewId)
            }
            if (height != null) {
                applyHeightModifier(views, height, viewId)
            }
        } else {
            if (Build.VERSION.SDK_INT >= 31) {
                throw IllegalStateException("There is currently no valid use case where a complex view is used on Android S")
            }
            val wrap = i2.d_2.a
            val widthDimension: i2.d_2? = if (width != null) wrap else null
            val heightDimension: i2.d_2? = if (height != null) wrap else null
            if (validateDimension(widthDimension) || validateDimension(heightDimension)) {
                val hasWidth = widthDimension != null
                val hasHeight = heightDimension != null
                y0.c_2.B(
                    views, translationContext, 2131296770,
                    if (hasWidth && hasHeight) 2131494149 else if (hasWidth) 2131494150 else if (hasHeight) 2131494151 else 2131494152,
                    null
                )
                val expand = i2.e_2.a
                val match = i2.c_2.a
                if (!((widthDimension as Any?) == match || widthDimension == wrap ||
                        (widthDimension as Any?) == expand || widthDimension == null)
                ) {
                    throw NoWhenBranchMatchedException()
                }
                if (!((heightDimension as Any?) == match || heightDimension == wrap ||
                        (heightDimension as Any?) == expand || heightDimension == null)
                ) {
                    throw NoWhenBranchMatchedException()
                }
            }
        }
        val action = actionRef.l as Y1.b_2?
        if (action != null) {
            val clickAction = action.a
            // The click target is translationContext.m when set, else the view id. A fill-in
            // intent is attached when translationContext.f is true, otherwise a pending intent.
            // Any exception here is logged, and padding and visibility are still applied.
            val targetId = translationContext.m ?: viewId
            try {
                if (translationContext.f) {
                    views.setOnClickFillInIntent(targetId, a2.f_2.b(clickAction, translationContext, targetId, a2.c_2.m))
                } else {
                    views.setOnClickPendingIntent(targetId, a2.f_2.c(clickAction, translationContext, targetId, a2.c_2.n))
                }
            } catch (e: Throwable) {
                Log.e("GlanceAppWidget", "Unrecognized Action: $clickAction", e)
            }
        }
        val cornerRadius = cornerRadiusRef.l as i2.f_2?
        if (cornerRadius != null) {
            // Applied only on API 31 and higher; earlier levels log a warning and skip it.
            if (Build.VERSION.SDK_INT >= 31) {
                Z1.r_2.a.a(views, viewId, cornerRadius)
            } else {
                Log.w("GlanceAppWidget", "Cannot set the rounded corner of views before Api 31.")
            }
        }
        val padding = paddingRef.l as e2.l_2?
        if (padding != null) {
            val resources = context.resources
            // Each side is l(side.b, resources) plus side.a, so the resource-based part and the
            // fixed part add up.
            val left = padding.a
            val leftDp = v3.h_2.l(left.b, resources) + left.a
            val start = padding.b
            val startDp = v3.h_2.l(start.b, resources) + start.a
            val top = padding.c
            val topDp = v3.h_2.l(top.b, resources) + top.a
            val right = padding.d
            val rightDp = v3.h_2.l(right.b, resources) + right.a
            val end = padding.e
            val endDp = v3.h_2.l(end.b, resources) + end.a
            val bottom = padding.f
            val bottomDp = v3.h_2.l(bottom.b, resources) + bottom.a
            val isRtl = translationContext.c
            // Start and end paddings resolve to left or right depending on layout direction
            val totalLeft = leftDp + (if (isRtl) endDp else startDp)
            val totalRight = rightDp + (if (!isRtl) endDp else startDp)
            val displayMetrics = context.resources.displayMetrics
            // Example: left 4, start 8, right 2, end 6 gives left 12 and right 8, or 10 and 10
            // when isRtl is true. Each total is converted with the display metrics and truncated
            // by toInt().
            val leftPx = TypedValue.applyDimension(1, totalLeft, displayMetrics).toInt()
            val topPx = TypedValue.applyDimension(1, topDp, displayMetrics).toInt()
            val rightPx = TypedValue.applyDimension(1, totalRight, displayMetrics).toInt()
            val bottomPx = TypedValue.applyDimension(1, bottomDp, displayMetrics).toInt()
            views.setViewPadding(viewDef.a, leftPx, topPx, rightPx, bottomPx)
        }
        if (rejectedModifierRef.l != null) {
            throw ClassCastException()
        }
        ignoredModifierRef.l as Z1.C_2?
        if (unsupportedModifierRef.l != null) {
            throw ClassCastException()
        }
        // Ordinals 0, 1 and 2 become 0, 4 and 8, and visibility is set on every call.
        val visibility = when ((visibilityRef.l as X1.m_2).ordinal) {
            0 -> 0
            1 -> 4
            2 -> 8
            else -> throw NoWhenBranchMatchedException()
        }
        views.setViewVisibility(viewId, visibility)
    }

    /**
     * Below API 31, expand, wrap and match pass without being set, and any other value throws. On
     * APIs 31 and 32, expand and match are skipped and all other values are set through
     * Z1.r_2.a.b. From API 33 every value is set. For example, on API 32 match sets nothing while
     * wrap is set.
     */
    fun applyHeightModifier(remoteViews: RemoteViews, heightModifier: e2.j_2, viewId: Int) {
        val wrap = i2.d_2.a
        val height = heightModifier.a
        val sdk = Build.VERSION.SDK_INT
        val match = i2.c_2.a
        val expand = i2.e_2.a
        if (sdk < 31) {
            val valid = o7.k_2.I0(arrayOf<i2.f_2>(expand, wrap, match))
            if (!valid.contains(height)) {
                throw IllegalArgumentException("Using a height of $height requires a complex layout before API 31")
            }
        } else if (sdk >= 33 || !o7.k_2.I0(arrayOf<i2.f_2>(expand, match)).contains(height)) {
            Z1.r_2.a.b(remoteViews, viewId, height)
        }
    }

    /**
     * Same rules as applyHeightModifier, applied to width through Z1.r_2.a.c. Before API 31 the
     * exception message names the rejected width.
     */
    fun applyWidthModifier(remoteViews: RemoteViews, widthModifier: e2.m_2, viewId: Int) {
        val wrap = i2.d_2.a
        val width = widthModifier.a
        val sdk = Build.VERSION.SDK_INT
        val match = i2.c_2.a
        val expand = i2.e_2.a
        if (sdk < 31) {
            val valid = o7.k_2.I0(arrayOf<i2.f_2>(expand, wrap, match))
            if (!valid.contains(width)) {
                throw IllegalArgumentException("Using a width of $width requires a complex layout before API 31")
            }
        } else if (sdk >= 33 || !o7.k_2.I0(arrayOf<i2.f_2>(expand, match)).contains(width)) {
            Z1.r_2.a.c(remoteViews, viewId, width)
        }
    }

    /**
     * Accepts only match, wrap, expand or null, and throws NoWhenBranchMatchedException for
     * anything else.
     */
    fun validateDimension(dimension: i2.d_2?): Boolean {
        if (!((dimension as Any?) == i2.c_2.a || dimension == i2.d_2.a ||
                (dimension as Any?) == i2.e_2.a || dimension == null)
        ) {
            throw NoWhenBranchMatchedException()
        }
        return false
    }
}
