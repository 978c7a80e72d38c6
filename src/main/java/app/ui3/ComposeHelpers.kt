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

abstract class ComposeHelpers {
    abstract fun applyFilters(filters: Array<InputFilter>): Array<InputFilter>
    abstract fun setMarked(marked: Boolean)
    abstract fun setPinned(pinned: Boolean)
}

// Halves both packed 32-bit values.
fun swapLongHalves(packed: Long): Long = ((packed shl 32 shr 33) and 0xffffffffL) or (packed shr 33 shl 32)

fun X7.a_2.nullableSerializer(): X7.a_2 =
    if (descriptor.g()) this else Y_2(this)

fun isScrollAtLimit(source: G.e_2, delta: Float): Boolean =
    !((if (source.p()) -delta else mainAxisViewportSize(source)) > 0f)

fun hasUniformCorners(corners: n0.d_2): Boolean {
    val radius = corners.e
    // Compares raw bits. The x and y halves of the first radius must be identical, and all four
    // corners must share that exact packed value. Because bits are compared, 0f and -0f count as
    // different.
    return (radius ushr 32) == (0xffffffffL and radius) && radius == corners.f && radius == corners.g && radius == corners.h
}

// Vector XML resources are inflated and cached per theme; other resources are loaded as bitmaps.
fun vectorPainterResource(id: Int, changed: Int, composer: V.p_2): t0.b_2 {
    val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
    composer.k(AndroidCompositionLocals_androidKt.a)
    val resources = context.resources
    val typedValueCache = composer.k(AndroidCompositionLocals_androidKt.d) as M0.d_2
    // Lookup and insert run under one lock, so no thread reads the map while another writes to it.
    val value = synchronized(typedValueCache) {
        var cached = typedValueCache.a.b(id) as TypedValue?
        if (cached == null) {
            cached = TypedValue()
            // resolveRefs is true, so a resource that points to another resource yields the final
            // value.
            resources.getValue(id, cached, true)
            val map = typedValueCache.a
            val index = map.d(id)
            val values = map.c
            map.b[index] = id
            values[index] = cached
        }
        cached
    }
    val string = value.string
    var vector: M0.a_2? = null
    // Only values whose string ends in ".xml" are treated as vectors. Everything else, including a
    // null string, takes the bitmap path.
    if (string != null && string.endsWith(".xml")) {
        // The vector and bitmap branches open groups with different keys so their remembered slots
        // never mix. Each T must be closed by p(false) before its return.
        composer.T(-803043333)
        val theme = context.theme
        val changingConfigurations = value.changingConfigurations
        val vectorCache = composer.k(AndroidCompositionLocals_androidKt.c) as M0.c_2
        // Keyed by theme and id, so the same resource parsed under another theme gets its own
        // entry.
        val key = M0.b_2(theme, id)
        // Entries are held weakly. If one has been collected, the XML is parsed again and the
        // entry is replaced.
        val reference = vectorCache.a.get(key) as WeakReference<*>?
        if (reference != null) {
            vector = reference.get() as M0.a_2?
        }
        if (vector == null) {
            val xml = resources.getXml(id)
            var next = xml.next()
            // XmlPullParser event 2 is START_TAG and 1 is END_DOCUMENT. This skips everything
            // before the first tag and stops at the end of the document.
            while (next != 2 && next != 1) {
                next = xml.next()
            }
            if (next != 2) {
                throw XmlPullParserException("No start tag found")
            }
            // Only a <vector> root is accepted. Any other XML drawable is rejected here instead of
            // going down the bitmap path.
            if (xml.name != "vector") {
                throw IllegalArgumentException("Only VectorDrawables and rasterized asset types are supported ex. PNG, JPG, WEBP")
            }
            vector = a.a_2.A(theme, resources, xml, changingConfigurations)
            vectorCache.a.put(key, WeakReference(vector))
        }
        val painter = u0.b_2.c(vector.a, composer)
        composer.p(false)
        return painter
    }
    composer.T(-802887899)
    val theme = context.theme
    // Bit 4 in the low field of changed marks id as changed outright. For field values 0 and 8 to
    // 14 the id is checked with composer.e(id); for the others e is never called. A change of
    // string or theme also reloads the bitmap.
    val invalid = composer.g(string) or
        (if ((((changed and 0xe) xor 6) <= 4 || !composer.e(id)) && (changed and 6) != 4) false else true) or
        composer.g(theme)
    var bitmapImage = composer.H()
    if (invalid || bitmapImage == V.k_2.a) {
        try {
            val drawable = resources.getDrawable(id, null)
            // A drawable that is not a BitmapDrawable throws ClassCastException here. It is
            // rethrown below with the resource string.
            val bitmap = (drawable as BitmapDrawable).bitmap
            bitmapImage = o0.e_2(bitmap)
        } catch (e: Exception) {
            throw L2.c_2("Error attempting to load resource: $string", e)
        }
        composer.e0(bitmapImage)
    }
    val painter = t0.a_2(bitmapImage as o0.e_2)
    composer.p(false)
    return painter
}

/**
 * For example, storeName "settings" gives "settings.preferences_pb".
 */
fun Context.preferencesProtoFile(storeName: String): File = D7.a_2.w(this, "$storeName.preferences_pb")

@SuppressLint("RestrictedApi")
fun TextInputLayout.applyEndIconTint(checkable: CheckableImageButton, colorStateList: ColorStateList?) {
    val drawable = checkable.drawable
    // Tint is applied only for a stateful list. Otherwise the drawable keeps whatever tint it
    // already has.
    if (checkable.drawable != null && colorStateList != null && colorStateList.isStateful) {
        val drawableState = getDrawableState()
        val drawableState2 = checkable.getDrawableState()
        // The layout's state comes first and the button's state is appended. For example,
        // [focused] and [checked] give [focused, checked], so the color reflects both.
        val copyOf = Arrays.copyOf(drawableState, drawableState.size + drawableState2.size)
        System.arraycopy(drawableState2, 0, copyOf, drawableState.size, drawableState2.size)
        val defaultColor = colorStateList.getColorForState(copyOf, colorStateList.getDefaultColor())
        // mutate() keeps the tint from reaching other users of the same drawable's constant state.
        val mutated = drawable!!.mutate()
        mutated.setTintList(ColorStateList.valueOf(defaultColor))
        checkable.setImageDrawable(mutated)
    }
}

