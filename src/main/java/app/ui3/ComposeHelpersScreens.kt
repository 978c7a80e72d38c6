@file:JvmName("ComposeHelpers")
@file:JvmMultifileClass

package app.ui3

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.text.InputFilter
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.ExtractedText
import android.widget.ImageView
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.work.impl.WorkDatabase
import b8.Y_2
import C.S_2
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout
import components.AppIcon
import components.AppIconButton
import components.animateColor
import destinations.BottomBarItem
import E.D_2
import E.G_2
import E0.b0_2
import editor.ArrowToggleLambda
import editor.EntryToolbarRestart
import java.io.EOFException
import java.io.File
import java.lang.ref.WeakReference
import java.nio.Buffer
import java.nio.ByteBuffer
import java.time.LocalDate
import java.time.LocalTime
import java.util.Arrays
import java.util.Collections
import model.Pack
import model.Prompt
import navigation.BottomNavigationBar
import org.xmlpull.v1.XmlPullParserException
import packs.PackBackgroundDrawer
import packs.PackRowRestart
import packs.SequenceClickLambda
import prediction.BoltState
import R0.E_2
import R0.L_2
import R0.M_2
import S.L2_2
import S.U1_2
import S.W1_2
import S.W_2
import S.c2_2
import S.d2_2
import S.l3_2
import S.m3_2
import S.y_2
import screens.ActionLambda
import screens.CallbackLambda
import screens.CancelSubscriptionAction
import screens.FaqItem
import screens.FaqItemsContent
import screens.FavoriteButtonLambda
import screens.LockedGradientDrawer
import screens.PackClickLambda
import screens.QuadRestartLambda
import screens.QuintRestartLambda
import screens.SaveButtonsLambda
import screens.TripleRestartLambda
import W0.x_2
import w.m0_2
import y.l0_2

