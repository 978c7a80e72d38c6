/*
 * Renders a journal tag editor with Jetpack Compose. renderJournalScreen reads the UI state from a
 * TagViewModel, remembers callbacks that are keyed on that view model, and hands plain values and
 * callbacks to renderJournalTags. renderJournalTags lays out a full-screen box. The box holds a
 * column with the top bar and either the tag list or an empty-state message, then either an input
 * row or an unlock button aligned to the bottom. Both functions pack change bits for their
 * parameters, skip the body when every parameter is reported unchanged, and register themselves on
 * the scope so they can be called again with the same arguments.
 */
package app.ui.compat

import A8.l1_2
import A8.q1_2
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
import app.followup.ComposableCallForwarder
import app.followup.ComposableWrapper
import app.followup.DismissAction
import app.followup.FilterActionHandler
import app.followup.LazyListBuilder
import app.followup.SyncCoroutine2
import app.followup.TextChangeHandler
import app.journal.TagViewModel

object CompatHelpersTags {

    /**
     * Holds no state of its own beyond remembered lambdas and the empty-message flag. changed
     * carries three-bit change slots for the first ten parameters, and changedExtra carries the
     * slot for navBack.
     */
    @JvmStatic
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
        // Each parameter owns a three-bit slot starting at bit 1. If the caller left a slot at
        // zero, the composer comparison fills it with the higher value for changed or the lower
        // one for unchanged. For example, with changed = 0 and an equal tagInput, dirty gains 128,
        // and with a different one it gains 256.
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
        // navBack gets its own int because a slot at bits 31 to 33 would not fit in the 32-bit
        // changed value after ten slots.
        val dirtyExtra = if ((changedExtra and 6) == 0) {
            changedExtra or (if (composer.i(navBack)) 4 else 2)
        } else {
            changedExtra
        }
        // Skips only when every parameter, including navBack in the extra bits, is reported
        // unchanged.
        if ((dirty and 0x12492493) == 306783378 && (dirtyExtra and 3) == 2 && composer.x()) {
            // The skip test takes 306783378 (0x12492492) under mask 0x12492493. That mask keeps
            // bit 0 and the lowest bit of every slot (bits 1, 4, 7 up to 28). Skipping needs all
            // of those slot bits set, as the unchanged values 2, 16, 128 and so on leave them,
            // with bit 0 clear. In changedExtra the masked value must be exactly 2.
            composer.N()
        } else {
            // The keyboard controller and focus manager are read before layout so that the
            // remembered list content and the done action below can use them as keys.
            val keyboardController = composer.k(H0.v0_2.p) as S0_2
            val focusManager = composer.k(H0.v0_2.i) as m0.i
            // Free users are limited to five tags
            val canAddTag = !(userTags.size >= 5 && !isPremium)
            val modifierBase = h0.m_2.a
            val fillMaxSize: FillElement = androidx.compose.foundation.layout.c_2.b
            val colorScheme: X0_2 = S.A_2.a
            // The outer box fills the screen and paints it with a colour from the colour-scheme
            // local, so the column and the bottom controls share one background.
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
            // Each emitted node gets the same four setters in the same order: measure policy,
            // locals, compound hash, then modifier. The column, the message box and the row all
            // reuse these setter objects and nodeFactory.
            val setMeasurePolicy = G0.h_2.e
            V.b_2.z(setMeasurePolicy, composer, boxPolicy)
            val setLocals = G0.h_2.d
            V.b_2.z(setLocals, composer, boxLocals)
            val setHash = G0.h_2.f
            // The compound hash is written only on insert or when the stored value differs from
            // boxHash, so a reused node is not rewritten when nothing moved.
            if (composer.O || composer.H() != boxHash) {
                e5.j_2.q(boxHash, composer, boxHash, setHash)
            }
            val setModifier = G0.h_2.c
            V.b_2.z(setModifier, composer, boxModifier)
            // boxScope is used later to align the input row and the unlock button to
            // bottomAlignment inside this box.
            val boxScope = androidx.compose.foundation.layout.b_2.a
            // The column holds the top bar and then either the list or the empty message. The
            // bottom controls are emitted after the column is closed.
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
            // The same 10 is used for the top bar's padding, the row's horizontal and bottom
            // padding, the spacer between field and icon, and the unlock button's horizontal
            // padding. Changing it moves all of them together.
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
            // The flags move navBack's bits from slot 0 of changedExtra into slot 1, which matches
            // its position as the second argument. For example, a changed navBack gives 4 shl 3 =
            // 32, and an unchanged one gives 16.
            I7.q_2.b(
                topBarModifier, navBack, noAction, "Journal Tags", 0, null, 0.0f, null, null, composer,
                ((dirtyExtra shl 3) and 0x70) or 0x30d86, 976
            )
            // An empty userTags list shows the delayed message instead of the list. A non-empty
            // list is drawn with 44 of bottom padding.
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
                // deleteUserTag counts as changed when its slot under 0xe000 equals 16384, and
                // updateUserTag when its slot under 0x70000 equals 131072. userTags, the keyboard
                // controller and the focus manager are compared again directly.
                if (listChanged || listContent === empty) {
                    // The builder captures the tags and both callbacks together with the keyboard
                    // controller and focus manager. It is passed as the last content argument of
                    // the list call below.
                    listContent = LazyListBuilder(userTags, deleteUserTag, keyboardController, focusManager, updateUserTag)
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
                // Nothing is emitted for the empty state until showEmpty becomes true. Only then
                // is the message box added inside the column.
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
                // For example, with four tags and no premium canAddTag is true and this row is
                // shown. Adding a fifth tag switches to the unlock branch.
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
                // A value of 32 in bits 4 to 6 means the caller reported onTagInputChange as
                // changed. This forces both the value-change wrapper and the done action to be
                // rebuilt.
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
                // The done action is also rebuilt when the keyboard controller or focus manager
                // instance changes, because it captures both.
                val doneChanged = (inputChangeBits == 32) or composer.g(keyboardController) or composer.i(focusManager)
                var doneAction = composer.H()
                if (doneChanged || doneAction === empty) {
                    doneAction = DismissAction(onTagInputChange, keyboardController, focusManager, 0)
                    composer.e0(doneAction)
                }
                val onDone = doneAction as Function0<*>
                composer.p(false)
                composer.T(1321403210)
                // 2048 in this slot means createUserTag changed. Both the keyboard action and the
                // create icon action are keyed on this one test.
                val createBits = dirty and 0x1c00
                val createChanged = createBits == 2048
                var keyboardAction = composer.H()
                if (createChanged || keyboardAction === empty) {
                    keyboardAction = l1_2(0, createUserTag)
                    composer.e0(keyboardAction)
                }
                val onKeyboardDone = keyboardAction as B7.b_2
                composer.p(false)
                // The flags keep tagInput's slot in place (0x380, the third argument) and shift
                // editingTagId's slot up by one into the ninth argument's position. For example, a
                // changed editingTagId gives 8388608 shl 3 = 67108864.
                v3.k_2.i(
                    weight, null, tagInput, onValueChange, 0, " Add journal tag", null, onDone, editingTagId,
                    K.b0_2(onKeyboardDone, 62), composer,
                    (dirty and 0x380) or 0x30000 or ((dirty shl 3) and 0xe000000)
                )
                // A spacer of the shared spacing width separates the text field from the create
                // icon.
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
                // The icon is drawn at size 26 and calls the remembered create action, which wraps
                // createUserTag.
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
                // The flags move navToPremium's slot from bits 28 to 30 down into the seventh
                // argument's slot. For example, a changed navToPremium gives 536870912 shr 9 =
                // 1048576.
                R2.v_2.a(
                    unlockModifier, "Unlock additional tags", (composer.k(colorScheme) as S.y_2).n, accent, 0,
                    V0.t_2.t, navToPremium, composer, ((dirty shr 9) and 0x380000) or 0x36030, 0
                )
                composer.p(false)
            }
            composer.p(true)
        }
        // The restart lambda stores the caller's original changed and changedExtra, not the
        // computed dirty bits, so a rerun compares every parameter again.
        val scope = composer.r()
        if (scope != null) {
            scope.d = ComposableWrapper(
                userTags, onTagInputChange, tagInput, createUserTag, deleteUserTag, updateUserTag, isCreating,
                editingTagId, isPremium, navToPremium, navBack, changed, changedExtra
            )
        }
    }

    /**
     * Entry point for the tag screen. It turns the view model's state into plain arguments and
     * remembered callbacks for renderJournalTags.
     */
    @JvmStatic
    fun renderJournalScreen(
        viewModel: TagViewModel,
        goBack: Function0<Unit>,
        navToPremium: Function0<Unit>,
        composer: V.p_2,
        changed: Int
    ) {
        composer.V(-61646680)
        // Unlike renderJournalTags, every slot is filled from the composer even when the caller
        // already set bits. Three slots sit at 2/4, 16/32 and 128/256.
        val dirty = changed or (if (composer.i(viewModel)) 4 else 2) or (if (composer.i(goBack)) 32 else 16) or
            (if (composer.i(navToPremium)) 256 else 128)
        // 0x93 keeps bit 0 and bits 1, 4 and 7. 146 (0x92) requires all three unchanged bits to be
        // set and bit 0 clear.
        if ((dirty and 0x93) == 146 && composer.x()) {
            composer.N()
        } else {
            // The state is read again on every pass that does not skip, and all fields below come
            // from this one snapshot.
            val state = viewModel.getUiState()
            composer.T(-497359949)
            val loadChanged = composer.i(viewModel)
            var loadBlock = composer.H()
            val empty = V.k_2.a
            // The load block is keyed on viewModel, so it is rebuilt, and the effect below runs,
            // only for a different view model.
            if (loadChanged || loadBlock === empty) {
                loadBlock = SyncCoroutine2(viewModel, null)
                composer.e0(loadBlock)
            }
            val onStart = loadBlock as B7.d_2
            composer.p(false)
            // The effect key is a constant, so the load block runs once for this composition
            // entry. A new block from a different view model does not restart it on its own.
            V.b_2.f(onStart, composer, true)
            composer.T(-497356865)
            // The dialog is shown only when showDialog is set and a dialog is present. Either one
            // alone shows nothing.
            if (state.showDialog) {
                // selectedUserTagEntity is the value handed to the dialog. It is read only when
                // showDialog is set.
                val dialog = state.selectedUserTagEntity
                if (dialog != null) {
                    composer.T(-497353723)
                    val dismissChanged = composer.i(viewModel)
                    var dismissAction = composer.H()
                    if (dismissChanged || dismissAction === empty) {
                        // Dismiss and create use the same handler class and differ only in the int
                        // argument, 0 here and 1 for create.
                        dismissAction = TextChangeHandler(viewModel, 0)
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
                // The input-change, delete and update callbacks use one handler class with
                // arguments 0, 1 and 2. Each is keyed only on viewModel, so it survives state
                // changes.
                inputAction = FilterActionHandler(viewModel, 0)
                composer.e0(inputAction)
            }
            val onTagInputChange = inputAction as B7.b_2
            composer.p(false)
            composer.T(-497341244)
            val createChanged = composer.i(viewModel)
            var createAction = composer.H()
            if (createChanged || createAction === empty) {
                createAction = TextChangeHandler(viewModel, 1)
                composer.e0(createAction)
            }
            val createUserTag = createAction as Function0<Unit>
            composer.p(false)
            composer.T(-497339258)
            val deleteChanged = composer.i(viewModel)
            var deleteAction = composer.H()
            if (deleteChanged || deleteAction === empty) {
                deleteAction = FilterActionHandler(viewModel, 1)
                composer.e0(deleteAction)
            }
            val deleteUserTag = deleteAction as B7.b_2
            composer.p(false)
            composer.T(-497337209)
            val updateChanged = composer.i(viewModel)
            var updateAction = composer.H()
            if (updateChanged || updateAction === empty) {
                updateAction = FilterActionHandler(viewModel, 2)
                composer.e0(updateAction)
            }
            val updateUserTag = updateAction as B7.b_2
            composer.p(false)
            val editingTag = state.selectedTag
            // A missing editing tag means a new tag is being created. The id then falls back to 0.
            val isCreating = editingTag == null
            // For example, a selected tag whose userId is 12 gives isCreating false and
            // editingTagId 12. No selected tag gives true and 0.
            val editingTagId = if (editingTag != null) editingTag.userId else 0
            // Shifting moves the caller's change bits into the slots renderJournalTags expects.
            // For example, navToPremium changed (256) becomes 256 shl 21 = 536870912, and goBack
            // changed (32) becomes 32 shr 3 = 4.
            renderJournalTags(
                state.listOfUserTags, onTagInputChange, state.searchText, createUserTag, deleteUserTag, updateUserTag,
                isCreating, editingTagId, state.isPremium, navToPremium, goBack, composer,
                (dirty shl 21) and 0x70000000, (dirty shr 3) and 0xe
            )
        }
        val scope = composer.r()
        if (scope != null) {
            // The forwarder gets the caller's changed value and the constant 1, and it reruns this
            // function with the same three arguments when the scope is invalidated.
            scope.d = ComposableCallForwarder(viewModel, goBack, navToPremium, changed, 1)
        }
    }
}