@SuppressLint("RestrictedApi")
fun setupIconAccessibility(imageButton: CheckableImageButton, listener: View.OnLongClickListener?) {
    // Focusable when either listener exists. Clicking and pressing need a click listener, and long
    // clicking needs the long-click listener. The click listener must already be set before this
    // call.
    val flag = imageButton.hasOnClickListeners()
    val flag2 = listener != null
    val flag3 = flag || flag2
    imageButton.setFocusable(flag3)
    imageButton.setClickable(flag)
    imageButton.isPressable = flag
    imageButton.setLongClickable(flag2)
    // 1 is IMPORTANT_FOR_ACCESSIBILITY_YES and 2 is IMPORTANT_FOR_ACCESSIBILITY_NO.
    imageButton.setImportantForAccessibility(if (flag3) 1 else 2)
}

/**
 * The receiver's position and limit are left untouched, and the slice shares its content. position
 * must not exceed the limit, and position + capacity must not exceed the capacity, or Buffer
 * throws. The casts bind to Buffer's methods, which exist on every runtime; the
 * ByteBuffer-returning overloads only exist from Java 9.
 */
fun ByteBuffer.sliceBuffer(position: Int, capacity: Int): ByteBuffer =
    duplicate().apply {
        (this as Buffer).position(position)
        (this as Buffer).limit(position + capacity)
    }.slice()

fun parseLocalTime(text: String): LocalTime {
    // Only the first and last parts are used: "7:30" gives 07:30, and "7:30:15" gives hour 7,
    // minute 15. An empty string throws NumberFormatException, and values out of range throw
    // DateTimeException.
    val split = text.split(":")
    return LocalTime.of(split.first().toInt(), split.last().toInt())
}

fun x_2.toExtractedText(): ExtractedText = ExtractedText().apply {
    text = this@toExtractedText.a.m
    startOffset = 0
    partialEndOffset = this@toExtractedText.a.m.length
    // A partialStartOffset of -1 tells the input method that the whole text is included.
    partialStartOffset = -1
    val selection = this@toExtractedText.b
    selectionStart = L_2.e(selection)
    selectionEnd = L_2.d(selection)
    // 1 is ExtractedText.FLAG_SINGLE_LINE, set only when the text has no newline.
    flags = if (this@toExtractedText.a.m.contains('\n')) 0 else 1
}

fun Long.floatPairToRawBits(): Long {
    val high = (this shr 32).toInt().toFloat().toRawBits().toLong()
    // The low half is masked because a float whose sign bit is set sign-extends in toLong. For
    // example, 0x00000003_00000002 becomes 0x40400000_40000000 (3.0f and 2.0f). Ints above 2^24 in
    // size lose precision in the float conversion.
    return ((this and 0xffffffffL).toInt().toFloat().toRawBits().toLong() and 0xffffffffL) or (high shl 32)
}

/**
 * Fields are not zero-padded, so string order is not date order. parseDateKey reverses this
 * format.
 */
fun LocalDate.formatDateKey(): String = "$year;$monthValue;$dayOfMonth"

fun transformRect(coordinates: E0.s_2): n0.c_2 {
    val bounds = b0_2.d(coordinates)
    // Each corner is packed with x in the high 32 bits and y in the low 32 bits before h, and
    // unpacked the same way after. The low half is masked so a negative y does not overwrite x.
    val topLeft = coordinates.h((bounds.a.toRawBits().toLong() shl 32) or (bounds.b.toRawBits().toLong() and 0xffffffffL))
    val bottomRight = coordinates.h((bounds.c.toRawBits().toLong() shl 32) or (bounds.d.toRawBits().toLong() and 0xffffffffL))
    return n0.c_2(
        Float.fromBits((topLeft shr 32).toInt()),
        Float.fromBits((topLeft and 0xffffffffL).toInt()),
        Float.fromBits((bottomRight shr 32).toInt()),
        Float.fromBits((bottomRight and 0xffffffffL).toInt())
    )
}

fun ClickableImage(modifier: h0.p_2, onDraw: B7.b_2, composer: V.p_2, changed: Int) {
    composer.V(-932836462)
    // A field value of 4 means g() or i() saw a change and 2 means it did not. The modifier is
    // compared only when the caller left its field at 0.
    val dirty = (if ((changed and 6) == 0) (if (composer.g(modifier)) 4 else 2) or changed else changed) or
        (if (composer.i(onDraw)) 32 else 16)
    // 0x13 covers bit 0 and both parameter fields, and 18 means both fields report unchanged. A
    // change in either parameter, or bit 0 being set, redraws.
    if (composer.K(dirty and 1, (dirty and 0x13) != 18)) {
        C.c_2.a(composer, androidx.compose.ui.draw.a_2.a(modifier, onDraw))
    } else {
        composer.N()
    }
    val scope = composer.r()
    if (scope != null) {
        // The restart captures the caller's original changed, not dirty, so a restart recomputes
        // the flags.
        scope.d = W_2(modifier, onDraw, changed)
    }
}

