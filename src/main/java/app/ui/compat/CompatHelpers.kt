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

object CompatHelpers {

    @JvmField
    var cachedFlag: Boolean = false

    @JvmField
    var cachedMethod: Method? = null

    /**
     * Set together with isTagEnabledMethod in isTraceEnabled, and valid only once that method is
     * non-null.
     */
    @JvmField
    var traceTagApp: Long = 0L

    @JvmField
    var isTagEnabledMethod: Method? = null

    @JvmField
    var extraMethod: Method? = null

    @JvmField
    var spareMethod: Method? = null

    /**
     * Below API 28 the top padding is set so that topPadding is the distance from the view's top
     * to the first baseline. For example, topPadding 40 with an ascent of -30 gives paddingTop 10.
     * The padding is left unchanged when topPadding does not exceed the font's own top extent.
     */
    fun applyTopFontPadding(view: TextView, topPadding: Int) {
        I3.f_2.l(topPadding)
        if (Build.VERSION.SDK_INT >= 28) {
            E1.h_2.q(view, topPadding)
            return
        }
        val metrics = view.paint.fontMetricsInt
        // With includeFontPadding the font's top is used instead of its ascent, so the extra font
        // padding is counted.
        val top = if (view.includeFontPadding) metrics.top else metrics.ascent
        if (topPadding > abs(top)) {
            view.setPadding(
                view.paddingLeft,
                topPadding + top,
                view.paddingRight,
                view.paddingBottom
            )
        }
    }

    /**
     * Padding is bottomPadding minus the font's bottom extent. For example, 20 with a descent of 8
     * gives paddingBottom 12. It is unchanged when bottomPadding does not exceed that extent.
     */
    fun applyBottomFontPadding(view: TextView, bottomPadding: Int) {
        I3.f_2.l(bottomPadding)
        val metrics = view.paint.fontMetricsInt
        val bottom = if (view.includeFontPadding) metrics.bottom else metrics.descent
        if (bottomPadding > abs(bottom)) {
            view.setPadding(
                view.paddingLeft,
                view.paddingTop,
                view.paddingRight,
                bottomPadding - bottom
            )
        }
    }

    /**
     * Extra spacing is the difference between the wanted line height and the font's own line
     * spacing. For example, 24 against 19 adds 5. A smaller height gives a negative extra, and an
     * equal height leaves spacing untouched.
     */
    fun applyLineSpacing(view: TextView, lineHeight: Int) {
        I3.f_2.l(lineHeight)
        val metrics = view.paint.getFontMetricsInt(null)
        if (lineHeight != metrics) {
            view.setLineSpacing((lineHeight - metrics).toFloat(), 1f)
        }
    }