fun EntryEditor(
    text: String,
    prompt: Prompt?,
    navBack: () -> Unit,
    onDown: () -> Unit,
    onUp: () -> Unit,
    enabled: Boolean,
    favorite: Boolean?,
    saveEntry: () -> Unit,
    favPrompt: () -> Unit,
    showHideUserTags: () -> Unit,
    getPrediction: () -> Unit,
    boltState: BoltState,
    composer: V.p_2,
    changed: Int,
) {
    composer.V(-1259509557)
    val dirty = changed or (if (composer.g(text)) 4 else 2) or (if (composer.g(prompt)) 32 else 16) or
        (if (composer.i(navBack)) 256 else 128)
    val dirty1 = dirty or (if (composer.i(onDown)) 2048 else 1024) or (if (composer.i(onUp)) 16384 else 8192) or
        (if (composer.h(enabled)) 131072 else 65536) or (if (composer.g(favorite)) 1048576 else 524288) or
        (if (composer.i(saveEntry)) 8388608 else 4194304) or (if (composer.i(favPrompt)) 67108864 else 33554432) or
        (if (composer.i(showHideUserTags)) 536870912 else 268435456)
    val dirty2 = (if (composer.i(getPrediction)) 4 else 2) or (if (composer.g(boltState)) 32 else 16)
    // Skips only when all ten fields in dirty1 and both fields in dirty2 report unchanged, and bit
    // 0 is clear.
    if ((dirty1 and 0x12492493) == 306783378 && (dirty2 and 0x13) == 18 && composer.x()) {
        composer.N()
    } else {
        val spacing = 11f
        val modifierCompanion = h0.m_2.a
        val toolbarModifier = androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.layout.c_2.a, 6f, 3f, 8f, 0f)
        val centerVertically = h0.c_2.v
        val toolbarPolicy = C.W_2.a(C.j_2.e, centerVertically, composer, 54)
        val toolbarKeyHash = composer.P
        val toolbarLocals = composer.m()
        val toolbarMaterialized = h0.a_2.c(composer, toolbarModifier)
        val constructor = G0.h_2.b
        composer.X()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.h0()
        }
        val setPolicy = G0.h_2.e
        V.b_2.z(setPolicy, composer, toolbarPolicy)
        val setLocals = G0.h_2.d
        V.b_2.z(setLocals, composer, toolbarLocals)
        val setKeyHash = G0.h_2.f
        if (composer.O || composer.H() != toolbarKeyHash) {
            e5.j_2.q(toolbarKeyHash, composer, toolbarKeyHash, setKeyHash)
        }
        val setModifier = G0.h_2.c
        V.b_2.z(setModifier, composer, toolbarMaterialized)
        val start = C.j_2.a
        val leftPolicy = C.W_2.a(start, centerVertically, composer, 48)
        val leftKeyHash = composer.P
        val leftLocals = composer.m()
        val leftMaterialized = h0.a_2.c(composer, modifierCompanion)
        composer.X()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.h0()
        }
        V.b_2.z(setPolicy, composer, leftPolicy)
        V.b_2.z(setLocals, composer, leftLocals)
        if (composer.O || composer.H() != leftKeyHash) {
            e5.j_2.q(leftKeyHash, composer, leftKeyHash, setKeyHash)
        }
        V.b_2.z(setModifier, composer, leftMaterialized)
        val sizeLook = 25f
        composer.T(1439382338)
        // navBack's field sits at bits 7-9. A value of 256 there (4 shifted into the slot) means
        // the caller reported it changed.
        val navBackChanged = (dirty1 and 0x380) == 256
        var backClick = composer.H()
        val empty = V.k_2.a
        if (navBackChanged || backClick == empty) {
            backClick = CallbackLambda(10, navBack)
            composer.e0(backClick)
        }
        @Suppress("UNCHECKED_CAST")
        val onBackClick = backClick as () -> Unit
        composer.p(false)
        AppIconButton(null, 2131165308, onBackClick, "Go Back", sizeLook, 0L, composer, 27648, 33)
        C.c_2.a(
            composer,
            androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.c_2.k(spacing), 26.5f)
        )
        val arrowIcon = if (enabled) 2131165309 else 2131165313
        composer.T(1439395080)
        // The arrow callback is rebuilt only when enabled, onUp or onDown is reported changed.
        // Each of those fields must hold 4 in its slot: 131072 at bits 16-18, 16384 at bits 13-15
        // and 2048 at bits 10-12.
        val arrowChanged = ((0x70000 and dirty1) == 131072) or ((0xe000 and dirty1) == 16384) or
            ((dirty1 and 0x1c00) == 2048)
        var arrowClick = composer.H()
        if (arrowChanged || arrowClick == empty) {
            arrowClick = ArrowToggleLambda(enabled, onUp, onDown, 0)
            composer.e0(arrowClick)
        }
        @Suppress("UNCHECKED_CAST")
        val onArrowClick = arrowClick as () -> Unit
        composer.p(false)
        AppIconButton(null, arrowIcon, onArrowClick, null, sizeLook, 0L, composer, 27648, 33)
        composer.p(true)
        val rightPolicy = C.W_2.a(start, centerVertically, composer, 48)
        val rightKeyHash = composer.P
        val rightLocals = composer.m()
        val rightMaterialized = h0.a_2.c(composer, modifierCompanion)
        composer.X()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.h0()
        }
        V.b_2.z(setPolicy, composer, rightPolicy)
        V.b_2.z(setLocals, composer, rightLocals)
        if (composer.O || composer.H() != rightKeyHash) {
            e5.j_2.q(rightKeyHash, composer, rightKeyHash, setKeyHash)
        }
        V.b_2.z(setModifier, composer, rightMaterialized)
        // The branch follows BoltState's declaration order, so reordering the enum changes which
        // UI is shown. Ordinal 0 shows the prediction button once the text is longer than 70
        // characters. Ordinal 1 shows the loader box, ordinal 2 shows nothing, and anything else
        // throws. Each branch closes its T group with p(false), the else branch before it throws.
        when (boltState.ordinal) {
            0 -> {
                composer.T(1671839479)
                androidx.compose.animation.a_2.b(
                    text.length > 70, null, null, null, null,
                    d0.e_2.e(5134940, ActionLambda(14, getPrediction), composer), composer, 1572870
                )
                composer.p(false)
            }
            1 -> {
                composer.T(1672437841)
                val loaderModifier = androidx.compose.foundation.layout.c_2.g(modifierCompanion, 40f)
                val boxPolicy = C.q_2.d(h0.c_2.p, false)
                val boxKeyHash = composer.P
                val boxLocals = composer.m()
                val boxMaterialized = h0.a_2.c(composer, loaderModifier)
                composer.X()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.h0()
                }
                V.b_2.z(setPolicy, composer, boxPolicy)
                V.b_2.z(setLocals, composer, boxLocals)
                if (composer.O || composer.H() != boxKeyHash) {
                    e5.j_2.q(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }
                V.b_2.z(setModifier, composer, boxMaterialized)
                U1_2.a(
                    androidx.compose.foundation.layout.c_2.g(modifierCompanion, 17f),
                    (composer.k(S.A_2.a) as y_2).a, 1.6f, 0L, 0, composer, 390, 24
                )
                composer.p(true)
                composer.p(false)
            }
            2 -> {
                composer.T(1672899307)
                composer.p(false)
            }
            else -> {
                composer.T(1439402489)
                composer.p(false)
                throw L2.c_2()
            }
        }
        composer.T(1439438854)
        // The extra spacer is added only when a prompt exists.
        if (prompt != null) {
            C.c_2.a(composer, androidx.compose.foundation.layout.c_2.k(spacing - 0.5f))
        }
        composer.p(false)
        // The favorite button shows only when favorite is non-null. The save buttons show only
        // when the text is non-empty.
        androidx.compose.animation.a_2.b(
            favorite != null, null, null, null, null,
            d0.e_2.e(611278548, FavoriteButtonLambda(favorite, prompt, favPrompt, 1), composer), composer, 1572870
        )
        androidx.compose.animation.a_2.b(
            text.length > 0, null, null, null, null,
            d0.e_2.e(-1432750979, SaveButtonsLambda(spacing, showHideUserTags, saveEntry, 1), composer), composer, 1572870
        )
        // Closes the right-hand row, then the toolbar row.
        composer.p(true)
        composer.p(true)
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = EntryToolbarRestart(
            text, prompt, navBack, onDown, onUp, enabled, favorite, saveEntry, favPrompt, showHideUserTags,
            getPrediction, boltState, changed
        )
    }
}