fun AnswerCard(
    modifier: h0.p_2,
    questionText: String?,
    answerText: String,
    additionalText: String?,
    composer: V.p_2,
    changed: Int,
) {
    composer.V(1379816675)
    // 0x493 covers bit 0 and the four parameter fields, and 1170 means all four report unchanged.
    if (((changed or (if (composer.g(modifier)) 4 else 2) or (if (composer.g(questionText)) 32 else 16) or
            (if (composer.g(answerText)) 256 else 128) or (if (composer.g(additionalText)) 2048 else 1024)) and 0x493) == 1170 &&
        composer.x()
    ) {
        composer.N()
    } else {
        val cardModifier = androidx.compose.foundation.layout.a_2.m(
            androidx.compose.foundation.layout.a_2.m(modifier, 20f, 0f, 2), 0f, 15f, 1
        ).c(androidx.compose.foundation.layout.c_2.a)
        val columnPolicy = C.u_2.a(C.j_2.b, h0.c_2.x, composer, 0)
        val keyHash = composer.P
        val locals = composer.m()
        val materialized = h0.a_2.c(composer, cardModifier)
        val constructor = G0.h_2.b
        // When O is true the node is created with constructor; otherwise the existing node is
        // reused. The key hash is written only on insert or when it differs from the stored value.
        composer.X()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.h0()
        }
        V.b_2.z(G0.h_2.e, composer, columnPolicy)
        V.b_2.z(G0.h_2.d, composer, locals)
        val setKeyHash = G0.h_2.f
        if (composer.O || composer.H() != keyHash) {
            e5.j_2.q(keyHash, composer, keyHash, setKeyHash)
        }
        V.b_2.z(G0.h_2.c, composer, materialized)
        val typography = m3_2.a
        val bodyStyle = (composer.k(typography) as l3_2).l
        val bold = V0.t_2.r
        val colorScheme = S.A_2.a
        val boldStyle = M_2.a(bodyStyle, (composer.k(colorScheme) as y_2).o, 0L, bold, null, 0L, 0L, null, null, 0, 16777210)
        val questionStyle = M_2.a(boldStyle, 0L, 0L, V0.t_2.s, null, 0L, 0L, null, null, 0, 16777211)
        val answerColor = o0.q_2.b(0.62f, (composer.k(colorScheme) as y_2).o)
        val builder = R0.d_2()
        if (questionText != null) {
            val index = builder.d(questionStyle.a)
            // c(index) runs in finally, so it is always paired with d even if b throws.
            try {
                // The trailing newline puts the answer on its own line. A null questionText adds
                // no blank line.
                builder.b(questionText + "\n")
            } finally {
                builder.c(index)
            }
        }
        builder.b(answerText)
        if (additionalText != null) {
            val index = builder.d(E_2.a(boldStyle.a, 0L, null, 61439))
            try {
                builder.b("\n" + additionalText)
            } finally {
                builder.c(index)
            }
        }
        L2_2.c(
            builder.e(), null, answerColor, 0L, 0L, null, 0L, 0, false, 0, 0, null, null,
            (composer.k(typography) as l3_2).l, composer, 0, 0, 131066
        )
        composer.p(true)
    }
    val scope = composer.r()
    if (scope != null) {
        // The restart captures the original changed, not the computed flags.
        scope.d = QuadRestartLambda(modifier, questionText, answerText, additionalText, changed, 1)
    }
}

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

/**
 * second is masked so that a negative value does not sign-extend over first. packInts(1, -1) is
 * 0x00000001_FFFFFFFF; without the mask it would be -1L.
 */
fun packInts(first: Int, second: Int): Long = (second.toLong() and 0xffffffffL) or (first.toLong() shl 32)

fun scrollingColumn(
    modifier: h0.p_2,
    state: D_2,
    contentPadding: S_2?,
    verticalArrangement: C.h_2?,
    horizontalAlignment: h0.f_2?,
    flingBehavior: y.l_2?,
    userScrollEnabled: Boolean,
    content: B7.b_2,
    composer: V.p_2,
    changed: Int,
) {
    composer.V(-740714857)
    // 0xcb2d80 fills the fields of the middle parameters, so they are not compared here.
    val dirty = changed or (if (composer.g(modifier)) 4 else 2) or (if (composer.g(state)) 32 else 16) or 0xcb2d80 or
        (if (composer.i(content)) 67108864 else 33554432)
    val flingValue: y.l_2?
    val arrangementValue: C.h_2?
    val alignmentValue: h0.f_2?
    val paddingValue: S_2?
    var scrollEnabled = userScrollEnabled
    // 0x2492493 covers bit 0 and all eight fields, and 38347922 means every field reports
    // unchanged.
    if (composer.K(dirty and 1, (0x2492493 and dirty) != 38347922)) {
        composer.P()
        val flags: Int
        // On this path the values passed in are reused.
        if ((changed and 1) != 0 && !composer.w()) {
            composer.N()
            flags = dirty and 0x38e000.inv()
            paddingValue = contentPadding
            arrangementValue = verticalArrangement
            alignmentValue = horizontalAlignment
            flingValue = flingBehavior
        } else {
            val zero = 0f
            paddingValue = S_2(zero, zero, zero, zero)
            val top = C.j_2.b
            alignmentValue = h0.c_2.x
            val decay = u.I_2.a(composer)
            val decayChanged = composer.g(decay)
            var remembered = composer.H()
            if (decayChanged || remembered == V.k_2.a) {
                remembered = y.l_2(decay)
                composer.e0(remembered)
            }
            flingValue = remembered as y.l_2
            flags = dirty and 0x38e000.inv()
            arrangementValue = top
            scrollEnabled = true
        }
        composer.q()
        // Defaults are 0, so every value here is taken as given. Fields for parameters 0 to 7 keep
        // their slots. The content field moves up one 3-bit slot, from bits 25-27 to 28-30,
        // because the callee has an overscroll parameter before content. The overscroll slot is
        // left 0, so the callee compares it.
        scrollingColumnWithOverscroll(
            modifier, state, paddingValue, arrangementValue, alignmentValue, flingValue, scrollEnabled,
            m0_2.a(composer), content, composer, (0x1fffffe and flags) or ((flags shl 3) and 0x70000000), 0
        )
    } else {
        composer.N()
        paddingValue = contentPadding
        arrangementValue = verticalArrangement
        alignmentValue = horizontalAlignment
        flingValue = flingBehavior
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = E.c_2(modifier, state, paddingValue, arrangementValue, alignmentValue, flingValue, scrollEnabled, content, changed)
    }
}

