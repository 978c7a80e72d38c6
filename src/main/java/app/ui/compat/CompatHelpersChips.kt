/*
 * Renders a tag chip and an action button, each a clickable box holding one label drawn through
 * L2_2.b. Each method first folds changed, defaults and per-argument checks on composer into one
 * integer of dirty bits. When a masked compare matches and composer.x() returns true, only
 * composer.N() is called. Otherwise it resolves defaulted arguments, builds the modifier chain,
 * emits the box node and its label, and ends with composer.p(true). Both then give composer.r()'s
 * scope a value built from the resolved arguments.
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

object CompatHelpersChips {

    fun renderTagChip(
        modifier: h0.p_2,
        color: Long,
        label: String,
        onClick: Function0<Unit>,
        composer: V.p_2,
        changed: Int
    ) {
        // This is a var because the default path replaces it with the theme colour, and the
        // replaced value reaches both the label and the scope value at the end.
        var textColor = color
        composer.V(1661736140)
        // Bit 0x10 is forced on, so the compare below always sees the colour as unchanged. Both
        // branches afterwards clear the 0x70 bits, so the colour never reaches the label's flags.
        val dirtyBase = changed or 0x10
        // The label adds 256 or 128 only when changed has neither bit of 0x180 set; otherwise
        // changed's own bits stand. onClick always adds 2048 or 1024, and modifier adds no bits of
        // its own.
        val dirty = (if ((changed and 0x180) == 0) dirtyBase or (if (composer.g(label)) 256 else 128) else dirtyBase) or
            (if (composer.i(onClick)) 2048 else 1024)
        // 0x493 is 1171, and 1170 lacks only bit 1. A match therefore needs bit 1 clear, bit 2
        // from changed, 16 (always set), 128 for the label and 1024 for onClick. For example,
        // changed 2 with both checks false gives 2|16|128|1024 = 1170, a match.
        if ((dirty and 0x493) == 1170 && composer.x()) {
            composer.N()
        } else {
            composer.P()
            val dirtyDefaults: Int
            // Both branches clear the colour bits the same way. They differ only in whether
            // textColor is replaced, which happens unless bit 1 of changed is set and composer.w()
            // returns false.
            if ((changed and 1) != 0 && !composer.w()) {
                composer.N()
                dirtyDefaults = dirty and 0x70.inv()
            } else {
                // Unless default evaluation is skipped, the color passed in is replaced by the
                // theme's n color.
                textColor = (composer.k(S.A_2.a) as S.y_2).n
                dirtyDefaults = dirty and 0x70.inv()
            }
            composer.q()
            // Slot 0 gets the colour read from v3.h_2.m and slot 1 gets the theme's a colour.
            // o7.k_2.I0 turns the array into the list passed to o0.D_2.
            val colors = arrayOfNulls<o0.q_2>(2)
            val colorScheme: X0_2 = S.A_2.a
            // The derived color keeps the first component of the converted theme accent and fixes
            // the other two at 0.6 and 0.7.
            val pack = Color.pack(
                R2.v_2.B(floatArrayOf(R2.v_2.t((composer.k(colorScheme) as S.y_2).a)[0], 0.6f, 0.7f))
            )
            // Animated hue shift between the derived color and the primary color
            val animated = (v3.h_2.m(
                v.d_2.o("", composer, 0), pack, (composer.k(colorScheme) as S.y_2).a,
                v.d_2.n(v.d_2.q(1500, 2, v.y_2.b), 4), "color1", composer, 28680
            ).o.value as o0.q_2).a
            colors[0] = o0.q_2(animated)
            val accent = (composer.k(colorScheme) as S.y_2).a
            colors[1] = o0.q_2(accent)
            val brushList = o7.k_2.I0(colors)
            val gradient = o0.D_2(brushList)
            // onClick is wrapped through G8.j_2 with 5; renderActionButton uses 6 with the same
            // constructor.
            val clickable = h0.a_2.a(modifier, G8.j_2(5, onClick))
            composer.T(-2054244636)
            val gradientChanged = composer.g(gradient)
            var drawBlock = composer.H()
            // The draw block is rebuilt only when the gradient changes or on first composition.
            if (gradientChanged || drawBlock === V.k_2.a) {
                drawBlock = A8.I0(gradient, 7)
                composer.e0(drawBlock)
            }
            val onDraw = drawBlock as B7.b_2
            composer.p(false)
            val drawn = androidx.compose.ui.draw.a_2.a(clickable, onDraw)
            val measurePolicy = C.q_2.d(h0.c_2.p, false)
            val keyHash = composer.P
            val locals = composer.m()
            val materialized = h0.a_2.c(composer, drawn)
            val nodeFactory = G0.h_2.b
            composer.X()
            // composer.O picks between passing nodeFactory to composer.l and calling
            // composer.h0(). The same flag also forces the hash write in the check below.
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.h0()
            }
            V.b_2.z(G0.h_2.e, composer, measurePolicy)
            V.b_2.z(G0.h_2.d, composer, locals)
            val setHash = G0.h_2.f
            if (composer.O || composer.H() != keyHash) {
                e5.j_2.q(keyHash, composer, keyHash, setHash)
            }
            V.b_2.z(G0.h_2.c, composer, materialized)
            // The label gets 14.3 on top and 13.5 below, with no side padding. Its flags are
            // (dirtyDefaults shr 6) and 0xe, which moves the label's 256 or 128 down to 4 or 2.
            L2_2.b(
                label,
                androidx.compose.foundation.layout.a_2.o(h0.m_2.a, 0.0f, 14.3f, 0.0f, 13.5f, 5),
                textColor, 0L, 0L, null, 0L, 0, false, 0, 0, null,
                R0.M_2.a((composer.k(m3_2.a) as l3_2).h, 0L, 0L, null, null, 0L, 0L, R0.z_2(true), null, 0, 16252927),
                composer, (dirtyDefaults shr 6) and 0xe, 0, 65528
            )
            composer.p(true)
        }
        val scope = composer.r()
        if (scope != null) {
            // U8.e_2 gets the original modifier, label, onClick and changed, but the resolved
            // textColor, so after the default path it carries the theme colour rather than the
            // argument.
            scope.d = U8.e_2(modifier, textColor, label, onClick, changed)
        }
    }

    fun renderActionButton(
        modifier: h0.p_2,
        textColor: Long,
        backgroundColor: Long,
        border: w.u_2?,
        label: String,
        contentDescription: String?,
        textStyle: R0.M_2,
        onClick: Function0<Unit>,
        composer: V.p_2,
        changed: Int,
        defaults: Int
    ) {
        // These are vars because the default path may replace them from the theme, and the scope
        // value at the end receives the replaced colours.
        var resolvedTextColor = textColor
        var resolvedBackground = backgroundColor
        composer.V(553881117)
        // Each parameter claims its own bits: 4 or 2 for modifier, 32 or 16 for textColor, 256 or
        // 128 for backgroundColor, and so on. A set defaults bit makes that parameter count as
        // unchanged.
        val dirtyBase = (if ((changed and 6) == 0) (if (composer.g(modifier)) 4 else 2) or changed else changed) or
            (if ((defaults and 2) == 0 && composer.f(textColor)) 32 else 16) or
            (if ((defaults and 4) == 0 && composer.f(backgroundColor)) 256 else 128)
        // A defaulted border (bit 8) is marked 0xc00, which includes the 1024 the compare below
        // needs. Otherwise the border adds 2048 or 1024.
        val borderDefault = defaults and 8
        var dirty: Int
        var resolvedBorder: w.u_2?
        if (borderDefault != 0) {
            dirty = dirtyBase or 0xc00
            resolvedBorder = border
        } else {
            resolvedBorder = border
            dirty = dirtyBase or (if (composer.g(border)) 2048 else 1024)
        }
        // The label's bits sit in 0xe000. Default 0x10 gives 0x6000, which holds the 8192 the
        // compare wants, and a label already flagged in changed keeps changed's bits.
        val labelDefault = defaults and 0x10
        var resolvedLabel: String
        if (labelDefault != 0) {
            dirty = dirty or 0x6000
            resolvedLabel = label
        } else if ((changed and 0x6000) == 0) {
            resolvedLabel = label
            dirty = dirty or (if (composer.g(label)) 16384 else 8192)
        } else {
            resolvedLabel = label
        }
        val styleBits: Int
        var resolvedStyle: R0.M_2
        // Style bits are 1048576 or 524288. A defaulted style always gives 524288, the same value
        // as an unchanged one.
        if ((defaults and 0x40) == 0) {
            resolvedStyle = textStyle
            styleBits = if (composer.g(textStyle)) 1048576 else 524288
        } else {
            resolvedStyle = textStyle
            styleBits = 524288
        }
        var dirtyAll = dirty or styleBits or (if (composer.i(onClick)) 8388608 else 4194304)
        // 0x482493 is 4727955, and 4727954 lacks only bit 1. A match therefore needs 2, 16, 128,
        // 1024, 8192, 524288 and 4194304 all set. contentDescription adds no bit, so it never
        // affects the result. For example, defaults 0x5E with the modifier and onClick checks
        // false gives a match.
        val resolvedDescription: String?
        if ((dirtyAll and 0x482493) == 4727954 && composer.x()) {
            composer.N()
            resolvedDescription = contentDescription
        } else {
            composer.P()
            // When default evaluation is skipped, the passed values are kept and only the dirty
            // bits of defaulted parameters are cleared.
            if ((changed and 1) != 0 && !composer.w()) {
                composer.N()
                if ((defaults and 2) != 0) {
                    dirtyAll = dirtyAll and 0x70.inv()
                }
                if ((defaults and 4) != 0) {
                    dirtyAll = dirtyAll and 0x380.inv()
                }
                dirtyAll = if ((defaults and 0x40) != 0) dirtyAll and 0x380000.inv() else dirtyAll
                resolvedDescription = contentDescription
            } else {
                // Defaults bits: 2 for text color from the theme's n with 0.96, 4 for the theme
                // accent background, 8 for no border, 0x10 for "Continue", 0x20 for no content
                // description and 0x40 for the theme text style. For example, defaults 0x12 takes
                // the theme text color and the "Continue" label, and everything else from the
                // arguments.
                if ((defaults and 2) != 0) {
                    resolvedTextColor = o0.q_2.b(0.96f, (composer.k(S.A_2.a) as S.y_2).n)
                    dirtyAll = dirtyAll and 0x70.inv()
                }
                if ((defaults and 4) != 0) {
                    resolvedBackground = (composer.k(S.A_2.a) as S.y_2).a
                    dirtyAll = dirtyAll and 0x380.inv()
                }
                var description: String? = null
                if (borderDefault != 0) {
                    // With bit 8 set, the passed border is dropped even when it is non-null.
                    resolvedBorder = null
                }
                resolvedLabel = if (labelDefault != 0) "Continue" else resolvedLabel
                if ((defaults and 0x20) == 0) {
                    description = contentDescription
                }
                if ((defaults and 0x40) != 0) {
                    resolvedStyle = R0.M_2.a(
                        (composer.k(m3_2.a) as l3_2).h, 0L, 0L, null, null, 0L, 0L, R0.z_2(true), null, 0,
                        16252927
                    )
                    dirtyAll = dirtyAll and 0x380000.inv()
                }
                resolvedDescription = description
            }
            composer.q()
            val horizontalPadding = 50f
            val shape = J.e_2.a
            // Background and border share the shape J.e_2.a. The background wraps the incoming
            // modifier, while the border chain starts from h0.m_2.a, and background.c(bordered)
            // joins them before the click wrapper.
            val background = androidx.compose.foundation.a_2.b(modifier, resolvedBackground, shape)
            val base = h0.m_2.a
            // A border is drawn only for a non-null border, using its a width and b brush on the
            // same shape as the background.
            val bordered: h0.p_2 = if (resolvedBorder != null) {
                val borderBrush = resolvedBorder.b
                U3.a_2.s(base, resolvedBorder.a, borderBrush, shape)
            } else {
                base
            }
            val clickable = h0.a_2.a(background.c(bordered), G8.j_2(6, onClick))
            val measurePolicy = C.q_2.d(h0.c_2.p, false)
            val keyHash = composer.P
            val locals = composer.m()
            val materialized = h0.a_2.c(composer, clickable)
            val nodeFactory = G0.h_2.b
            composer.X()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.h0()
            }
            V.b_2.z(G0.h_2.e, composer, measurePolicy)
            V.b_2.z(G0.h_2.d, composer, locals)
            val setHash = G0.h_2.f
            if (composer.O || composer.H() != keyHash) {
                e5.j_2.q(keyHash, composer, keyHash, setHash)
            }
            // For the label call below, (dirtyAll shr 12) and 0xe moves the label's 0xe000 bits
            // down to 0xe, and (dirtyAll shl 3) and 0x380 moves the text colour's 0x70 bits up to
            // 0x380. 0x30 is fixed, and the style's 0x380000 bits pass as a separate argument. For
            // example, label bit 16384 becomes 4.
            V.b_2.z(G0.h_2.c, composer, materialized)
            // The label is padded 50 horizontally, 16 on top and 15 below.
            L2_2.b(
                resolvedLabel,
                androidx.compose.foundation.layout.a_2.m(
                    androidx.compose.foundation.layout.a_2.o(base, 0.0f, 16f, 0.0f, 15f, 5),
                    horizontalPadding, 0.0f, 2
                ),
                resolvedTextColor, 0L, 0L, null, 0L, 0, false, 0, 0, null, resolvedStyle, composer,
                ((dirtyAll shr 12) and 0xe) or 0x30 or ((dirtyAll shl 3) and 0x380),
                dirtyAll and 0x380000, 65528
            )
            composer.p(true)
        }
        val scope = composer.r()
        if (scope != null) {
            // U8.d_2 gets the resolved values, so after a default pass it holds the theme colours,
            // no border, "Continue" and the theme style. changed and defaults are passed as
            // received.
            scope.d = U8.d_2(
                modifier, resolvedTextColor, resolvedBackground, resolvedBorder, resolvedLabel, resolvedDescription,
                resolvedStyle, onClick, changed, defaults
            )
        }
    }
}
