/*
 * Provides the per-item bodies of two lazy lists as four-argument lambdas that take an item scope,
 * an index, a Composer and changed flags. Kind 0 looks up a CollectionEvent by index, marks it
 * selected when it equals selectedEntry, and renders it with ActionButton through a remembered
 * CallbackAdapter around onSelect. Kind 1 renders a clickable row for a UserTagWithBoolean: its
 * name is bold when the journal is in that tag, followed by a delete or plus icon, and a spacer
 * follows the last item. Both kinds first merge the composer's own change checks into the flags to
 * decide whether to run or skip.
 */
package app.followup

import app.actions.ActionButton
import app.journal.state.UserTagWithBoolean
import compose.ComposeFunctions
import font.FontWeight
import functions.QuaternaryFunction
import functions.UnaryFunction
import graphics.Colors
import layout.Arrangement
import layout.RowMeasurePolicies
import layout.Spacers
import material.ColorScheme
import material.ColorSchemes
import material.IconComposable
import material.TextComposable
import material.Typographies
import material.Typography
import model.CollectionEvent
import node.ComposeUiNodeFields
import runtime.Composer
import runtime.ComposerConstants
import runtime.Updater
import text.TextStyle
import ui.AlignmentDefaults
import ui.EmptyModifier
import ui.ModifierComposition
import unit.TextUnits
import util.CompositionHelpers

/**
 * The fields change meaning by kind. In kind 0, items must be an ArrayList and selectedEntry is
 * the selected CollectionEvent or null. In kind 1, selectedEntry is read as the list whose
 * lastIndex places the trailing spacer.
 */