// Bits of `defaults` mark the parameters that take their default values.
fun scrollingColumnWithOverscroll(
    modifier: h0.p_2?,
    state: D_2?,
    contentPadding: S_2?,
    verticalArrangement: C.h_2?,
    horizontalAlignment: h0.f_2?,
    flingBehavior: y.l_2?,
    userScrollEnabled: Boolean,
    overscroll: w.m_2?,
    content: B7.b_2,
    composer: V.p_2,
    changed: Int,
    defaults: Int,
) {
    composer.V(53695811)
    val modifierDefault = defaults and 1
    var dirty: Int
    var modifierValue = modifier
    if (modifierDefault != 0) {
        // A defaulted parameter gets a fixed field, so it is never compared.
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        dirty = (if (composer.g(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    var stateValue = state
    if ((changed and 0x30) == 0) {
        // State is compared only when it was passed in. A defaulted state is recorded as unchanged
        // and then cleared below once a fresh one is created.
        dirty = dirty or (if ((defaults and 2) == 0 && composer.g(state)) 32 else 16)
    }
    val paddingDefault = defaults and 4
    var paddingValue = contentPadding
    if (paddingDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.g(contentPadding)) 256 else 128)
    }
    if ((defaults and 8) != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        // Slot 3 is a fixed false that has no parameter of its own. It still takes a field so the
        // later fields keep their positions.
        dirty = dirty or (if (composer.h(false)) 2048 else 1024)
    }
    var arrangementValue = verticalArrangement
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if ((defaults and 0x10) == 0 && composer.g(verticalArrangement)) 16384 else 8192)
    }
    val alignmentDefault = defaults and 0x20
    var alignmentValue = horizontalAlignment
    if (alignmentDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.g(horizontalAlignment)) 131072 else 65536)
    }
    var flingValue = flingBehavior
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if ((defaults and 0x40) == 0 && composer.g(flingBehavior)) 1048576 else 524288)
    }
    val scrollDefault = defaults and 0x80
    var scrollEnabled = userScrollEnabled
    if (scrollDefault != 0) {
        dirty = dirty or 0xc00000
    } else if ((0xc00000 and changed) == 0) {
        dirty = dirty or (if (composer.h(userScrollEnabled)) 8388608 else 4194304)
    }
    var overscrollValue = overscroll
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if ((defaults and 0x100) == 0 && composer.g(overscroll)) 67108864 else 33554432)
    }
    if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (composer.i(content)) 536870912 else 268435456)
    }
    // Skips only when all ten fields report unchanged and bit 0 is clear.
    if (composer.K(dirty and 1, (dirty and 0x12492493) != 306783378)) {
        composer.P()
        // Values already set up on an earlier pass are kept as passed. Only the fields of the
        // defaultable parameters are cleared, so the callee compares them itself.
        if ((changed and 1) != 0 && !composer.w()) {
            composer.N()
            if ((defaults and 2) != 0) {
                dirty = dirty and 0x70.inv()
            }
            if ((defaults and 0x10) != 0) {
                dirty = dirty and 0xe000.inv()
            }
            if ((defaults and 0x40) != 0) {
                dirty = dirty and 0x380000.inv()
            }
            if ((defaults and 0x100) != 0) {
                dirty = dirty and 0x0e000000.inv()
            }
        } else {
            // Each defaulted value is created here. The fields of the values built fresh are
            // cleared to 0.
            if (modifierDefault != 0) {
                modifierValue = h0.m_2.a
            }
            if ((defaults and 2) != 0) {
                stateValue = G_2.a(0, 3, composer)
                dirty = dirty and 0x70.inv()
            }
            if (paddingDefault != 0) {
                val zero = 0f
                paddingValue = S_2(zero, zero, zero, zero)
            }
            if ((defaults and 0x10) != 0) {
                val top = C.j_2.b
                dirty = dirty and 0xe000.inv()
                arrangementValue = top
            }
            if (alignmentDefault != 0) {
                alignmentValue = h0.c_2.x
            }
            if ((defaults and 0x40) != 0) {
                val decay = u.I_2.a(composer)
                val decayChanged = composer.g(decay)
                var remembered = composer.H()
                if (decayChanged || remembered == V.k_2.a) {
                    remembered = y.l_2(decay)
                    composer.e0(remembered)
                }
                flingValue = remembered as y.l_2
                dirty = dirty and 0x380000.inv()
            }
            if (scrollDefault != 0) {
                scrollEnabled = true
            }
            if ((defaults and 0x100) != 0) {
                overscrollValue = m0_2.a(composer)
                dirty = dirty and 0x0e000000.inv()
            }
        }
        composer.q()
        val shifted = dirty shr 3
        // Passes true in the fourth position, where scrollingRow passes false. The flags are
        // repacked for the callee's parameter order: shr 3 moves a field down one 3-bit slot, and
        // the second flags int carries the later parameters.
        a.a_2.c(
            modifierValue, stateValue, paddingValue, true, flingValue, scrollEnabled, overscrollValue, alignmentValue,
            arrangementValue, null, null, content, composer,
            (dirty and 0xe) or 0x6000 or (dirty and 0x70) or (dirty and 0x380) or (dirty and 0x1c00) or
                (0x70000 and shifted) or (0x380000 and shifted) or (shifted and 0x1c00000) or ((dirty shl 12) and 0x70000000),
            ((dirty shr 12) and 0xe) or ((dirty shr 18) and 0x1c00),
            6400
        )
    } else {
        composer.N()
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = E.b_2(
            modifierValue, stateValue, paddingValue, arrangementValue, alignmentValue, flingValue, scrollEnabled,
            overscrollValue, content, changed, defaults, 0
        )
    }
}

