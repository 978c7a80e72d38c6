/*
 * One class stands in for several Compose content lambdas. Each constructor fixes variant and
 * fills first, second and handler, and invoke later casts those fields back to the types its
 * branch needs. The caller passes the composer as p2 and an integer flag word as p3, and branch 4
 * also takes an inner text field lambda as p1. Click callbacks are wrapped in objects kept in the
 * composer's slots, rebuilt only when composer.g returns true for a captured value or composer.H()
 * returns the V.k_2.a marker, and then handed to shared components such as EmptyPromptsMessage,
 * TintedIconButton and ActionButton.
 */
package app.followup

import S.l3_2
import S.m3_2
import androidx.compose.foundation.layout.FillElement
import app.journal.PromptsViewModel
import app.journal.model.Prompt
import app.journal.state.UserTagWithHowManyTimesUsed
import app.journal.ui.EmptyPromptsMessage
import app.shadowjournal.util.TintedIconButton
import app.ui.ButtonLabelContent
import app.ui.components.ActionButton

/**
 * Composable content lambdas sharing one class; [variant] selects the content that [invoke] emits.
 */
class JournalComposeLambda : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Selects the branch of invoke: the first two constructors fix it to 3 and 4, the third takes
     * it from the caller, and any value outside 0 to 4 falls to the else branch.
     */
    val variant: Int
    /**
     * Branch payload: a V.Z_2 whose value is read as a number (0), a nullable favorite flag (1 and
     * else), the selected theme name (2), the tag with its usage count (3) or the decoration
     * modifier (4).
     */
    val first: Any?
    // Callback for most variants; the text style for the text field decoration (variant 4).
    val handler: Any?
    val second: Any?

    constructor(userTag: UserTagWithHowManyTimesUsed, onConfirm: Function0<*>, onDismiss: Function0<*>) {
        // Confirm goes to handler and dismiss to second, matching how branch 3 reads them back.
        variant = 3
        first = userTag
        handler = onConfirm
        second = onDismiss
    }

    /**
     * Branch 4 reads the text style back from handler and checks the text in second to decide
     * whether the placeholder is drawn.
     */
    constructor(modifier: h0.p_2, text: String, textStyle: R0.M_2, onTextChange: Function1<*, *>) {
        variant = 4
        first = modifier
        second = text
        handler = textStyle
    }

    /**
     * The caller must pass field types that match the casts of the chosen branch; a mismatch
     * surfaces only when invoke runs, as a ClassCastException.
     */
    constructor(first: Any?, second: Any?, handler: Function<*>, variant: Int) {
        this.variant = variant
        this.first = first
        this.second = second
        this.handler = handler
    }

    /**
     * p2 is cast to the composer in every branch, while p3 is read only by branches 0, 2, 3 and 4;
     * branch 1 and the else branch ignore it.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = p2 as V.p_2
                val flags = (p3 as Number).toInt()
                // Skip test: when (flags and 0x11) equals 16 and composer.x() is true, only
                // composer.N() is called and nothing is emitted. For example, flags 16 takes this
                // path, while 17 or 0 goes on to emit content.
                if ((flags and 0x11) == 16 && composer.x()) {
                    composer.N()
                } else {
                    // The held value is read as a number and passed to EmptyPromptsMessage
                    // together with the result of goal.h() from the view model.
                    val selected = ((first as V.Z_2).value as Number).toInt()
                    val goal = (second as PromptsViewModel).goal.h()
                    composer.T(-1045268179)
                    val onClick = handler as Function0<*>
                    // The ChainedInvokeThunk is reused from composer.H() while onClick is
                    // unchanged. A new one with tag 13 is created and stored through composer.e0
                    // only when composer.g(onClick) is true or the slot still holds the V.k_2.a
                    // marker.
                    val changed = composer.g(onClick)
                    var remembered = composer.H()
                    if (changed || remembered === V.k_2.a) {
                        remembered = ChainedInvokeThunk(13, onClick)
                        composer.e0(remembered)
                    }
                    val function = remembered as Function0<*>
                    composer.p(false)
                    EmptyPromptsMessage(null, selected, goal, function, composer, 0)
                }
            }
            1 -> {
                val composer = p2 as V.p_2
                val iconAndTint: Pair<Int, o0.q_2>
                // A true flag picks 2131165567, and false or null picks 2131165566. Both take
                // color field o from the value read with composer.k(S.A_2.a), each under its own
                // fixed composer.T key.
                if ((first as Boolean?) == true) {
                    composer.T(147602644)
                    val iconRes = 2131165567
                    val tint = (composer.k(S.A_2.a) as S.y_2).o
                    iconAndTint = Pair(iconRes, o0.q_2(tint))
                } else {
                    composer.T(147604877)
                    val iconRes = 2131165566
                    val tint = (composer.k(S.A_2.a) as S.y_2).o
                    iconAndTint = Pair(iconRes, o0.q_2(tint))
                }
                composer.p(false)
                // Without a prompt nothing more is emitted, although the icon and tint above are
                // still resolved.
                if ((second as Prompt?) != null) {
                    val modifier = D7.a_2.I(h0.m_2.a, 30.0f)
                    val iconRes = iconAndTint.first
                    // The else branch emits the same button with 24f instead.
                    val size = 24.5f
                    val tint = iconAndTint.second.a
                    composer.T(147615235)
                    val onClick = handler as Function0<*>
                    val changed = composer.g(onClick)
                    var remembered = composer.H()
                    if (changed || remembered === V.k_2.a) {
                        // The wrapper carries tag 12 and is rebuilt under the same rule as in
                        // branch 0.
                        remembered = Functions_ChainedFunction(12, onClick)
                        composer.e0(remembered)
                    }
                    val function = remembered as Function0<*>
                    composer.p(false)
                    TintedIconButton(modifier, iconRes, function, "Set Prompt Favorite", size, tint, composer, 27654, 0)
                }
            }
            2 -> {
                val composer = p2 as V.p_2
                val flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16 && composer.x()) {
                    composer.N()
                } else {
                    // One button is emitted per entry, in this fixed order, inside a single
                    // column.
                    val themes: Iterable<String> = listOf("Light", "Dark", "System Default")
                    val modifier = h0.m_2.a
                    val verticalPadding = 5f
                    // The value 5 is used both for this column and again for each button's
                    // modifier below.
                    val columnModifier = androidx.compose.foundation.layout.a_2.m(modifier, 0.0f, verticalPadding, 1)
                    val columnPolicy = C.u_2.a(C.j_2.b, h0.c_2.x, composer, 0)
                    val columnKeyHash = composer.P
                    val columnLocals = composer.m()
                    val columnMaterialized = h0.a_2.c(composer, columnModifier)
                    val factory = G0.h_2.b
                    // This node sequence is repeated for every layout in this class. It calls
                    // composer.X(), then composer.l(factory) when composer.O is true or
                    // composer.h0() otherwise. After that it writes the measure policy, locals,
                    // key hash and modifier through V.b_2.z in that order. The key hash is written
                    // only when composer.O is true or composer.H() differs from it.
                    composer.X()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.h0()
                    }
                    V.b_2.z(G0.h_2.e, composer, columnPolicy)
                    V.b_2.z(G0.h_2.d, composer, columnLocals)
                    val setKeyHash = G0.h_2.f
                    if (composer.O || composer.H() != columnKeyHash) {
                        e5.j_2.q(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    V.b_2.z(G0.h_2.c, composer, columnMaterialized)
                    composer.T(-1356857095)
                    // selectedTheme is re-read from first on every pass. A null first matches no
                    // entry, so all three buttons then take the unselected colors.
                    for (theme in themes) {
                        val selectedTheme = first as String?
                        val accent: Long
                        val alpha: Float
                        // The selected entry gets color field a at alpha 0.85, and the others get
                        // field o at alpha 0.06. For example, with first = "Dark", only the Dark
                        // button uses a and 0.85.
                        if (selectedTheme == theme) {
                            composer.T(1618092023)
                            accent = (composer.k(S.A_2.a) as S.y_2).a
                            alpha = 0.85f
                        } else {
                            composer.T(1618093815)
                            accent = (composer.k(S.A_2.a) as S.y_2).o
                            alpha = 0.06f
                        }
                        val backgroundColor = o0.q_2.b(alpha, accent)
                        composer.p(false)
                        val labelColor: Long
                        // The label color follows the same test: field n for the selected entry
                        // and field o for the rest.
                        if (selectedTheme == theme) {
                            composer.T(1618096726)
                            labelColor = (composer.k(S.A_2.a) as S.y_2).n
                        } else {
                            composer.T(1618098072)
                            labelColor = (composer.k(S.A_2.a) as S.y_2).o
                        }
                        composer.p(false)
                        // Built from the base modifier using 10 and 5 through a_2.m and 40 through
                        // c_2.b, then combined with the FillElement c_2.a.
                        val buttonModifier = androidx.compose.foundation.layout.c_2.b(
                            androidx.compose.foundation.layout.a_2.m(
                                androidx.compose.foundation.layout.a_2.m(modifier, 10f, 0.0f, 2),
                                0.0f, verticalPadding, 1
                            ),
                            40f
                        ).c(androidx.compose.foundation.layout.c_2.a)
                        val shape = (composer.k(S.d2_2.a) as S.c2_2).c
                        val colors = S.f_2.a(backgroundColor, composer)
                        composer.T(1618108380)
                        val onSelect = second as Function1<*, *>
                        // The wrapper captures three values, so it is rebuilt when onSelect, theme
                        // or onDismiss changes. Using or instead of || makes every composer.g call
                        // run on each pass.
                        val selectChanged = composer.g(onSelect) or composer.g(theme)
                        val onDismiss = handler as Function0<*>
                        val anyChanged = selectChanged or composer.g(onDismiss)
                        var remembered = composer.H()
                        if (anyChanged || remembered === V.k_2.a) {
                            // Tag 5 selects the PaywallClickHandler behavior that receives the
                            // select callback, this entry's name and the dismiss callback.
                            remembered = PaywallClickHandler(onSelect, theme, onDismiss, 5)
                            composer.e0(remembered)
                        }
                        val function = remembered as Function0<*>
                        composer.p(false)
                        // The label is passed as ButtonLabelContent wrapped by d0.e_2.e under a
                        // fixed key, with the label color chosen above.
                        S.W1_2.a(
                            function, buttonModifier, false, shape, colors, null, null,
                            d0.e_2.e(411380680, ButtonLabelContent(theme, labelColor), composer), composer, 805306416, 484
                        )
                    }
                    // composer.p(false) follows the composer.T placed before the loop, and
                    // composer.p(true) follows the column's node sequence, closing them in reverse
                    // order of opening.
                    composer.p(false)
                    composer.p(true)
                }
            }
            3 -> {
                val composer = p2 as V.p_2
                val flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16 && composer.x()) {
                    composer.N()
                } else {
                    val modifier = h0.m_2.a
                    val spacing = 15f
                    // The value 15 passed here is reused as the row spacing below.
                    val columnModifier = androidx.compose.foundation.layout.a_2.k(modifier, spacing)
                    val columnPolicy = C.u_2.a(C.j_2.b, h0.c_2.x, composer, 0)
                    val columnKeyHash = composer.P
                    val columnLocals = composer.m()
                    val columnMaterialized = h0.a_2.c(composer, columnModifier)
                    val factory = G0.h_2.b
                    composer.X()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.h0()
                    }
                    val setMeasurePolicy = G0.h_2.e
                    V.b_2.z(setMeasurePolicy, composer, columnPolicy)
                    val setLocals = G0.h_2.d
                    V.b_2.z(setLocals, composer, columnLocals)
                    val setKeyHash = G0.h_2.f
                    if (composer.O || composer.H() != columnKeyHash) {
                        e5.j_2.q(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier = G0.h_2.c
                    V.b_2.z(setModifier, composer, columnMaterialized)
                    val tagUsage = first as UserTagWithHowManyTimesUsed
                    val timesUsed = tagUsage.timesUsed
                    // The singular noun is used only for exactly one use. timesUsed 1 reads "1
                    // journal entry", while 0 or 3 read "entries".
                    val noun = if (timesUsed == 1) "entry" else "entries"
                    val userTag = tagUsage.userTag
                    val tagName = userTag.name
                    val message = "Are you sure you want to delete $tagName, it is connected to $timesUsed journal $noun."
                    // The text style comes from field l of the value read with composer.k(m3_2.a),
                    // and the text color from field o of the color value.
                    val textStyle = (composer.k(m3_2.a) as l3_2).l
                    val colorScheme = S.A_2.a
                    S.L2_2.b(
                        message, null, (composer.k(colorScheme) as S.y_2).o, 0L, 0L, null, 0L, 0, false, 0, 0, null,
                        textStyle, composer, 0, 0, 65530
                    )
                    // C.c_2.a with a modifier built from 20 is emitted between the message and the
                    // button row.
                    C.c_2.a(composer, androidx.compose.foundation.layout.c_2.b(modifier, 20f))
                    val fillModifier: FillElement = androidx.compose.foundation.layout.c_2.a
                    // The row reuses the factory and setter references fetched for the column,
                    // with spacing 15 and flag 6.
                    val rowPolicy = C.W_2.a(C.j_2.g(spacing), h0.c_2.u, composer, 6)
                    val rowKeyHash = composer.P
                    val rowLocals = composer.m()
                    val rowMaterialized = h0.a_2.c(composer, fillModifier)
                    composer.X()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.h0()
                    }
                    V.b_2.z(setMeasurePolicy, composer, rowPolicy)
                    V.b_2.z(setLocals, composer, rowLocals)
                    if (composer.O || composer.H() != rowKeyHash) {
                        e5.j_2.q(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    V.b_2.z(setModifier, composer, rowMaterialized)
                    // The delete button gets C.Z_2.a(2.0f) and the dismiss button gets
                    // C.Z_2.a(1.0f).
                    val deleteModifier = C.Z_2.a(2.0f)
                    val deleteLabel = "Delete " + userTag.name
                    val deleteBackground = (composer.k(colorScheme) as S.y_2).a
                    val deleteContent = (composer.k(colorScheme) as S.y_2).n
                    composer.T(-1003302653)
                    val onConfirm = handler as Function0<*>
                    val confirmChanged = composer.g(onConfirm)
                    var confirmRemembered = composer.H()
                    // The marker is read once and shared by both wrapper checks.
                    val empty = V.k_2.a
                    if (confirmChanged || confirmRemembered === empty) {
                        // The confirm wrapper carries tag 17 and the dismiss wrapper tag 18. Each
                        // is rebuilt only for its own callback.
                        confirmRemembered = Functions_ChainedFunction(17, onConfirm)
                        composer.e0(confirmRemembered)
                    }
                    val confirmFunction = confirmRemembered as Function0<*>
                    composer.p(false)
                    ActionButton(deleteModifier, deleteBackground, deleteContent, confirmFunction, deleteLabel, composer, 0, 0)
                    val dismissModifier = C.Z_2.a(1.0f)
                    composer.T(-1003293147)
                    val onDismiss = second as Function0<*>
                    val dismissChanged = composer.g(onDismiss)
                    var dismissRemembered = composer.H()
                    if (dismissChanged || dismissRemembered === empty) {
                        dismissRemembered = Functions_ChainedFunction(18, onDismiss)
                        composer.e0(dismissRemembered)
                    }
                    val dismissFunction = dismissRemembered as Function0<*>
                    composer.p(false)
                    // The dismiss button passes 0L for both colors and a fixed label, with flags
                    // 24576 and 6 instead of the delete button's zeros.
                    ActionButton(dismissModifier, 0L, 0L, dismissFunction, "No", composer, 24576, 6)
                    // The first call closes the row and the second closes the column.
                    composer.p(true)
                    composer.p(true)
                }
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val innerTextField = p1 as Function2<Any?, Any?, Any?>
                val composer = p2 as V.p_2
                val flags = (p3 as Number).toInt()
                // When the bits in mask 6 are already set, flags is kept as given. Otherwise 4 is
                // added if composer.i(innerTextField) is true, or 2 if not. For example, flags 0
                // with i true gives dirty 4.
                val dirty = if ((flags and 6) == 0) flags or (if (composer.i(innerTextField)) 4 else 2) else flags
                // Skip test uses mask 0x13 against 18. With composer.x() true, dirty 18 or 22
                // skips, while dirty 4 or 20 proceeds.
                if ((dirty and 0x13) == 18 && composer.x()) {
                    composer.N()
                } else {
                    // The box takes its modifier from first, the modifier given to the text-field
                    // constructor.
                    val boxPolicy = C.q_2.d(h0.c_2.l, false)
                    val boxKeyHash = composer.P
                    val boxLocals = composer.m()
                    val boxMaterialized = h0.a_2.c(composer, first as h0.p_2)
                    val factory = G0.h_2.b
                    composer.X()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.h0()
                    }
                    val setMeasurePolicy = G0.h_2.e
                    V.b_2.z(setMeasurePolicy, composer, boxPolicy)
                    val setLocals = G0.h_2.d
                    V.b_2.z(setLocals, composer, boxLocals)
                    val setKeyHash = G0.h_2.f
                    if (composer.O || composer.H() != boxKeyHash) {
                        e5.j_2.q(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    val setModifier = G0.h_2.c
                    V.b_2.z(setModifier, composer, boxMaterialized)
                    composer.T(-1027195140)
                    // Placeholder shown while the field is empty.
                    if ((second as String).length == 0) {
                        // The hint is drawn in color o at alpha 0.3 with the style kept in
                        // handler, and its leading space is part of the literal.
                        S.L2_2.b(
                            " Inscribe your thoughts...", null, o0.q_2.b(0.3f, (composer.k(S.A_2.a) as S.y_2).o), 0L,
                            0L, null, 0L, 0, false, 0, 0, null, handler as R0.M_2, composer, 0, 0, 65530
                        )
                    }
                    composer.p(false)
                    val fillModifier: FillElement = androidx.compose.foundation.layout.c_2.a
                    // The row policy uses C.j_2.e and h0.c_2.v with flag 54, filling the width
                    // through FillElement c_2.a.
                    val rowPolicy = C.W_2.a(C.j_2.e, h0.c_2.v, composer, 54)
                    val rowKeyHash = composer.P
                    val rowLocals = composer.m()
                    val rowMaterialized = h0.a_2.c(composer, fillModifier)
                    composer.X()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.h0()
                    }
                    V.b_2.z(setMeasurePolicy, composer, rowPolicy)
                    V.b_2.z(setLocals, composer, rowLocals)
                    if (composer.O || composer.H() != rowKeyHash) {
                        e5.j_2.q(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    V.b_2.z(setModifier, composer, rowMaterialized)
                    // Only bits 0xe of dirty are passed on. For dirty 22 that gives 6.
                    innerTextField.invoke(composer, dirty and 0xe)
                    composer.T(-1946277967)
                    composer.p(false)
                    // The first call closes the row and the second closes the box.
                    composer.p(true)
                    composer.p(true)
                }
            }
            else -> {
                val composer = p2 as V.p_2
                // The icon choice matches branch 1, but here it is computed directly with no keyed
                // groups around it.
                val iconRes = if ((first as Boolean?) == true) 2131165567 else 2131165566
                val prompt = second as Prompt?
                if (prompt != null) {
                    val modifier = D7.a_2.I(h0.m_2.a, 30.0f)
                    val size = 24f
                    val tint = (composer.k(S.A_2.a) as S.y_2).o
                    composer.T(1224687706)
                    val onFavorite = handler as Function1<*, *>
                    // The wrapper is rebuilt when the callback or the prompt changes. Both
                    // composer.g calls run because or does not short-circuit.
                    val changed = composer.g(onFavorite) or composer.g(prompt)
                    var remembered = composer.H()
                    if (changed || remembered === V.k_2.a) {
                        // Captures the callback together with the current prompt under tag 11.
                        remembered = PromptCallbackAction(onFavorite, prompt, 11)
                        composer.e0(remembered)
                    }
                    val function = remembered as Function0<*>
                    composer.p(false)
                    TintedIconButton(modifier, iconRes, function, "Set Prompt Favorite", size, tint, composer, 27654, 0)
                }
            }
        }
        return Unit
    }
}