class JournalEntryItem(
    val items: List<*>,
    val selectedEntry: Any?,
    val onSelect: UnaryFunction,
    val kind: Int,
) : kotlin.jvm.internal.Lambda<Any?>(4), QuaternaryFunction {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.a_2
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changedFlags = (p4 as Number).toInt()
                var dirty: Int
                // When bits 2 and 4 are both clear, the caller gave no information about the
                // scope, so the composer compares it itself: 4 marks it changed and 2 marks it the
                // same.
                if ((changedFlags and 6) == 0) {
                    dirty = (if (composer.changed(itemScope)) 4 else 2) or changedFlags
                } else {
                    dirty = changedFlags
                }
                // The index works the same way with bits 16 and 32. For example, an unchanged
                // scope and index with no caller information give dirty 2 or 16, which is 18.
                if ((changedFlags and 0x30) == 0) {
                    dirty = dirty or (if (composer.changedInt(index)) 32 else 16)
                }
                // Masking with 0x93 keeps bit 1 and the 2, 16 and 128 bits. The second argument is
                // false only when the result is 146: scope and index both the same, bit 128 set
                // and bit 1 clear. With dirty 18 the mask yields 18, so that argument is true.
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    val it = (items as ArrayList<*>)[index] as CollectionEvent
                    composer.startReplaceGroup(134025278)
                    // Selection uses ==, so it follows CollectionEvent's equality; a null
                    // selectedEntry matches no item.
                    val selected = (selectedEntry as CollectionEvent?) == it
                    composer.startReplaceGroup(1112707362)
                    val callback = onSelect
                    val changed = composer.changed(callback)
                    var remembered = composer.rememberedValue()
                    // The adapter is rebuilt only on first composition or when onSelect changes,
                    // so ActionButton receives the same click lambda between those changes.
                    if (changed || remembered === ComposerConstants.Empty) {
                        remembered = CallbackAdapter(callback, 2)
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as UnaryFunction
                    composer.end(false)
                    ActionButton.render(it, selected, onClick, composer, 0)
                    // Closes the item group opened before the selection check.
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.a_2
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changedFlags = (p4 as Number).toInt()
                var dirty: Int
                if ((changedFlags and 6) == 0) {
                    dirty = (if (composer.changed(itemScope)) 4 else 2) or changedFlags
                } else {
                    dirty = changedFlags
                }
                if ((changedFlags and 0x30) == 0) {
                    dirty = dirty or (if (composer.changedInt(index)) 32 else 16)
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    val tagItem = items[index] as UserTagWithBoolean
                    composer.startReplaceGroup(1871089001)
                    // A tag that already holds the journal is drawn in bold.
                    val weight = if (tagItem.journalInThisTag) FontWeight.Bold else FontWeight.Normal
                    val modifier = EmptyModifier.INSTANCE
                    // ClickLambda holds onSelect and this tag, and the row combines it with a
                    // FillElement before a_2.m applies 22.
                    val rowModifier = androidx.compose.foundation.layout.a_2.m(
                        ModifierComposition.composed(modifier, ClickLambda(onSelect, tagItem, 14))
                            .then(androidx.compose.foundation.layout.c_2.a),
                        22f,
                        0.0f,
                        2
                    )
                    val topPadding = 16f
                    val paddedModifier =
                        androidx.compose.foundation.layout.a_2.o(rowModifier, 0.0f, topPadding, 0.0f, 0.0f, 13)
                    val centerVertically = AlignmentDefaults.CenterVertically
                    // Row: tag name and select icon
                    val rowPolicy = RowMeasurePolicies.rowMeasurePolicy(
                        Arrangement.SpaceBetween,
                        centerVertically,
                        composer,
                        54
                    )
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = ModifierComposition.materialize(composer, paddedModifier)
                    val nodeFactory = ComposeUiNodeFields.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(ComposeUiNodeFields.SetMeasurePolicy, composer, rowPolicy)
                    Updater.set(ComposeUiNodeFields.SetResolvedCompositionLocals, composer, localMap)
                    val setKeyHash = ComposeUiNodeFields.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        CompositionHelpers.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    Updater.set(ComposeUiNodeFields.SetModifier, composer, materialized)
                    val name = tagItem.userTag.name
                    // The name uses bodyMedium at 14 sp with the weight chosen above.
                    val style = TextStyle.copyWith(
                        (composer.consume(Typographies.LocalTypography) as Typography).bodyMedium,
                        0L,
                        TextUnits.sp(14),
                        weight,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0,
                        16777209
                    )
                    val colorScheme = ColorSchemes.LocalColorScheme
                    TextComposable.text(
                        name,
                        null,
                        (composer.consume(colorScheme) as ColorScheme).onBackground,
                        0L,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        style,
                        composer,
                        0,
                        0,
                        65530
                    )

                    // Show unselect icon if already added
                    if (tagItem.journalInThisTag) {
                        // Each branch has its own replace group key, so switching between the two
                        // states replaces the icon slot instead of reusing it.
                        composer.startReplaceGroup(1739422392)
                        val iconModifier = androidx.compose.foundation.layout.c_2.g(modifier, 20f)
                        IconComposable.icon(
                            ComposeFunctions.painterResource(R.drawable.ic_delete_white_24dp, 0, composer),
                            "unselect",
                            iconModifier,
                            (composer.consume(colorScheme) as ColorScheme).onBackground,
                            composer,
                            432
                        )
                        composer.end(false)
                    } else {
                        // Show add icon if not added
                        composer.startReplaceGroup(1739787045)
                        val iconModifier = androidx.compose.foundation.layout.c_2.g(modifier, 20f)
                        // Unselected tags show the plus icon in onBackground at 0.6 alpha.
                        IconComposable.icon(
                            ComposeFunctions.painterResource(R.drawable.ic_plus_25, 0, composer),
                            "select",
                            iconModifier,
                            Colors.copyAlpha(0.6f, (composer.consume(colorScheme) as ColorScheme).onBackground),
                            composer,
                            432
                        )
                        composer.end(false)
                    }
                    // Closes the row node started above.
                    composer.end(true)

                    // Spacer after the last item
                    composer.startReplaceGroup(476051600)
                    // With 4 tags, lastIndex is 3, so only index 3 adds a spacer, and its modifier
                    // uses the same 16 value. An empty list gives -1, which no index matches.
                    if (index == (selectedEntry as List<*>).lastIndex) {
                        Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.b(modifier, topPadding))
                    }
                    composer.end(false)
                    // Closes the item group opened at the top of this branch.
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