fun scrollingRow(
    modifier: h0.p_2?,
    state: D_2?,
    contentPadding: S_2,
    horizontalArrangement: C.f_2,
    verticalAlignment: h0.g_2?,
    flingBehavior: y.l_2?,
    userScrollEnabled: Boolean,
    overscroll: w.m_2?,
    content: B7.b_2,
    composer: V.p_2,
    changed: Int,
    defaults: Int,
) {
    composer.V(-1884325601)
    val modifierDefault = defaults and 1
    var modifierValue = modifier
    val dirty = if (modifierDefault != 0) {
        changed or 6
    } else if ((changed and 6) == 0) {
        (if (composer.g(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    // The state field is always marked unchanged instead of being compared.
    var dirty1 = dirty or 0x10
    if ((changed and 0x180) == 0) {
        dirty1 = dirty1 or (if (composer.g(contentPadding)) 256 else 128)
    }
    var dirty2 = dirty1 or 0xc00
    val alignmentDefault = defaults and 0x20
    var alignmentValue = verticalAlignment
    if (alignmentDefault != 0) {
        dirty2 = 0x30c00 or dirty1
    } else if ((0x30000 and changed) == 0) {
        dirty2 = dirty2 or (if (composer.g(verticalAlignment)) 131072 else 65536)
    }
    // 0x2c80000 fills the fields for fling, scroll and overscroll without comparing them.
    val dirty3 = dirty2 or 0x2c80000 or (if (composer.i(content)) 536870912 else 268435456)
    val stateValue: D_2?
    val overscrollValue: w.m_2?
    val flingValue: y.l_2?
    var scrollEnabled = userScrollEnabled
    if (composer.K(dirty3 and 1, (0x12492493 and dirty3) != 306783378)) {
        composer.P()
        val flags: Int
        if ((changed and 1) != 0 && !composer.w()) {
            composer.N()
            flingValue = flingBehavior
            overscrollValue = overscroll
            flags = dirty3 and 0x0e380070.inv()
            stateValue = state
        } else {
            modifierValue = if (modifierDefault != 0) h0.m_2.a else modifierValue
            stateValue = G_2.a(0, 3, composer)
            if (alignmentDefault != 0) {
                // Rows default to h0.c_2.u, while scrollingColumnWithOverscroll defaults to
                // h0.c_2.x.
                alignmentValue = h0.c_2.u
            }
            val decay = u.I_2.a(composer)
            val decayChanged = composer.g(decay)
            var remembered = composer.H()
            if (decayChanged || remembered == V.k_2.a) {
                remembered = y.l_2(decay)
                composer.e0(remembered)
            }
            flingValue = remembered as y.l_2
            overscrollValue = m0_2.a(composer)
            flags = dirty3 and 0x0e380070.inv()
            scrollEnabled = true
        }
        composer.q()
        // false in the fourth position selects the row form, where scrollingColumnWithOverscroll
        // passes true.
        a.a_2.c(
            modifierValue, stateValue, contentPadding, false, flingValue, scrollEnabled, overscrollValue, null, null,
            alignmentValue, horizontalArrangement, content, composer,
            (flags and 0xe) or 0x6000 or (flags and 0x380) or 0x180c00,
            ((flags shr 12) and 0x70) or 0x180 or ((flags shr 18) and 0x1c00),
            1792
        )
    } else {
        composer.N()
        flingValue = flingBehavior
        overscrollValue = overscroll
        stateValue = state
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = E.b_2(
            modifierValue, stateValue, contentPadding, horizontalArrangement, alignmentValue, flingValue, scrollEnabled,
            overscrollValue, content, changed, defaults, 1
        )
    }
}

fun listSerializer(elementSerializer: X7.a_2): b8.d_2 = b8.d_2(elementSerializer, 0)

fun mapSerializer(keySerializer: X7.a_2, valueSerializer: X7.a_2): b8.G_2 =
    b8.G_2(keySerializer, valueSerializer, 1)

fun PackItem(
    modifier: h0.p_2,
    pack: Pack,
    onClick: B7.b_2,
    locked: Boolean,
    navToPremium: () -> Unit,
    highlighted: Boolean,
    composer: V.p_2,
    changed: Int,
    defaults: Int,
) {
    composer.V(-2048141627)
    val dirty = changed or (if (composer.i(pack)) 32 else 16) or (if (composer.i(onClick)) 256 else 128)
    val lockedDefault = defaults and 8
    val dirty1 = if (lockedDefault != 0) {
        dirty or 0xc00
    } else {
        dirty or (if (composer.h(locked)) 2048 else 1024)
    }
    val dirty2 = dirty1 or (if (composer.i(navToPremium)) 16384 else 8192) or (if (composer.h(highlighted)) 131072 else 65536)
    var isLocked = locked
    // 0x12493 covers bit 0 and the five compared fields, and 74898 means all of them report
    // unchanged.
    if ((0x12493 and dirty2) == 74898 && composer.x()) {
        composer.N()
    } else {
        // Bit 8 of defaults means locked was omitted, in which case it is false. The restart below
        // receives the resolved value.
        if (lockedDefault != 0) {
            isLocked = false
        }
        val transition = v.d_2.o("", composer, 0)
        val transparent = o0.q_2.f
        val colorScheme = S.A_2.a
        val animatedColor = animateColor(
            transition, transparent, o0.q_2.b(0.09f, (composer.k(colorScheme) as y_2).o),
            v.d_2.n(v.d_2.q(2500, 2, v.y_2.b), 4), "color", composer, 28728
        )
        val modifierCompanion = h0.m_2.a
        val topPadding = androidx.compose.foundation.layout.a_2.o(
            androidx.compose.foundation.layout.c_2.a, 0f, 10.45f, 0f, 0f, 13
        )
        composer.T(636923152)
        // highlighted's field (bits 16-18) equal to 131072 means it changed. The drawer is then
        // rebuilt, as it also is when the animated color moves.
        val backgroundChanged = ((dirty2 and 0x70000) == 131072) or composer.g(animatedColor)
        var drawer = composer.H()
        if (backgroundChanged || drawer == V.k_2.a) {
            drawer = PackBackgroundDrawer(highlighted, animatedColor)
            composer.e0(drawer)
        }
        val drawBackground = drawer as B7.b_2
        composer.p(false)
        val rowModifier = h0.a_2.a(
            androidx.compose.foundation.layout.a_2.m(
                androidx.compose.ui.draw.a_2.a(topPadding, drawBackground), 0f, 6f, 1
            ).c(modifier),
            PackClickLambda(isLocked, navToPremium, onClick, pack)
        )
        val rowPolicy = C.W_2.a(C.j_2.e, h0.c_2.v, composer, 54)
        val keyHash = composer.P
        val locals = composer.m()
        val materialized = h0.a_2.c(composer, rowModifier)
        val constructor = G0.h_2.b
        composer.X()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.h0()
        }
        V.b_2.z(G0.h_2.e, composer, rowPolicy)
        V.b_2.z(G0.h_2.d, composer, locals)
        val setKeyHash = G0.h_2.f
        if (composer.O || composer.H() != keyHash) {
            e5.j_2.q(keyHash, composer, keyHash, setKeyHash)
        }
        V.b_2.z(G0.h_2.c, composer, materialized)
        val titleStyle = M_2.a((composer.k(m3_2.a) as l3_2).l, 0L, 0L, V0.t_2.r, null, 0L, 0L, null, null, 0, 16777211)
        val titleColor = (composer.k(colorScheme) as y_2).o
        L2_2.b(pack.title, modifierCompanion, titleColor, 0L, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 65528)
        val gap = 15f
        C.c_2.a(composer, androidx.compose.foundation.layout.c_2.k(gap))
        val thickness = 0.8f
        val dividerColor = o0.q_2.b(0.08f, (composer.k(colorScheme) as y_2).o)
        // LayoutWeightElement requires a positive weight. With the literal 1.0 this check never
        // fires.
        if (!(1.0f > 0.0)) {
            D.a_2.a("invalid weight; must be greater than zero")
        }
        W1_2.c(LayoutWeightElement(1.0f, false), thickness, dividerColor, composer, 48, 0)
        C.c_2.a(composer, androidx.compose.foundation.layout.c_2.k(gap))
        if (isLocked) {
            composer.T(-2142172155)
            AppIcon(
                null, "locked", 2131165458, 16.25f, o0.q_2.b(0.5f, (composer.k(colorScheme) as y_2).o), null, composer,
                3120, 33
            )
            composer.p(false)
        } else {
            composer.T(-2141914266)
            AppIcon(
                androidx.compose.foundation.layout.a_2.o(modifierCompanion, 0f, 0f, 1f, 0f, 11), "open sequence",
                2131165310, 19f, o0.q_2.b(0.45f, (composer.k(colorScheme) as y_2).o), null, composer, 3126, 32
            )
            composer.p(false)
        }
        composer.p(true)
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = PackRowRestart(modifier, pack, onClick, isLocked, navToPremium, highlighted, changed, defaults)
    }
}

fun roundRectWithRadius(left: Float, top: Float, right: Float, bottom: Float, radius: Long): n0.d_2 {
    val radiusX = Float.fromBits((radius shr 32).toInt())
    val radiusY = Float.fromBits((radius and 0xffffffffL).toInt())
    // For ordinary values this repacks the same bit pattern as radius. All four corners share it,
    // so hasUniformCorners holds on the result only if radius's x and y halves also match.
    val packed = (radiusX.toRawBits().toLong() shl 32) or (0xffffffffL and radiusY.toRawBits().toLong())
    return n0.d_2(left, top, right, bottom, packed, packed, packed, packed)
}

fun BoltStateRow(
    modifier: h0.p_2,
    pack: Pack,
    onClick: () -> Unit,
    navToPremium: () -> Unit,
    isPremium: Boolean,
    composer: V.p_2,
    changed: Int,
) {
    composer.V(-1784555098)
    val restartModifier: h0.p_2
    if (((changed or 6 or (if (composer.i(pack)) 32 else 16) or (if (composer.i(onClick)) 256 else 128) or
            (if (composer.i(navToPremium)) 2048 else 1024) or (if (composer.h(isPremium)) 16384 else 8192)) and 0x2493) == 9362 &&
        composer.x()
    ) {
        composer.N()
        restartModifier = modifier
    } else {
        val modifierCompanion = h0.m_2.a
        // Packs with these ids are locked unless the user is premium. Every other pack is always
        // open.
        val locked = listOf(15, 14, 13, 12, 9, 22, 8, 4, 5).contains(pack.id) && !isPremium
        val transition = v.d_2.o("colorChangeWhenLocked", composer, 0)
        val transparent = o0.q_2.f
        val colorScheme = S.A_2.a
        val faintColor = o0.q_2.b(0.04f, (composer.k(colorScheme) as y_2).o)
        val easing = v.y_2.b
        // Both animations share one transition and run between the same two colors in opposite
        // directions. The two gradient stops therefore swap over time.
        val fadingColor = animateColor(
            transition, faintColor, transparent, v.d_2.n(v.d_2.q(1500, 2, easing), 4), "color", composer, 29064
        )
        val risingColor = animateColor(
            transition, transparent, faintColor, v.d_2.n(v.d_2.q(1500, 2, easing), 4), "color1", composer, 28728
        )
        val firstColor = (fadingColor.o.value as o0.q_2).a
        val secondColor = (risingColor.o.value as o0.q_2).a
        val lockedBrush = f5.b_2.q(listOf(o0.q_2(firstColor), o0.q_2(secondColor)))
        val clearBrush = f5.b_2.q(listOf(o0.q_2(transparent), o0.q_2(transparent)))
        val fillElement = androidx.compose.foundation.layout.c_2.a
        val margin = 10f
        val clickModifier = h0.a_2.a(
            androidx.compose.foundation.layout.a_2.o(fillElement, margin, 0f, margin, margin, 2),
            SequenceClickLambda(locked, navToPremium, onClick)
        )
        composer.T(1440535890)
        // clearBrush is not part of the key because it is built from the fixed transparent color
        // on every pass.
        val drawChanged = composer.h(locked) or composer.g(lockedBrush)
        var drawer = composer.H()
        if (drawChanged || drawer == V.k_2.a) {
            drawer = LockedGradientDrawer(1, lockedBrush, clearBrush, locked)
            composer.e0(drawer)
        }
        val drawBackground = drawer as B7.b_2
        composer.p(false)
        val backgroundModifier = androidx.compose.ui.draw.a_2.a(clickModifier, drawBackground)
        val border = U4.b_2.a(1f, o0.q_2.b(0.05f, (composer.k(colorScheme) as y_2).o))
        val shape = (composer.k(d2_2.a) as c2_2).c
        val borderBrush = border.b
        val cardModifier = U3.a_2.s(backgroundModifier, border.a, borderBrush, shape)
        val boxPolicy = C.q_2.d(h0.c_2.l, false)
        val boxKeyHash = composer.P
        val boxLocals = composer.m()
        val boxMaterialized = h0.a_2.c(composer, cardModifier)
        val constructor = G0.h_2.b
        composer.X()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.h0()
        }
        val setPolicy = G0.h_2.e
        V.b_2.z(setPolicy, composer, boxPolicy)
        val setLocals = G0.h_2.d
        V.b_2.z(setLocals, composer, boxLocals)
        val setKeyHash = G0.h_2.f
        if (composer.O || composer.H() != boxKeyHash) {
            e5.j_2.q(boxKeyHash, composer, boxKeyHash, setKeyHash)
        }
        val setModifier = G0.h_2.c
        V.b_2.z(setModifier, composer, boxMaterialized)
        val contentModifier = androidx.compose.foundation.layout.a_2.o(
            androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.c_2.b, margin, 0f, 2),
            0f, 12f, 0f, margin, 5
        )
        val spaceBetween = C.j_2.e
        val centerVertically = h0.c_2.v
        val rowPolicy = C.W_2.a(spaceBetween, centerVertically, composer, 54)
        val rowKeyHash = composer.P
        val rowLocals = composer.m()
        val rowMaterialized = h0.a_2.c(composer, contentModifier)
        composer.X()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.h0()
        }
        V.b_2.z(setPolicy, composer, rowPolicy)
        V.b_2.z(setLocals, composer, rowLocals)
        if (composer.O || composer.H() != rowKeyHash) {
            e5.j_2.q(rowKeyHash, composer, rowKeyHash, setKeyHash)
        }
        V.b_2.z(setModifier, composer, rowMaterialized)
        val titleStyle = M_2.a((composer.k(m3_2.a) as l3_2).l, 0L, 0L, V0.t_2.s, null, 0L, 0L, null, null, 0, 16777211)
        val titleColor = o0.q_2.b(0.9f, (composer.k(colorScheme) as y_2).o)
        L2_2.b(pack.title, modifierCompanion, titleColor, 0L, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 65528)
        val iconRowPolicy = C.W_2.a(C.j_2.g(11f), centerVertically, composer, 54)
        val iconRowKeyHash = composer.P
        val iconRowLocals = composer.m()
        val iconRowMaterialized = h0.a_2.c(composer, modifierCompanion)
        composer.X()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.h0()
        }
        V.b_2.z(setPolicy, composer, iconRowPolicy)
        V.b_2.z(setLocals, composer, iconRowLocals)
        if (composer.O || composer.H() != iconRowKeyHash) {
            e5.j_2.q(iconRowKeyHash, composer, iconRowKeyHash, setKeyHash)
        }
        V.b_2.z(setModifier, composer, iconRowMaterialized)
        if (locked) {
            composer.T(-1664573640)
            AppIcon(
                null, "locked", 2131165456, 15.5f, o0.q_2.b(0.4f, (composer.k(colorScheme) as y_2).o), null, composer,
                3120, 33
            )
            composer.p(false)
        } else {
            composer.T(-1664267236)
            AppIcon(
                modifierCompanion, "open sequence", 2131165310, 20f, o0.q_2.b(0.25f, (composer.k(colorScheme) as y_2).o),
                null, composer, 3126, 32
            )
            composer.p(false)
        }
        // The three p(true) calls close the icon row, the content row and the box, in that order.
        composer.p(true)
        composer.p(true)
        composer.p(true)
        restartModifier = modifierCompanion
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = QuintRestartLambda(restartModifier, pack, onClick, navToPremium, isPremium, changed, 3)
    }
}

