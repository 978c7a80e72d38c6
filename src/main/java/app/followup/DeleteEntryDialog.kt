/*
 * Renders the two parts of a delete-confirmation screen for journal entries as Compose content
 * lambdas that take a Composer and an integer of changed flags. A private kind code picks the
 * body. Kind 0 feeds a lazy column with a remembered EntryListContent built from the label, entry
 * list, back and delete callbacks and collection event. Kind 1 emits a column holding the question
 * text, the entry's content and a row with back and delete icon actions. Both bodies first check
 * the flags and the composer, and skip their work when those report nothing to redraw.
 */
package app.followup

import androidx.compose.foundation.layout.FillElement
import animation.AnimationSpecs
import app.ui.entry.ClickableModifier
import app.ui.entry.TextLayoutListener
import compose.ComposeFunctions
import font.FontWeight
import functions.BinaryFunction
import functions.UnaryFunction
import layout.Arrangement
import layout.ColumnMeasurePolicies
import layout.PaddingValuesImpl
import layout.RowMeasurePolicies
import material.ColorScheme
import material.ColorSchemes
import material.TextComposable
import material.Typographies
import material.Typography
import model.CollectionEvent
import model.EntityRecord
import node.ComposeUiNodeFields
import runtime.Composer
import runtime.ComposerConstants
import runtime.MutableState
import runtime.Updater
import text.TextStyle
import ui.AlignmentDefaults
import ui.EmptyModifier
import ui.ModifierComposition
import util.CompositionHelpers
import widgets.IconActions

/**
 * The shared fields hold the arguments of both bodies, so their types depend on kind. For kind 0,
 * label is a String, entries an ArrayList and state a CollectionEvent. For kind 1, label is the
 * MutableState whose Boolean picks the line limit, entries is the EntityRecord that is shown and
 * deleted, and state is the MutableState given to the text layout listener. The casts in invoke
 * throw if a field holds another type.
 */
