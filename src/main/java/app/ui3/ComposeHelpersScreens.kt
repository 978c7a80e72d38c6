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

fun HomeScreen(
    navToHome: () -> Unit,
    navToSettings: () -> Unit,
    navToSearch: () -> Unit,
    navToPack: () -> Unit,
    composer: V.p_2,
    changed: Int,
) {
    composer.V(-1623395531)
    val dirty = changed or (if (composer.i(navToHome)) 4 else 2) or (if (composer.i(navToSettings)) 32 else 16) or
        (if (composer.i(navToSearch)) 256 else 128) or (if (composer.i(navToPack)) 2048 else 1024)
    if ((dirty and 0x493) == 1170 && composer.x()) {
        composer.N()
    } else {
        val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
        val storageQuestion = FaqItem(
            "Where are my journal entries stored?",
            "Only on your phone. You can find them by click on magnifying glass icon.",
            null,
            null
        )
        val exportQuestion = FaqItem(
            "Can I export journals?",
            "Right now, no. We plan to add that in the next few updates.",
            null,
            null
        )
        composer.T(-1256817946)
        // The cancel action is rebuilt when the Context changes, so it never holds a stale
        // Context.
        val contextChanged = composer.i(context)
        var remembered = composer.H()
        val empty = V.k_2.a
        if (contextChanged || remembered == empty) {
            remembered = CancelSubscriptionAction(context, 0)
            composer.e0(remembered)
        }
        @Suppress("UNCHECKED_CAST")
        val cancelSubscription = remembered as () -> Unit
        composer.p(false)
        val questions = listOf(
            storageQuestion,
            exportQuestion,
            FaqItem(
                "How to cancel the app subscription?",
                "1) Tap Down Bellow \n2) Find & Tap on The \"Shadow Work Journal Prompts\" \n3) Tap on \"Cancel Subscription\"",
                cancelSubscription,
                "Tap Here"
            ),
            FaqItem(
                "How do personalized follow-up questions work?",
                "When you tap on the icon, your journal entry, along with the prompt, is sent to a powerful server. The server processes the information, and you receive personalized follow-up questions in return.\nYour journal entry is automatically deleted from the server after one hour.",
                null,
                null
            ),
            FaqItem(
                "Widget?",
                "You can add a widget by long pressing on the app icon. Then, when you want to journal, you can just tap on the widget to open the app.",
                null,
                null
            ),
            FaqItem(
                "How do I activate the premium features on my tablet if I already bought the premium version on my phone?",
                "To activate the premium features on your tablet, make sure it is logged into the same Google Play account as your phone. Then, open the app on your tablet while connected to the internet so it can verify your premium access.",
                null,
                null
            ),
        )
        val modifierCompanion = h0.m_2.a
        val fillElement = androidx.compose.foundation.layout.c_2.b
        val boxPolicy = C.q_2.d(h0.c_2.l, false)
        val keyHash = composer.P
        val locals = composer.m()
        val materialized = h0.a_2.c(composer, fillElement)
        val constructor = G0.h_2.b
        composer.X()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.h0()
        }
        V.b_2.z(G0.h_2.e, composer, boxPolicy)
        V.b_2.z(G0.h_2.d, composer, locals)
        val setKeyHash = G0.h_2.f
        if (composer.O || composer.H() != keyHash) {
            e5.j_2.q(keyHash, composer, keyHash, setKeyHash)
        }
        V.b_2.z(G0.h_2.c, composer, materialized)
        val boxScope = androidx.compose.foundation.layout.b_2.a
        val listPadding = androidx.compose.foundation.layout.a_2.c(0f, 6f, 0f, 60f, 5)
        composer.T(134711792)
        // The list is rebuilt on every pass, and content is recreated only when g reports
        // questions as changed.
        val questionsChanged = composer.g(questions)
        var content = composer.H()
        if (questionsChanged || content == empty) {
            content = FaqItemsContent(questions, 0)
            composer.e0(content)
        }
        val listContent = content as B7.b_2
        composer.p(false)
        // 384 (0x180) fills the contentPadding field, so the callee does not compare it. Defaults
        // 507 sets every default bit except bit 2, so only contentPadding and content take the
        // passed values.
        scrollingColumnWithOverscroll(null, null, listPadding, null, null, null, false, null, listContent, composer, 384, 507)
        val bottomBarModifier = boxScope.a(modifierCompanion, h0.c_2.s)
        val selectedItem = BottomBarItem.FAQ
        // Each caller field is moved into the callee's slot for the same lambda. navToHome moves
        // from bits 1-3 to 13-15 (parameter 4). navToSearch moves from 7-9 to 16-18, navToPack
        // from 10-12 to 19-21, and navToSettings from 4-6 to 22-24. 0x30 marks selectedItem as
        // known. The defaults value 780 sets bits 2, 3, 8 and 9, the four positions passed as
        // false or null.
        val shifted = dirty shl 9
        BottomNavigationBar(
            bottomBarModifier, selectedItem, false, null, navToHome, navToSearch, navToPack, navToSettings, null, false, composer,
            ((dirty shl 12) and 0xe000) or 0x30 or (0x70000 and shifted) or (shifted and 0x380000) or ((dirty shl 18) and 0x1c00000),
            780
        )
        composer.p(true)
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = QuadRestartLambda(navToHome, navToSettings, navToSearch, navToPack, changed, 0)
    }
}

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