fun LabelledRow(
    modifier: h0.p_2,
    secondText: String,
    onClick: () -> Unit,
    composer: V.p_2,
    changed: Int,
) {
    composer.V(-688849052)
    val dirty = changed or (if (composer.g(secondText)) 256 else 128) or (if (composer.i(onClick)) 2048 else 1024)
    if ((dirty and 0x493) == 1170 && composer.x()) {
        composer.N()
    } else {
        val rowModifier = h0.a_2.a(modifier.c(androidx.compose.foundation.layout.c_2.a), ActionLambda(29, onClick))
        val rowPolicy = C.W_2.a(C.j_2.e, h0.c_2.v, composer, 54)
        val keyHash = composer.P
        val locals = composer.m()
        val materialized = h0.a_2.c(composer, rowModifier)
        val constructor = G0.h_2.b
        composer.X()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.h0()
        }
        V.b_2.z(G0.h_2.e, composer, rowPolicy)
        V.b_2.z(G0.h_2.d, composer, locals)
        val setKeyHash = G0.h_2.f
        if (composer.O || composer.H() != keyHash) {
            e5.j_2.q(keyHash, composer, keyHash, setKeyHash)
        }
        V.b_2.z(G0.h_2.c, composer, materialized)
        val modifierCompanion = h0.m_2.a
        val typography = m3_2.a
        val bodyStyle = (composer.k(typography) as l3_2).l
        val bold = V0.t_2.r
        val labelStyle = M_2.a(bodyStyle, 0L, 0L, bold, null, 0L, 0L, null, null, 0, 16777211)
        val colorScheme = S.A_2.a
        L2_2.b(
            "Journal Entries", modifierCompanion, (composer.k(colorScheme) as y_2).o, 0L, 0L, null, 0L, 0, false, 0, 0,
            null, labelStyle, composer, 54, 0, 65528
        )
        val gap = 15f
        C.c_2.a(composer, androidx.compose.foundation.layout.c_2.k(gap))
        val thickness = 0.8f
        val dividerColor = o0.q_2.b(0.08f, (composer.k(colorScheme) as y_2).o)
        if (!(1.0f > 0.0)) {
            D.a_2.a("invalid weight; must be greater than zero")
        }
        W1_2.c(LayoutWeightElement(1.0f, false), thickness, dividerColor, composer, 48, 0)
        C.c_2.a(composer, androidx.compose.foundation.layout.c_2.k(gap))
        val secondStyle = M_2.a((composer.k(typography) as l3_2).l, 0L, 0L, bold, null, 0L, 0L, null, null, 0, 16777211)
        // secondText's field (bits 7-9) is shifted down to bits 1-3 because it is L2_2.b's first
        // parameter. 0x30 marks modifierCompanion as known.
        L2_2.b(
            secondText, modifierCompanion, (composer.k(colorScheme) as y_2).o, 0L, 0L, null, 0L, 0, false, 0, 0, null,
            secondStyle, composer, ((dirty shr 6) and 0xe) or 0x30, 0, 65528
        )
        composer.p(true)
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = TripleRestartLambda(modifier, secondText, onClick, changed, 9)
    }
}