class DeleteEntryDialog private constructor(
    val kind: Int,
    val onBack: Function0<*>,
    val onDelete: UnaryFunction,
    val label: Any?,
    val entries: Any?,
    val state: Any?,
) : BinaryFunction {

    /**
     * Builds the kind 0 body, the list version of the screen.
     */
    constructor(
        onDelete: UnaryFunction,
        label: String,
        entries: ArrayList<*>,
        onBack: Function0<*>,
        state: CollectionEvent,
    ) : this(0, onBack, onDelete, label, entries, state)

    /**
     * Builds the kind 1 body: the first MutableState is stored in label, the entry in entries and
     * the second MutableState in state.
     */
    constructor(
        visibilityState: MutableState,
        entry: EntityRecord,
        state: MutableState,
        onBack: Function0<*>,
        onDelete: UnaryFunction,
    ) : this(1, onBack, onDelete, visibilityState, entry, state)

    /**
     * p1 must be the Composer and p2 a Number of changed flags, or the casts throw; both bodies
     * return Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                // The body is skipped only when the two low bits of the flags equal exactly 2 and
                // the composer is skipping; flags of 0 or 3, for example, always run the body.
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val padding = 10f
                    // Padding is 10 in three positions of PaddingValuesImpl and 12 in the second.
                    val contentPadding = PaddingValuesImpl(padding, 12f, padding, padding)
                    val arrangement = Arrangement.spacedBy(6.18f)
                    // This replace group brackets the remember lookup so that its slot keeps one
                    // position across recompositions; the end(false) below must pair with it.
                    composer.startReplaceGroup(-2054316423)
                    val changed = composer.changed(label as String) or composer.changed(onBack)
                    val list = entries as ArrayList<*>
                    // Any changed input, or an empty slot on first composition, forces a fresh
                    // EntryListContent; otherwise the remembered instance is reused. The list goes
                    // through changedInstance, while the other inputs go through changed.
                    val invalid = changed or composer.changedInstance(list) or
                        composer.changed(state as CollectionEvent) or composer.changed(onDelete)
                    var content = composer.rememberedValue()
                    if (invalid || content === ComposerConstants.Empty) {
                        val listContent = EntryListContent(onDelete, label as String, list, onBack, state as CollectionEvent)
                        composer.updateRememberedValue(listContent)
                        content = listContent
                    }
                    val onContent = content as UnaryFunction
                    composer.end(false)
                    // The remembered lambda becomes the content of the lazy column, together with
                    // the padding and the 6.18 spacing; the remaining slots are null or false.
                    ComposeFunctions.lazyColumn(
                        null,
                        null,
                        contentPadding,
                        arrangement,
                        null,
                        null,
                        false,
                        null,
                        onContent,
                        composer,
                        24576,
                        491
                    )
                }
                return Unit
            }

            else -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val visibility = label as MutableState
                    // A true value allows 200 lines and a false one keeps 5. The same state also
                    // goes to VisibilityToggle below, so the limit follows that value each time
                    // this body runs.
                    val maxLines = if (visibility.value as Boolean) 200 else 5
                    val modifier = EmptyModifier.INSTANCE
                    val horizontalPadding = 18f
                    val padded = androidx.compose.foundation.layout.a_2.m(modifier, horizontalPadding, 0.0f, 2)
                    val fillWidth: FillElement = androidx.compose.foundation.layout.c_2.a
                    // The column modifier chains padded, fillWidth and a further a_2.o call, then
                    // wraps the result with b_2.a and a tween of 200.
                    val columnModifier = androidx.compose.animation.b_2.a(
                        androidx.compose.foundation.layout.a_2.o(
                            padded.then(fillWidth),
                            0.0f,
                            horizontalPadding,
                            0.0f,
                            5f,
                            5
                        ),
                        AnimationSpecs.tween(200, 6, null)
                    )
                    // Column: question, entry text and action row
                    val columnPolicy = ColumnMeasurePolicies.columnMeasurePolicy(
                        Arrangement.Top,
                        AlignmentDefaults.Start,
                        composer,
                        0
                    )
                    // The key hash and the local map are read before the node starts, so they
                    // describe this position in the composition.
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = ModifierComposition.materialize(composer, columnModifier)
                    val nodeFactory = ComposeUiNodeFields.Constructor
                    // Each layout node is emitted in a fixed order: start the reusable node,
                    // create it on insert or reuse it otherwise, then set the measure policy,
                    // composition locals, key hash and modifier. Both rows below repeat these
                    // steps.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNodeFields.SetMeasurePolicy
                    Updater.set(setMeasurePolicy, composer, columnPolicy)
                    val setLocals = ComposeUiNodeFields.SetResolvedCompositionLocals
                    Updater.set(setLocals, composer, localMap)
                    val setKeyHash = ComposeUiNodeFields.SetCompositeKeyHash
                    // The key hash is written only on insert or when the remembered value differs
                    // from the current hash.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        CompositionHelpers.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNodeFields.SetModifier
                    Updater.set(setModifier, composer, materialized)
                    // entries must hold an EntityRecord here. Its content is the text shown, and
                    // the same record is handed to ClickableModifier for deletion.
                    val entry = entries as EntityRecord
                    val questionModifier = androidx.compose.foundation.layout.a_2.o(modifier, 0.0f, 0.0f, 0.0f, 10f, 7)
                    val typography = Typographies.LocalTypography
                    // Copies the theme's bodySmall with only the weight changed, to Medium.
                    val questionStyle = TextStyle.copyWith(
                        (composer.consume(typography) as Typography).bodySmall,
                        0L,
                        0L,
                        FontWeight.Medium,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0,
                        16777211
                    )
                    val colorScheme = ColorSchemes.LocalColorScheme
                    // The question text uses the color scheme's background color.
                    TextComposable.text(
                        "Are you sure you want to delete this journal entry?",
                        questionModifier,
                        (composer.consume(colorScheme) as ColorScheme).background,
                        0L,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        questionStyle,
                        composer,
                        54,
                        0,
                        65528
                    )
                    // The entry text is wrapped with a VisibilityToggle bound to the same state
                    // that picks maxLines.
                    val entryModifier = ModifierComposition.composed(modifier, VisibilityToggle(visibility, 1))
                    val entryStyle = (composer.consume(typography) as Typography).bodySmall
                    val textColor = (composer.consume(colorScheme) as ColorScheme).background
                    // The layout listener is remembered only while the slot is empty. It is built
                    // from state once, on first composition, and reused afterwards.
                    composer.startReplaceGroup(1883314596)
                    var layoutCallback = composer.rememberedValue()
                    if (layoutCallback === ComposerConstants.Empty) {
                        val layoutState = state as MutableState
                        layoutCallback = TextLayoutListener(layoutState, 0)
                        composer.updateRememberedValue(layoutCallback)
                    }
                    val onTextLayout = layoutCallback as UnaryFunction
                    composer.end(false)
                    // Shows the entry content capped at maxLines and reports each text layout
                    // through the remembered listener.
                    TextComposable.text(
                        entry.content,
                        entryModifier,
                        textColor,
                        0L,
                        0L,
                        null,
                        0L,
                        2,
                        false,
                        maxLines,
                        0,
                        onTextLayout,
                        entryStyle,
                        composer,
                        0,
                        196656,
                        22520
                    )

                    // Row holding the action buttons
                    val rowModifier = androidx.compose.foundation.layout.a_2.o(fillWidth, 0.0f, 7.5f, 0.0f, 0f, 5)
                    // The outer row pushes its single child, the inner row, to the end, so both
                    // icons sit together at the end of the line.
                    val rowPolicy = RowMeasurePolicies.rowMeasurePolicy(Arrangement.End, AlignmentDefaults.Top, composer, 6)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocalMap = composer.currentCompositionLocalMap()
                    val rowMaterialized = ModifierComposition.materialize(composer, rowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(setMeasurePolicy, composer, rowPolicy)
                    Updater.set(setLocals, composer, rowLocalMap)
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        CompositionHelpers.applyCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    Updater.set(setModifier, composer, rowMaterialized)

                    val centerVertically = AlignmentDefaults.CenterVertically
                    // The inner row spaces the icons 19 apart and centers them vertically.
                    val actionsPolicy = RowMeasurePolicies.rowMeasurePolicy(
                        Arrangement.spacedBy(19f),
                        centerVertically,
                        composer,
                        54
                    )
                    val actionsKeyHash = composer.compoundKeyHash
                    val actionsLocalMap = composer.currentCompositionLocalMap()
                    val actionsMaterialized = ModifierComposition.materialize(composer, modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(setMeasurePolicy, composer, actionsPolicy)
                    Updater.set(setLocals, composer, actionsLocalMap)
                    if (composer.inserting || composer.rememberedValue() != actionsKeyHash) {
                        CompositionHelpers.applyCompositeKeyHash(actionsKeyHash, composer, actionsKeyHash, setKeyHash)
                    }
                    Updater.set(setModifier, composer, actionsMaterialized)
                    // The back action wraps onBack in ActionLambda with code 26; its icon size is
                    // 24.
                    val back = onBack
                    IconActions.iconAction(
                        ModifierComposition.composed(modifier, ActionLambda(26, back)),
                        "go back ",
                        2131165308,
                        24f,
                        (composer.consume(colorScheme) as ColorScheme).background,
                        null,
                        composer,
                        3120,
                        32
                    )
                    val delete = onDelete
                    // ClickableModifier receives onDelete together with the entry record; this
                    // icon's size is 25.5.
                    IconActions.iconAction(
                        ModifierComposition.composed(modifier, ClickableModifier(delete, entry, 0)),
                        "delete journal entry",
                        2131165391,
                        25.5f,
                        (composer.consume(colorScheme) as ColorScheme).background,
                        null,
                        composer,
                        3120,
                        32
                    )
                    // Closes the inner row, then the outer row, then the column, the reverse of
                    // the order in which they started; dropping or reordering one of these calls
                    // leaves the node tree unbalanced.
                    composer.end(true)
                    composer.end(true)
                    composer.end(true)
                }
                return Unit
            }
        }
    }
}