    fun errorMessageFor(error: RequestError): String {
        // Messages follow the enum's declaration order, so reordering RequestError changes which
        // text is shown.
        return when (error.ordinal) {
            0 -> "The request took too long to complete. Please try again later."
            1 -> "You've made too many requests in a short period. Please try again after a few minutes."
            2 -> "No internet connection detected. Please check your network settings and try again."
            3 -> "The server encountered an error. Please try again later or contact support if the issue persists."
            4 -> "An error occurred while processing your request. Please try again or contact support for assistance."
            5 -> "An unexpected error occurred. Please try again or contact support if the issue continues."
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Strings of 127 characters or fewer are returned unchanged. Longer ones keep their first 127
     * characters.
     */
    fun truncateTo127(value: String): String {
        return if (value.length > 127) value.substring(0, 127) else value
    }

    /**
     * The view model comes from the owner's store, under a key built from the class name. The same
     * class and store therefore return the same instance.
     */
    fun obtainViewModel(
        modelClass: Class<*>,
        owner: androidx.lifecycle.c0_2,
        factory: C6.f_2?,
        extras: n2.b_2,
        composer: V.p_2
    ): androidx.lifecycle.X_2 {
        // U here is closed by p(false) before returning, and the two must stay paired.
        composer.U(-1566358618)
        val kclass = modelClass.kotlin
        val provider: N1.a_2
        // An explicit factory is used with the given extras. Without one, an owner with defaults
        // supplies its default factory. Any other owner gets the fallback factory and fallback
        // extras, and the given extras are not used.
        if (factory != null) {
            val store = owner.viewModelStore
            provider = N1.a_2(store, factory, extras)
        } else {
            val hasDefaults = owner is androidx.lifecycle.i
            if (hasDefaults) {
                val store = owner.viewModelStore
                val impl = (owner as androidx.lifecycle.i).defaultViewModelProviderFactory
                provider = N1.a_2(store, impl, extras)
            } else {
                val impl: androidx.lifecycle.Z_2 = if (hasDefaults) {
                    (owner as androidx.lifecycle.i).defaultViewModelProviderFactory
                } else {
                    p2.b_2.a
                }
                val defaultExtras: n2.b_2 = if (hasDefaults) {
                    (owner as androidx.lifecycle.i).defaultViewModelCreationExtras
                } else {
                    n2.a_2.b
                }
                provider = N1.a_2(owner.viewModelStore, impl, defaultExtras)
            }
        }
        // Local and anonymous classes have no qualified name, so no key can be built for them and
        // they are rejected.
        val keyName = kclass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:$keyName"
        val vm = (provider.l as Z2.u_2).r(kclass, key)
        composer.p(false)
        return vm
    }

    fun wrapActionCallback(callback: ActionMode.Callback?, textView: TextView): ActionMode.Callback? {
        // From API 28 the callback is returned unchanged. A callback that is already wrapped, or
        // null, is never wrapped again.
        if (Build.VERSION.SDK_INT > 27 || callback is H1.l_2 || callback == null) {
            return callback
        }
        return H1.l_2(callback, textView)
    }

    fun renderContent(modifier: X1.l_2, options: e2.c_2, content: d0.d_2, composer: V.p_2, changed: Int) {
        composer.V(1959221577)
        // The body is skipped only when the packed bits report modifier, options and content all
        // unchanged and the composer allows skipping.
        if ((((if (composer.g(modifier)) 4 else 2) or changed or (if (composer.g(options)) 32 else 16)) and 0x93) == 146 &&
            composer.x()
        ) {
            composer.N()
        } else {
            val factory = e2.d_2.l
            composer.U(578571862)
            composer.U(-548224868)
            // The node can only be emitted under an applier of type X1.a_2. Any other applier
            // throws.
            if (composer.a !is X1.a_2) {
                V.b_2.s()
                throw NullPointerException()
            }
            composer.O(125, 1, null, null)
            composer.q = true
            // While inserting, a new node is built from the factory. Otherwise the existing node
            // is reused and only its properties are updated.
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
        val scope = composer.r()
        if (scope != null) {
            // Registers how to run this function again with the same arguments when its scope is
            // invalidated.
            scope.d = H0.X_2(modifier, options, content, changed, 6)
        }
    }

    fun renderTagChip(
        modifier: h0.p_2,
        color: Long,
        label: String,
        onClick: Function0<Unit>,
        composer: V.p_2,
        changed: Int
    ) {
        var textColor = color
        composer.V(1661736140)
        val dirtyBase = changed or 0x10
        val dirty = (if ((changed and 0x180) == 0) dirtyBase or (if (composer.g(label)) 256 else 128) else dirtyBase) or
            (if (composer.i(onClick)) 2048 else 1024)
        if ((dirty and 0x493) == 1170 && composer.x()) {
            composer.N()
        } else {
            composer.P()
            val dirtyDefaults: Int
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
        var resolvedTextColor = textColor
        var resolvedBackground = backgroundColor
        composer.V(553881117)
        // Each parameter claims its own bits: 4 or 2 for modifier, 32 or 16 for textColor, 256 or
        // 128 for backgroundColor, and so on. A set defaults bit makes that parameter count as
        // unchanged.
        val dirtyBase = (if ((changed and 6) == 0) (if (composer.g(modifier)) 4 else 2) or changed else changed) or
            (if ((defaults and 2) == 0 && composer.f(textColor)) 32 else 16) or
            (if ((defaults and 4) == 0 && composer.f(backgroundColor)) 256 else 128)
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
        if ((defaults and 0x40) == 0) {
            resolvedStyle = textStyle
            styleBits = if (composer.g(textStyle)) 1048576 else 524288
        } else {
            resolvedStyle = textStyle
            styleBits = 524288
        }
        var dirtyAll = dirty or styleBits or (if (composer.i(onClick)) 8388608 else 4194304)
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
            scope.d = U8.d_2(
                modifier, resolvedTextColor, resolvedBackground, resolvedBorder, resolvedLabel, resolvedDescription,
                resolvedStyle, onClick, changed, defaults
            )
        }
    }

    fun renderJournalTags(
        userTags: List<*>,
        onTagInputChange: B7.b_2,
        tagInput: String,
        createUserTag: Function0<Unit>,
        deleteUserTag: B7.b_2,
        updateUserTag: B7.b_2,
        isCreating: Boolean,
        editingTagId: Int,
        isPremium: Boolean,
        navToPremium: Function0<Unit>,
        navBack: Function0<Unit>,
        composer: V.p_2,
        changed: Int,
        changedExtra: Int
    ) {
        composer.V(-579895583)
        var dirty = if ((changed and 6) == 0) (if (composer.i(userTags)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.i(onTagInputChange)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.g(tagInput)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.i(createUserTag)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.i(deleteUserTag)) 16384 else 8192)
        }
        if ((changed and 0x30000) == 0) {
            dirty = dirty or (if (composer.i(updateUserTag)) 131072 else 65536)
        }
        if ((0x180000 and changed) == 0) {
            dirty = dirty or (if (composer.h(isCreating)) 1048576 else 524288)
        }
        if ((0xc00000 and changed) == 0) {
            dirty = dirty or (if (composer.e(editingTagId)) 8388608 else 4194304)
        }
        if ((changed and 0x6000000) == 0) {
            dirty = dirty or (if (composer.h(isPremium)) 67108864 else 33554432)
        }
        if ((changed and 0x30000000) == 0) {
            dirty = dirty or (if (composer.i(navToPremium)) 536870912 else 268435456)
        }
        val dirtyExtra = if ((changedExtra and 6) == 0) {
            changedExtra or (if (composer.i(navBack)) 4 else 2)
        } else {
            changedExtra
        }
        // Skips only when every parameter, including navBack in the extra bits, is reported
        // unchanged.
        if ((dirty and 0x12492493) == 306783378 && (dirtyExtra and 3) == 2 && composer.x()) {
            composer.N()
        } else {
            val keyboardController = composer.k(H0.v0_2.p) as S0_2
            val focusManager = composer.k(H0.v0_2.i) as m0.i
            // Free users are limited to five tags
            val canAddTag = !(userTags.size >= 5 && !isPremium)
            val modifierBase = h0.m_2.a
            val fillMaxSize: FillElement = androidx.compose.foundation.layout.c_2.b
            val colorScheme: X0_2 = S.A_2.a
            val background = androidx.compose.foundation.a_2.b(fillMaxSize, (composer.k(colorScheme) as S.y_2).n, o0.E_2.a)
            val boxPolicy = C.q_2.d(h0.c_2.l, false)
            val boxHash = composer.P
            val boxLocals = composer.m()
            val boxModifier = h0.a_2.c(composer, background)
            val nodeFactory = G0.h_2.b
            composer.X()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.h0()
            }
            val setMeasurePolicy = G0.h_2.e
            V.b_2.z(setMeasurePolicy, composer, boxPolicy)
            val setLocals = G0.h_2.d
            V.b_2.z(setLocals, composer, boxLocals)
            val setHash = G0.h_2.f
            if (composer.O || composer.H() != boxHash) {
                e5.j_2.q(boxHash, composer, boxHash, setHash)
            }
            val setModifier = G0.h_2.c
            V.b_2.z(setModifier, composer, boxModifier)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            val columnPolicy = C.u_2.a(C.j_2.b, h0.c_2.x, composer, 0)
            val columnHash = composer.P
            val columnLocals = composer.m()
            val columnModifier = h0.a_2.c(composer, modifierBase)
            composer.X()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.h0()
            }
            V.b_2.z(setMeasurePolicy, composer, columnPolicy)
            V.b_2.z(setLocals, composer, columnLocals)
            if (composer.O || composer.H() != columnHash) {
                e5.j_2.q(columnHash, composer, columnHash, setHash)
            }
            V.b_2.z(setModifier, composer, columnModifier)
            val spacing = 10f
            val topBarModifier = androidx.compose.foundation.layout.a_2.m(
                androidx.compose.foundation.layout.a_2.o(modifierBase, 0.0f, spacing, 0.0f, 5f, 5), 4f, 0.0f, 2
            )
            composer.T(1321244857)
            var cachedAction = composer.H()
            val empty = V.k_2.a
            if (cachedAction === empty) {
                // The top bar's second action is remembered once with no key and is never rebuilt.
                cachedAction = A8.d_2(0)
                composer.e0(cachedAction)
            }
            val noAction = cachedAction as Function0<*>
            composer.p(false)
            I7.q_2.b(
                topBarModifier, navBack, noAction, "Journal Tags", 0, null, 0.0f, null, null, composer,
                ((dirtyExtra shl 3) and 0x70) or 0x30d86, 976
            )
            if (!userTags.isEmpty()) {
                composer.T(-1990855006)
                val listModifier = C.c_2.d(androidx.compose.foundation.layout.c_2.a)
                val listPadding = androidx.compose.foundation.layout.a_2.c(0.0f, 0f, 0.0f, 44f, 5)
                composer.T(1321258315)
                // The list content is rebuilt when userTags, deleteUserTag, updateUserTag, the
                // keyboard controller or the focus manager changes.
                val listChanged = ((dirty and 0xe000) == 16384) or composer.i(userTags) or
                    composer.g(keyboardController) or composer.i(focusManager) or ((dirty and 0x70000) == 131072)
                var listContent = composer.H()
                if (listChanged || listContent === empty) {
                    listContent = o1_2(userTags, deleteUserTag, keyboardController, focusManager, updateUserTag)
                    composer.e0(listContent)
                }
                val content = listContent as B7.b_2
                composer.p(false)
                Z2.f_2.g(listModifier, null, listPadding, null, null, null, false, null, content, composer, 384, 506)
                composer.p(false)
            } else {
                var emptyState = A5.d_2.k(-1987980965, 1321345273, composer)
                if (emptyState === empty) {
                    // The empty message starts hidden, so the first frame with no tags shows
                    // nothing until the effect below sets it.
                    emptyState = V.b_2.u(false)
                    composer.e0(emptyState)
                }
                val showEmpty = emptyState as V.Z_2
                composer.p(false)
                composer.T(1321347859)
                var effect = composer.H()
                if (effect === empty) {
                    effect = q1_2(showEmpty, null)
                    composer.e0(effect)
                }
                val revealEmpty = effect as B7.d_2
                composer.p(false)
                // The effect is keyed on a constant, so it is launched once per entry into the
                // empty state.
                V.b_2.f(revealEmpty, composer, true)
                if (showEmpty.value as Boolean) {
                    val messageBox = C.c_2.d(fillMaxSize)
                    val messagePolicy = C.q_2.d(h0.c_2.p, false)
                    val messageHash = composer.P
                    val messageLocals = composer.m()
                    val messageBoxModifier = h0.a_2.c(composer, messageBox)
                    composer.X()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.h0()
                    }
                    V.b_2.z(setMeasurePolicy, composer, messagePolicy)
                    V.b_2.z(setLocals, composer, messageLocals)
                    if (composer.O || composer.H() != messageHash) {
                        e5.j_2.q(messageHash, composer, messageHash, setHash)
                    }
                    V.b_2.z(setModifier, composer, messageBoxModifier)
                    val messageModifier = androidx.compose.foundation.layout.a_2.m(modifierBase, 30f, 0.0f, 2)
                    val bodyStyle = (composer.k(m3_2.a) as l3_2).l
                    L2_2.b(
                        "You currently don't have any journal tags.",
                        messageModifier,
                        o0.q_2.b(0.7f, (composer.k(colorScheme) as S.y_2).o), 0L,
                        0L, c1.k_2(3), 0L, 0, false, 0, 0, null, bodyStyle, composer, 54, 0, 65016
                    )
                    composer.p(true)
                }
                composer.p(false)
            }
            composer.p(true)
            val bottomAlignment = h0.c_2.s
            // Five or more tags without premium replace the input row with an unlock button.
            // Premium users always keep the input row.
            if (canAddTag) {
                composer.T(1713599919)
                val rowModifier = androidx.compose.foundation.layout.a_2.o(
                    androidx.compose.foundation.layout.a_2.m(
                        C.c_2.d(boxScope.a(modifierBase, bottomAlignment)), spacing, 0.0f, 2
                    ),
                    0.0f, 6f, 0.0f, spacing, 5
                ).c(androidx.compose.foundation.layout.c_2.a)
                val rowPolicy = C.W_2.a(C.j_2.a, h0.c_2.u, composer, 0)
                val rowHash = composer.P
                val rowLocals = composer.m()
                val rowMaterialized = h0.a_2.c(composer, rowModifier)
                composer.X()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.h0()
                }
                V.b_2.z(setMeasurePolicy, composer, rowPolicy)
                V.b_2.z(setLocals, composer, rowLocals)
                if (composer.O || composer.H() != rowHash) {
                    e5.j_2.q(rowHash, composer, rowHash, setHash)
                }
                V.b_2.z(setModifier, composer, rowMaterialized)
                if (!(1.0f > 0.0)) {
                    D.a_2.a("invalid weight; must be greater than zero")
                }
                // The text field takes the remaining row width next to the create icon.
                val weight = LayoutWeightElement(1.0f, true)
                composer.T(1321391175)
                val inputChangeBits = dirty and 0x70
                val inputChangeChanged = inputChangeBits == 32
                var valueChange = composer.H()
                if (inputChangeChanged || valueChange === empty) {
                    valueChange = A8.Z_2(onTagInputChange, 1)
                    composer.e0(valueChange)
                }
                val onValueChange = valueChange as B7.b_2
                composer.p(false)
                composer.T(1321394864)
                val doneChanged = (inputChangeBits == 32) or composer.g(keyboardController) or composer.i(focusManager)
                var doneAction = composer.H()
                if (doneChanged || doneAction === empty) {
                    doneAction = p1_2(onTagInputChange, keyboardController, focusManager, 0)
                    composer.e0(doneAction)
                }
                val onDone = doneAction as Function0<*>
                composer.p(false)
                composer.T(1321403210)
                val createBits = dirty and 0x1c00
                val createChanged = createBits == 2048
                var keyboardAction = composer.H()
                if (createChanged || keyboardAction === empty) {
                    keyboardAction = l1_2(0, createUserTag)
                    composer.e0(keyboardAction)
                }
                val onKeyboardDone = keyboardAction as B7.b_2
                composer.p(false)
                v3.k_2.i(
                    weight, null, tagInput, onValueChange, 0, " Add journal tag", null, onDone, editingTagId,
                    K.b0_2(onKeyboardDone, 62), composer,
                    (dirty and 0x380) or 0x30000 or ((dirty shl 3) and 0xe000000)
                )
                C.c_2.a(composer, androidx.compose.foundation.layout.c_2.k(spacing))
                // isCreating chooses between two icon resources for the create button.
                val iconRes = if (isCreating) 2131165305 else 2131165391
                val iconSize = 26f
                composer.T(1321408298)
                val createChangedAgain = createBits == 2048
                var createAction = composer.H()
                if (createChangedAgain || createAction === empty) {
                    createAction = A8.i(9, createUserTag)
                    composer.e0(createAction)
                }
                val onCreate = createAction as Function0<*>
                composer.p(false)
                v3.k_2.m(null, iconRes, iconSize, onCreate, composer, 384, 1)
                composer.p(true)
                composer.p(false)
            } else {
                composer.T(1714756405)
                val unlockModifier = androidx.compose.foundation.layout.a_2.m(
                    androidx.compose.foundation.layout.a_2.o(
                        C.c_2.d(boxScope.a(modifierBase, bottomAlignment)), 0.0f, 6f, 0.0f, 0.0f, 13
                    ),
                    spacing, 0.0f, 2
                )
                val accent = (composer.k(colorScheme) as S.y_2).a
                R2.v_2.a(
                    unlockModifier, "Unlock additional tags", (composer.k(colorScheme) as S.y_2).n, accent, 0,
                    V0.t_2.t, navToPremium, composer, ((dirty shr 9) and 0x380000) or 0x36030, 0
                )
                composer.p(false)
            }
            composer.p(true)
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = m1_2(
                userTags, onTagInputChange, tagInput, createUserTag, deleteUserTag, updateUserTag, isCreating,
                editingTagId, isPremium, navToPremium, navBack, changed, changedExtra
            )
        }
    }

    fun renderJournalScreen(
        viewModel: TagsViewModel,
        goBack: Function0<Unit>,
        navToPremium: Function0<Unit>,
        composer: V.p_2,
        changed: Int
    ) {
        composer.V(-61646680)
        val dirty = changed or (if (composer.i(viewModel)) 4 else 2) or (if (composer.i(goBack)) 32 else 16) or
            (if (composer.i(navToPremium)) 256 else 128)
        if ((dirty and 0x93) == 146 && composer.x()) {
            composer.N()
        } else {
            val state = viewModel.uiState()
            composer.T(-497359949)
            val loadChanged = composer.i(viewModel)
            var loadBlock = composer.H()
            val empty = V.k_2.a
            // The load block is keyed on viewModel, so it is rebuilt, and the effect below runs,
            // only for a different view model.
            if (loadChanged || loadBlock === empty) {
                loadBlock = u1_2(viewModel, null)
                composer.e0(loadBlock)
            }
            val onStart = loadBlock as B7.d_2
            composer.p(false)
            V.b_2.f(onStart, composer, true)
            composer.T(-497356865)
            // The dialog is shown only when showDialog is set and a dialog is present. Either one
            // alone shows nothing.
            if (state.showDialog) {
                val dialog = state.dialog
                if (dialog != null) {
                    composer.T(-497353723)
                    val dismissChanged = composer.i(viewModel)
                    var dismissAction = composer.H()
                    if (dismissChanged || dismissAction === empty) {
                        dismissAction = k1_2(viewModel, 0)
                        composer.e0(dismissAction)
                    }
                    val onDismiss = dismissAction as Function0<*>
                    composer.p(false)
                    composer.T(-497349473)
                    // Confirm is keyed on state as well as viewModel, so the remembered action is
                    // rebuilt whenever the state object changes.
                    val confirmChanged = composer.i(viewModel) or composer.i(state)
                    var confirmAction = composer.H()
                    if (confirmChanged || confirmAction === empty) {
                        confirmAction = A8.f_2(viewModel, state, 7)
                        composer.e0(confirmAction)
                    }
                    val onConfirm = confirmAction as Function0<*>
                    composer.p(false)
                    y0.c_2.i(onDismiss, dialog, onConfirm, composer, 0)
                }
            }
            composer.p(false)
            composer.T(-497344503)
            val inputChanged = composer.i(viewModel)
            var inputAction = composer.H()
            if (inputChanged || inputAction === empty) {
                inputAction = n1_2(viewModel, 0)
                composer.e0(inputAction)
            }
            val onTagInputChange = inputAction as B7.b_2
            composer.p(false)
            composer.T(-497341244)
            val createChanged = composer.i(viewModel)
            var createAction = composer.H()
            if (createChanged || createAction === empty) {
                createAction = k1_2(viewModel, 1)
                composer.e0(createAction)
            }
            val createUserTag = createAction as Function0<Unit>
            composer.p(false)
            composer.T(-497339258)
            val deleteChanged = composer.i(viewModel)
            var deleteAction = composer.H()
            if (deleteChanged || deleteAction === empty) {
                deleteAction = n1_2(viewModel, 1)
                composer.e0(deleteAction)
            }
            val deleteUserTag = deleteAction as B7.b_2
            composer.p(false)
            composer.T(-497337209)
            val updateChanged = composer.i(viewModel)
            var updateAction = composer.H()
            if (updateChanged || updateAction === empty) {
                updateAction = n1_2(viewModel, 2)
                composer.e0(updateAction)
            }
            val updateUserTag = updateAction as B7.b_2
            composer.p(false)
            val editingTag = state.editingTag
            // A missing editing tag means a new tag is being created. The id then falls back to 0.
            val isCreating = editingTag == null
            val editingTagId = if (editingTag != null) editingTag.id else 0
            // Shifting moves the caller's change bits into the slots renderJournalTags expects.
            // For example, navToPremium changed (256) becomes 256 shl 21 = 536870912, and goBack
            // changed (32) becomes 32 shr 3 = 4.
            renderJournalTags(
                state.userTags, onTagInputChange, state.tagInput, createUserTag, deleteUserTag, updateUserTag,
                isCreating, editingTagId, state.isPremium, navToPremium, goBack, composer,
                (dirty shl 21) and 0x70000000, (dirty shr 3) and 0xe
            )
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = A8.h_2(viewModel, goBack, navToPremium, changed, 1)
        }
    }

    fun absorbEdgeEffect(edgeEffect: EdgeEffect, velocity: Float, maxVelocity: Float, density: e1.c_2): Float {
        // 386.0878 is standard gravity in inches per second squared and 160 is the baseline dots
        // per inch. The product is multiplied by density.b() and 0.84.
        val physicalCoefficient = (density.b() * 386.0878f * 160.0f * 0.84f).toDouble()
        val scaledVelocity = (abs(velocity) * 0.35f).toDouble()
        val decayCoefficient = w.G_2.a * physicalCoefficient
        val log = Math.log(scaledVelocity / decayCoefficient)
        val flingDistance = (Math.exp(w.G_2.b / w.G_2.c * log) * decayCoefficient).toFloat()
        val sdk = Build.VERSION.SDK_INT
        // Below API 31 the threshold is zero, so only a fling distance of zero or less reaches the
        // absorb branch.
        if (flingDistance <= (if (sdk >= 31) U2.d_2.b(edgeEffect) else 0.0f) * maxVelocity) {
            val direction = D7.a_2.K(velocity)
            if (sdk >= 31) {
                edgeEffect.onAbsorb(direction)
                return velocity
            }
            // Below API 31 the effect absorbs only after its previous animation has finished. The
            // velocity is reported as consumed either way.
            if (edgeEffect.isFinished) {
                edgeEffect.onAbsorb(direction)
            }
            return velocity
        }
        // A fling longer than the threshold is not absorbed, and 0 is returned.
        return 0.0f
    }

    fun addBackCallback(onBackPressedDispatcher: c.t_2, lifecycleOwner: c.k_2, onBack: B7.b_2) {
        onBackPressedDispatcher.a(lifecycleOwner, androidx.fragment.app.O_2(onBack))
    }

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
        // Visibility defaults to Visible when the modifier chain sets none.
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
        // A layout id of -1 means a plain view, where width and height are set directly. Any other
        // id is a complex view, and that is rejected from API 31.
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
            // The click target is the id from translationContext when one is set, otherwise the
            // view's own id.
            val targetId = translationContext.m ?: viewId
            try {
                // When translationContext.f is set, a fill-in intent is used instead of a pending
                // intent.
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
            // Rounded corners are set only from API 31. Older versions log a warning and leave the
            // corners as they are.
            if (Build.VERSION.SDK_INT >= 31) {
                Z1.r_2.a.a(views, viewId, cornerRadius)
            } else {
                Log.w("GlanceAppWidget", "Cannot set the rounded corner of views before Api 31.")
            }
        }
        val padding = paddingRef.l as e2.l_2?
        if (padding != null) {
            val resources = context.resources
            val left = padding.a
            // Each side adds its resource dimension to its dp value before start and end are
            // merged into left and right.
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
            // Unit 1 is COMPLEX_UNIT_DIP, so every side is converted from dp to pixels and
            // truncated to an int.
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
        // Ordinals map to View.VISIBLE (0), INVISIBLE (4) and GONE (8). Reordering the enum
        // changes which of these applies.
        val visibility = when ((visibilityRef.l as X1.m_2).ordinal) {
            0 -> 0
            1 -> 4
            2 -> 8
            else -> throw NoWhenBranchMatchedException()
        }
        views.setViewVisibility(viewId, visibility)
    }

    fun applyHeightModifier(remoteViews: RemoteViews, heightModifier: e2.j_2, viewId: Int) {
        val wrap = i2.d_2.a
        val sdk = Build.VERSION.SDK_INT
        val match = i2.c_2.a
        val expand = i2.e_2.a
        // On API 33 and above the dimension is always applied. On 31 and 32 it is applied only
        // when it is neither expand nor match.
        if (sdk < 31) {
            val valid = o7.k_2.I0(arrayOf<i2.f_2>(expand, wrap, match))
            if (!valid.contains(wrap)) {
                throw IllegalArgumentException("Using a height of $wrap requires a complex layout before API 31")
            }
        } else if (sdk >= 33 || !o7.k_2.I0(arrayOf<i2.f_2>(expand, match)).contains(wrap)) {
            Z1.r_2.a.b(remoteViews, viewId, wrap)
        }
    }

    fun applyWidthModifier(remoteViews: RemoteViews, widthModifier: e2.m_2, viewId: Int) {
        val wrap = i2.d_2.a
        val sdk = Build.VERSION.SDK_INT
        val match = i2.c_2.a
        val expand = i2.e_2.a
        if (sdk < 31) {
            val valid = o7.k_2.I0(arrayOf<i2.f_2>(expand, wrap, match))
            if (!valid.contains(wrap)) {
                throw IllegalArgumentException("Using a width of $wrap requires a complex layout before API 31")
            }
        } else if (sdk >= 33 || !o7.k_2.I0(arrayOf<i2.f_2>(expand, match)).contains(wrap)) {
            Z1.r_2.a.c(remoteViews, viewId, wrap)
        }
    }

    fun toStateFlow(flow: M7.J_2): i1.k_2 {
        val contextual = r7.g_2.g0(k5.b_2(flow, 4))
        return contextual
    }

    fun charsetOrNull(header: W6.d_2): Charset? {
        val charsetName = header.e("charset") ?: return null
        return try {
            // Kotlin's charset throws IllegalArgumentException subclasses for illegal or
            // unsupported names, so both cases return null like a missing parameter.
            charset(charsetName)
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    fun createHandler(looper: Looper): Handler {
        if (Build.VERSION.SDK_INT >= 28) {
            return E1.h_2.b(looper)
        }
        return try {
            val handlerClass = Handler::class.java
            // Below API 28 the hidden Handler(Looper, Callback, boolean) constructor is used, with
            // true as the flag.
            val constructor = handlerClass.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            )
            constructor.newInstance(looper, null, true) as Handler
        } catch (e: IllegalAccessException) {
            // If that constructor cannot be reached, a plain Handler is returned, so callers may
            // get one without the flag.
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
            Handler(looper)
        } catch (e: InstantiationException) {
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
            Handler(looper)
        } catch (e: NoSuchMethodException) {
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
            Handler(looper)
        } catch (e: InvocationTargetException) {
            // An exception thrown by the constructor itself is rethrown unchanged when it is a
            // RuntimeException or Error, and wrapped otherwise.
            val cause = e.cause
            if (cause is RuntimeException) {
                throw cause
            }
            if (cause is Error) {
                throw cause
            }
            throw RuntimeException(cause)
        }
    }

    fun normalizeResponseText(response: ChatResponse): String? {
        // Only the first candidate is used. A missing candidate, content or text gives null, never
        // an empty string.
        val candidate = response.candidates.firstOrNull() ?: return null
        val content = candidate.content ?: return null
        val text = content.text ?: return null
        val trimmed = K7.m_2.x0(text).toString()
        // Spaces after a question mark are removed first, so the later step can add its breaks
        // without leaving trailing whitespace.
        val compactQuestions = Regex("[?]\\s+").replace(trimmed, "?")
        // All existing newlines are dropped before breaks are added, so the only breaks left are
        // the ones inserted below.
        val singleLine = Regex("\\n+").replace(compactQuestions, "")
        // Break after each sentence-ending period that is not part of a number
        val spacedSentences = Regex("(?<!\\d)[.](\\s*)(?!\\n)").replace(singleLine, ".\n\n")
        // For example, "Hi.  Ok? Yes" becomes "Hi.\n\nOk?\n\nYes", and the final trim removes the
        // breaks added after a last period or question mark.
        val spacedQuestions = spacedSentences.replace("?", "?\n\n")
        return K7.m_2.x0(spacedQuestions).toString()
    }

    fun handlePreImeKey(view: View, event: KeyEvent): Boolean {
        // From API 28 this always returns false without touching the view.
        if (Build.VERSION.SDK_INT < 28) {
            // Per-view state lives in a view tag and is created lazily the first time a key event
            // reaches the view.
            var state = view.getTag(2131296816) as E1.M_2?
            var reference: Reference<*>? = null
            if (state == null) {
                state = E1.M_2()
                state.a = null
                state.b = null
                state.c = null
                view.setTag(2131296816, state)
            }
            val lastEvent = state.c
            // The same event can arrive more than once. It is remembered weakly, so only its first
            // delivery is processed and the event is not kept alive.
            if (lastEvent == null || lastEvent.get() !== event) {
                state.c = WeakReference(event)
                if (state.b == null) {
                    state.b = SparseArray()
                }
                val map = state.b
                // Action 1 is KeyEvent.ACTION_UP. On key up the entry for this key code is
                // removed, so its recorded view is used this one last time and then forgotten.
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
                    // Returns true whenever a reference was recorded for the key code, whether or
                    // not its view is still attached.
                    return true
                }
            }
        }
        return false
    }

    fun getSemanticsValue(semanticsActions: O0.k_2, key: O0.v_2): Any? {
        return semanticsActions.l.g(key)
    }

    fun createTextLayoutParams(view: l.F_2): C1.d_2 {
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= 28) {
            return C1.d_2(E1.h_2.n(view))
        }
        // The paint is copied so the returned parameters do not share the view's paint.
        val paint = TextPaint(view.paint)
        var heuristic: TextDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR
        val breakStrategy = view.breakStrategy
        val hyphenation = view.hyphenationFrequency
        val method = view.transformationMethod
        if (method is PasswordTransformationMethod) {
            // Passwords are always laid out left to right, whatever the locale or view settings.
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
            val rtl = view.layoutDirection == 1
            val direction = view.textDirection
            // Values 2 to 7 are View's TEXT_DIRECTION constants: ANY_RTL, LTR, RTL, LOCALE,
            // FIRST_STRONG_LTR and FIRST_STRONG_RTL. Any other value falls back to first-strong
            // resolution based on layout direction, where 1 means right to left.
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

    fun logReflectionError(methodName: String, e: Exception) {
        // Failures raised inside the invoked method are rethrown: RuntimeExceptions as they are,
        // other causes wrapped. Lookup and access failures are only logged at verbose level.
        if (e is InvocationTargetException) {
            val cause = e.cause
            if (cause is RuntimeException) {
                throw cause
            }
            throw RuntimeException(cause)
        }
        Log.v("Trace", "Unable to call $methodName via reflection", e)
    }

    fun isTraceEnabled(): Boolean {
        if (Build.VERSION.SDK_INT >= 29) {
            return M2.a_2.c()
        }
        return try {
            // The field and the method are looked up once and kept in static fields. The field is
            // read first, so if either lookup fails the method stays null and both are retried on
            // the next call.
            if (isTagEnabledMethod == null) {
                traceTagApp = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
                isTagEnabledMethod = Trace::class.java.getMethod("isTagEnabled", java.lang.Long.TYPE)
            }
            isTagEnabledMethod!!.invoke(null, traceTagApp) as Boolean
        } catch (e: Exception) {
            logReflectionError("isTagEnabled", e)
            false
        }
    }

    /**
     * Returns false for every value it accepts, including null. Any other value throws.
     */
    fun validateDimension(dimension: i2.d_2?): Boolean {
        if (!((dimension as Any?) == i2.c_2.a || dimension == i2.d_2.a ||
                (dimension as Any?) == i2.e_2.a || dimension == null)
        ) {
            throw NoWhenBranchMatchedException()
        }
        return false
    }

    fun createFlowFrom(context: r7.j_2, block: B7.d_2): i1.k_2 {
        e5.j_2.r(1, "start")
        val contextual = r7.g_2.g0(Q2.q_2(context, 1, block))
        return contextual
    }

    fun interleave(a: String, b: String): String {
        val diff = a.length - b.length
        // a must be the same length as b or exactly one longer. Anything else is rejected before
        // building.
        if (diff < 0 || diff > 1) {
            throw IllegalArgumentException("Invalid input received")
        }
        val sb = StringBuilder(b.length + a.length)
        // Characters alternate starting with a, so "ace" and "bd" give "abcde". When the lengths
        // are equal, the last character comes from b.
        for (i in 0 until a.length) {
            sb.append(a[i])
            if (b.length > i) {
                sb.append(b[i])
            }
        }
        return sb.toString()
    }

    fun randomLongInRange(range: H7.i): Long {
        if (range.isEmpty()) {
            throw IllegalArgumentException("Cannot get random in empty range: $range")
        }
        val last = range.m
        val first = range.l
        // The bound after last is exclusive, and last + 1 would overflow at Long.MAX_VALUE. That
        // case shifts both bounds down by one and adds one back. For example, 5..Long.MAX_VALUE
        // draws from 4 to MAX and then adds 1.
        return if (last < Long.MAX_VALUE) {
            F7.f_2.m.e(first, last + 1L)
        } else if (first > Long.MIN_VALUE) {
            F7.f_2.m.e(first - 1L, last) + 1L
        } else {
            // Only the full Long range reaches this branch, and any long value is valid there.
            F7.f_2.m.d()
        }
    }

    fun applySemanticsToStructure(
        structure: ViewStructure,
        node: G0.H_2,
        template: AutofillId,
        packageName: String,
        pendingTextSet: P0.a_2
    ) {
        val config = node.w()
        var autofillType: Int? = 1
        var contentDataType: i0.c_2? = null
        var isEditable = false
        var toggleState: Q0.a_2? = null
        var contentType: i0.l_2? = null
        var selected: Boolean? = null
        var role: O0.h_2? = null
        var isPassword = false
        var maxLength: Int? = null
        var editableText: R0.g_2? = null
        val props = config?.l
        if (props != null) {
            val keys = props.b
            val values = props.c
            val metadata = props.a
            val lastGroup = metadata.size - 2
            if (lastGroup >= 0) {
                var group = 0
                while (true) {
                    var word = metadata[group]
                    // Scan the control bytes of each group for occupied slots
                    if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        // Each group holds eight slots, but the final group is read as seven. When
                        // group equals lastGroup, the inverted difference is -1 and the shift
                        // gives 1, so count is 7. For any earlier group the difference is
                        // negative, its inverse is non-negative, the shift gives 0 and count stays
                        // 8.
                        val count = 8 - ((group - lastGroup).inv() ushr 31)
                        for (slot in 0 until count) {
                            // A control byte below 128 marks an occupied slot. The word is shifted
                            // right by eight after every slot, so the next slot's byte is always
                            // in the low bits.
                            if ((word and 0xffL) < 128L) {
                                val index = (group shl 3) + slot
                                val key = keys[index] as O0.v_2
                                val value = values[index]
                                if (key == O0.s_2.q) {
                                    contentDataType = value as i0.c_2
                                } else if (key == O0.s_2.a) {
                                    @Suppress("UNCHECKED_CAST")
                                    val description = (value as List<String>).firstOrNull()
                                    if (description != null) {
                                        structure.setContentDescription(description)
                                    }
                                } else if (key == O0.s_2.p) {
                                    contentType = value as i0.l_2
                                } else if (key == O0.s_2.D) {
                                    editableText = value as R0.g_2
                                } else if (key == O0.s_2.k) {
                                    structure.setFocused(value as Boolean)
                                } else if (key == O0.s_2.M) {
                                    maxLength = value as Int
                                } else if (key == O0.s_2.I) {
                                    isPassword = true
                                } else if (key == O0.s_2.w) {
                                    role = value as O0.h_2
                                } else if (key == O0.s_2.G) {
                                    selected = value as Boolean
                                } else if (key == O0.s_2.H) {
                                    toggleState = value as Q0.a_2
                                } else if (key == O0.j_2.b) {
                                    structure.setClickable(true)
                                } else if (key == O0.j_2.c) {
                                    structure.setLongClickable(true)
                                } else if (key == O0.j_2.v) {
                                    structure.setFocusable(true)
                                } else if (key == O0.j_2.j) {
                                    isEditable = true
                                }
                            }
                            word = word shr 8
                        }
                        // A group read with fewer than eight slots is the last one, so the scan
                        // stops there.
                        if (count != 8) {
                            break
                        }
                    }
                    if (group == lastGroup) {
                        break
                    }
                    group++
                }
            }
        }
        var mergedConfig = node.w()
        // Descendants are merged into a copy only when this config has n set and o clear, so the
        // node's own config is left as it was.
        if (mergedConfig != null && mergedConfig.n && !mergedConfig.o) {
            val copy = mergedConfig.c()
            mergedConfig = copy
            val stack = s.D_2((node.o() as X.b_2).l.n)
            stack.b(node.o())
            while (true) {
                val size = stack.b
                if (size == 0) break
                val child = stack.i(size - 1) as G0.H_2
                val childConfig = child.w()
                // A child whose config has n set is not merged in. A child with o set is merged,
                // but its own children are not pushed.
                if (childConfig != null && !childConfig.n) {
                    copy.g(childConfig)
                    if (!childConfig.o) {
                        stack.b(child.o())
                    }
                }
            }
        }
        var textList: List<*>? = null
        val mergedProps = mergedConfig?.l
        if (mergedProps != null) {
            val keys = mergedProps.b
            val values = mergedProps.c
            val metadata = mergedProps.a
            val lastGroup = metadata.size - 2
            if (lastGroup >= 0) {
                var group = 0
                while (true) {
                    var word = metadata[group]
                    if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        val count = 8 - ((group - lastGroup).inv() ushr 31)
                        for (slot in 0 until count) {
                            if ((word and 0xffL) < 128L) {
                                val index = (group shl 3) + slot
                                val key = keys[index] as O0.v_2
                                val value = values[index]
                                if (key == O0.s_2.i) {
                                    structure.setEnabled(false)
                                } else if (key == O0.s_2.z) {
                                    textList = value as List<*>
                                }
                            }
                            word = word shr 8
                        }
                        if (count != 8) {
                            break
                        }
                    }
                    if (group == lastGroup) {
                        break
                    }
                    group++
                }
            }
        }
        var semanticsId: Int? = node.m
        if (node.u() == null) {
            semanticsId = null
        }
        // Nodes for which u() returns null are reported with id -1. The same id is used for both
        // the autofill id and the view id.
        val id = semanticsId ?: -1
        structure.setAutofillId(template, id)
        structure.setId(id, packageName, null, null)
        // Type 1 (text) is kept only for nodes with a content data type or that are editable.
        // Otherwise a toggle state gives type 2 (toggle), and with neither no autofill type is set
        // at all.
        if (contentDataType == null && !isEditable) {
            autofillType = if (toggleState != null) 2 else null
        }
        if (autofillType != null) {
            structure.setAutofillType(autofillType)
        }
        if (contentType != null) {
            val hints = J7.m_2.s(contentType)
            if (hints != null) {
                structure.setAutofillHints(hints)
            }
        }
        val nodeId = node.m
        val action = A8.j0_2(structure, 3)
        pendingTextSet.a.l(nodeId, action)
        if (selected != null) {
            structure.setSelected(selected)
        }
        if (toggleState != null) {
            structure.setCheckable(true)
            structure.setChecked(toggleState == Q0.a_2.On)
        } else if (selected != null && (role == null || role.a != 4)) {
            structure.setCheckable(true)
            structure.setChecked(selected)
        }
        val passwordHint = J7.m_2.s(i0.k_2.b).first()
        val contentHints = if (contentType != null) J7.m_2.s(contentType) else null
        val hasPasswordHint = contentHints != null && passwordHint in contentHints
        // Data is marked sensitive for either a password property or a content type whose hints
        // include the password hint. Editable text gets input type 129 as well.
        val isSensitive = isPassword || hasPasswordHint
        if (isSensitive) {
            structure.setDataIsSensitive(true)
        }
        val invisible = (node.O.d as G0.j0_2).X0()
        structure.setVisibility(if (invisible) 4 else 0)
        if (textList != null) {
            val size = textList.size
            var text = ""
            for (i in 0 until size) {
                val item = textList[i] as R0.g_2
                // Text items are joined with a newline between them. The loop starts from an empty
                // string, so an empty list sets empty text.
                text = A5.d_2.p(A5.d_2.q(text), item.m, '\n')
            }
            structure.setText(text)
            structure.setClassName("android.widget.TextView")
        }
        // The role's class name applies only to leaf nodes. It is set after the TextView name, so
        // it overrides it, and EditText below is set last so it overrides both.
        if ((node.o() as X.b_2).isEmpty() && role != null) {
            val className = H0.U_2.q(role.a)
            if (className != null) {
                structure.setClassName(className)
            }
        }
        if (isEditable) {
            structure.setClassName("android.widget.EditText")
            // setMaxTextLength exists only from API 28, so on older versions maxLength is dropped.
            if (Build.VERSION.SDK_INT >= 28 && maxLength != null) {
                structure.setMaxTextLength(maxLength)
            }
            if (editableText != null) {
                structure.setAutofillValue(AutofillValue.forText(editableText.m))
            }
            if (isSensitive) {
                // 129 is TYPE_CLASS_TEXT (1) combined with TYPE_TEXT_VARIATION_PASSWORD (128).
                structure.setInputType(129)
            }
        }
    }

    fun openPlayStore(context: Context) {
        val intent = Intent()
        intent.setAction("android.intent.action.VIEW")
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.app"))
        try {
            // Any failure to start the activity is printed and swallowed, so callers never see an
            // exception.
            context.startActivity(intent)
        } catch (e: Exception) {
            println(e.toString())
        }
    }

    fun readBufferFully(source: j7.a_2, destination: ByteBuffer, count: Int) {
        val buffer = source.a
        val readPosition = source.b
        val available = source.c - readPosition
        // Short input fails before the destination is touched.
        if (available < count) {
            throw EOFException("Not enough bytes to read a buffer content of size $count.")
        }
        val limit = destination.limit()
        try {
            // The limit is narrowed to position + count so the copy writes exactly count bytes.
            // With position 10, limit 100 and count 5, the limit is 15 during the copy and 100
            // afterwards.
            destination.limit(destination.position() + count)
            Z2.f_2.u(buffer, destination, readPosition)
        } finally {
            destination.limit(limit)
        }
        source.c(count)
    }
}