fun b7.o_2.appendAllValues(builder: b7.o_2) {
    @Suppress("UNCHECKED_CAST")
    for (entry in builder.entries() as Set<Map.Entry<String, List<String>>>) {
        // Each key is passed to d together with its whole value list.
        d(entry.key, entry.value)
    }
}

// Appends "?" placeholders separated by commas.
fun appendPlaceholders(count: Int, builder: StringBuilder) {
    // A count of 3 gives "?,?,?", and a count of 0 or less appends nothing.
    for (index in 0 until count) {
        builder.append("?")
        if (index < count - 1) {
            builder.append(",")
        }
    }
}

fun applyIconTint(
    layout: TextInputLayout,
    button: CheckableImageButton,
    colorStateList: ColorStateList?,
    mode: PorterDuff.Mode?,
) {
    var drawable = button.drawable
    if (drawable != null) {
        // mutate() keeps the tint from reaching other users of the drawable's constant state. A
        // non-stateful or null list is set as is, and null clears the tint.
        drawable = drawable.mutate()
        if (colorStateList != null && colorStateList.isStateful) {
            val drawableState = layout.drawableState
            val buttonState = button.drawableState
            val length = drawableState.size
            val merged = Arrays.copyOf(drawableState, drawableState.size + buttonState.size)
            System.arraycopy(buttonState, 0, merged, length, buttonState.size)
            drawable.setTintList(ColorStateList.valueOf(colorStateList.getColorForState(merged, colorStateList.defaultColor)))
        } else {
            drawable.setTintList(colorStateList)
        }
        // A null mode leaves the current tint mode unchanged.
        if (mode != null) {
            drawable.setTintMode(mode)
        }
    }
    // The drawable is set again only when mutate() returned a different instance.
    if (button.drawable !== drawable) {
        button.setImageDrawable(drawable)
    }
}

fun cancelWorkById(workManager: R2.t_2, id: String) {
    val database: WorkDatabase = workManager.f
    val workSpecDao = database.B()
    val dependencyDao = database.w()
    val pending = mutableListOf(id)
    // Walks dependents depth-first with a stack. A spec reachable through more than one path is
    // processed once per path. Succeeded and failed specs are not updated, but their dependents
    // are still visited.
    while (pending.isNotEmpty()) {
        val current = pending.removeLast()
        val state = workSpecDao.i(current)
        if (state != Q2.H_2.SUCCEEDED && state != Q2.H_2.FAILED) {
            val roomDatabase = workSpecDao.a
            roomDatabase.b()
            val statement = workSpecDao.f
            val sqlite = statement.a()
            sqlite.n(1, current)
            try {
                roomDatabase.c()
                try {
                    sqlite.a()
                    roomDatabase.u()
                } finally {
                    // q() and p(sqlite) sit in finally blocks, so they still run when c() or the
                    // statement throws.
                    roomDatabase.q()
                }
            } finally {
                statement.p(sqlite)
            }
        }
        pending.addAll(dependencyDao.l(current))
    }
    val processor = workManager.i
    // id is added to processor.i and processor.b(id) runs under the same lock, so the two steps
    // are never interleaved with other processor work.
    val interrupted = synchronized(processor.k) {
        Q2.x_2.d().a(R2.f_2.l, "Processor cancelling $id")
        processor.i.add(id)
        processor.b(id)
    }
    R2.f_2.d(id, interrupted, 1)
    @Suppress("UNCHECKED_CAST")
    for (scheduler in workManager.h as List<R2.h_2>) {
        scheduler.a(id)
    }
}

fun failDiscardForWriting(count: Int, available: Int) {
    throw EOFException("Unable to discard $count bytes: only $available available for writing")
}

/**
 * 4 and any unlisted value fall through to CENTER.
 */
fun scaleTypeFor(index: Int): ImageView.ScaleType = when (index) {
    0 -> ImageView.ScaleType.FIT_XY
    1 -> ImageView.ScaleType.FIT_START
    2 -> ImageView.ScaleType.FIT_CENTER
    3 -> ImageView.ScaleType.FIT_END
    5 -> ImageView.ScaleType.CENTER_CROP
    6 -> ImageView.ScaleType.CENTER_INSIDE
    else -> ImageView.ScaleType.CENTER
}

fun ByteBuffer.copyTo(destination: ByteBuffer, offset: Int) {
    val remaining = destination.remaining()
    // Copies destination.remaining() bytes from absolute index offset of the receiver and ignores
    // the receiver's position. For example, with 4 bytes remaining and offset 10, bytes 10 to 13
    // are copied. Both paths advance the destination's position by that count. The array path
    // needs both buffers writable because array() throws on a read-only buffer.
    if (hasArray() && !isReadOnly && destination.hasArray() && !destination.isReadOnly) {
        val position = destination.position()
        System.arraycopy(array(), arrayOffset() + offset, destination.array(), destination.arrayOffset() + position, remaining)
        (destination as Buffer).position(position + remaining)
        return
    }
    // The duplicate moves only its own position and limit, so the receiver's position is never
    // changed. The limit is set before the position because position(offset) throws if offset is
    // past the current limit.
    val source = duplicate()
    (source as Buffer).limit(remaining + offset)
    (source as Buffer).position(offset)
    destination.put(source)
}

// Lowercase initials (at most 12) followed by a random number from 10 to 99.
fun initialsWithRandomSuffix(name: String): String {
    val initials = ArrayList<Char>()
    // Splitting on single spaces leaves empty parts for repeated spaces; those are skipped. For
    // example, "Blue  Sky Day" gives "bsd" plus a suffix such as 42, for "bsd42". An empty name
    // yields only the number.
    for (part in name.split(" ")) {
        val first = if (part.length == 0) null else part[0]
        if (first != null) {
            initials.add(first)
        }
    }
    val lower = initials.joinToString("").lowercase()
    val prefix = lower.take(12)
    // Shuffling all 90 values and taking the first gives each of 10 to 99 an equal chance. The
    // suffix is always two digits.
    val numbers = (10..99).toList().toMutableList()
    Collections.shuffle(numbers)
    return prefix + numbers.first()
}

fun failDiscardForReading(count: Int, available: Int) {
    throw EOFException("Unable to discard $count bytes: only $available available for reading")
}

fun mainAxisViewportSize(state: G.e_2): Float {
    if (state.k().e == l0_2.Horizontal) {
        // Horizontal orientation reads the high 32 bits of o(). Any other orientation reads the
        // low 32 bits.
        return Float.fromBits((state.o() shr 32).toInt())
    }
    return Float.fromBits((state.o() and 0xffffffffL).toInt())
}

fun fontScaleLabel(scale: Float): String {
    // Bounds overlap at the shared edges, and the first match wins. For example, exactly 0.9 is
    // "Tiny" and exactly 1.0 is "Moderate". Values below 0.85, values above 1.25, and NaN are
    // "Unknown Size".
    if (0.85f <= scale && scale <= 0.9f) {
        return "Tiny"
    }
    if (0.9f <= scale && scale <= 0.95f) {
        return "Small"
    }
    if (0.95f <= scale && scale <= 1.0f) {
        return "Moderate"
    }
    if (1.0f <= scale && scale <= 1.1f) {
        return "Standard"
    }
    if (1.1f <= scale && scale <= 1.15f) {
        return "Large"
    }
    if (1.15f <= scale && scale <= 1.2f) {
        return "Extra Large"
    }
    if (1.2f <= scale && scale <= 1.25f) {
        return "Huge"
    }
    return "Unknown Size"
}

fun String.parseDateKey(): LocalDate {
    // Fewer than three parts throws IndexOutOfBoundsException, a non-number throws
    // NumberFormatException, and an impossible date throws DateTimeException.
    val parts = split(";")
    return LocalDate.of(parts[0].toInt(), parts[1].toInt(), parts[2].toInt())
}
