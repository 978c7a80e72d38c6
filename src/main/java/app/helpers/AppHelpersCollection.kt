/*
 * Collection-editing UI written as composable functions that take the composer and changed masks
 * explicitly. Each function builds a dirty mask of three-bit parameter slots and can skip its body
 * when the checked bits all read as unchanged; otherwise it draws, keeping callbacks and focus
 * requesters in composer slots that are rebuilt only when their inputs report a change.
 * CollectionEditorScreen resolves its view model, attaches a lifecycle observer and shows the
 * collection list until the state holds a collection, then a create or edit form built from
 * ColorSelector and ClickableLabel. Every function ends by storing a restart lambda with the
 * values it resolved.
 */
package app.helpers

import android.content.Context
import androidx.compose.foundation.layout.FillElement
import androidx.compose.ui.platform.LocalLifecycleOwner
import collection.AddButtonContent
import app.followup.PageLoadLambda as AddButtonRestart
import collection.ClickAction
import collection.ClickableLabelContent
import app.followup.StyledTextLambda as ClickableLabelRestart
import collection.CollectionCallback
import app.followup.ActionDispatchLambda as CollectionEditorRestart
import app.followup.CollectionScreenContent as CollectionHeaderContent
import app.followup.CacheLoadLambda as CollectionHeaderRestart
import app.followup.ShadowWorkColumnContent as CollectionListContent
import app.followup.PromptRowContent as ColorGridContent
import app.followup.ToggleLambda as ColorSelectorRestart
import app.followup.StateUpdater as EditorAction
import app.followup.JournalFieldUpdater as EditorFieldSetter
import app.followup.ReleaseSuspendLambda as FocusRequestEffect
import app.followup.KeyboardActionHandler as KeyboardDoneAction
import collection.LifecycleObserverEffect
import app.followup.FetchCoroutine as LoadCollectionEffect
import components.FocusOnStartEffect
import components.HintDecoration
import app.ui.StyledInvoker as HintedTextFieldRestart
import components.TextFieldSync
import components.TextFieldValueChange
import app.journal.state.CollectionState
import app.data.models.TagEntity as CollectionRef
import models.CollectionColorSet
import app.journal.SessionViewModel as CollectionEditorViewModel

/**
 * Declarations moved unchanged out of AppHelpers' companion object; this file stays out of the build
 * (see the README's list of sources left out of the build).
 */
object AppHelpersCollection {
        /**
         * changed1 bits select defaults. Bit 4 takes textColor and bit 8 takes bgColor from the
         * theme. Bit 0x10 makes horizontalPadding 0.5f, and bit 0x20 uses the V0.t_2.s style. A
         * value passed for a defaulted parameter is ignored, so a call with changed1 48 gets
         * padding 0.5f even when it passes 0f.
         */
        @JvmStatic
        fun ClickableLabel(
            modifier: h0.p_2, text: String, textColor: Long, bgColor: Long,
            horizontalPadding: Float, labelStyle: V0.t_2?, onClick: () -> Unit,
            composer: V.p_2, changed: Int, changed1: Int
        ) {
            // These vars start as the passed values; defaulted ones are replaced on the composing
            // branch, and the final values are what S.F2_2.a draws and what the restart stores.
            var textColor = textColor
            var bgColor = bgColor
            var horizontalPadding = horizontalPadding
            composer.V(-1319731363)
            // Each parameter owns a three-bit slot in dirty: modifier at mask 6, text at 0x30,
            // then 0x180, 0xc00 and so on. When the caller's changed already has bits in a slot
            // they are kept; otherwise the slot gets 4 when the composer check (g, f, d or i)
            // returns true and 2 when it returns false, so text gives 32 or 16.
            var dirty = if ((changed and 6) == 0) (if (composer.g(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.g(text)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                // For a theme-defaulted colour the && stops before composer.f, so the slot is
                // coded 128 (1024 for bgColor below), the same code as an unchanged value,
                // whatever colour the caller passed.
                dirty = dirty or (if ((changed1 and 4) == 0 && composer.f(textColor)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if ((changed1 and 8) == 0 && composer.f(bgColor)) 2048 else 1024)
            }
            val paddingDefault = changed1 and 0x10
            // A defaulted parameter is flagged in dirty as unchanged, so it never forces this
            // function to run again.
            if (paddingDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.d(horizontalPadding)) 16384 else 8192)
            }
            val styleDefault = changed1 and 0x20
            var style = labelStyle
            if (styleDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.g(labelStyle)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.i(onClick)) 1048576 else 524288)
            }
            // 0x92493 keeps bit 0 and the lowest bit of each of the seven slots, and 599186 is
            // 0x92492, so every slot must hold 2 or 6 and bit 0 must be clear. If text arrives
            // changed, its slot holds 32, bit 4 is clear and the body runs. Only when the compare
            // holds and composer.x() is true does the function go straight to composer.N().
            if ((0x92493 and dirty) == 599186 && composer.x()) {
                composer.N()
            } else {
                composer.P()
                // On this path defaults are not recomputed. The values already held are kept, and
                // only their dirty bits are cleared.
                if ((changed and 1) != 0 && !composer.w()) {
                    composer.N()
                    if ((changed1 and 4) != 0) {
                        dirty = dirty and 0x380.inv()
                    }
                    dirty = if ((changed1 and 8) != 0) dirty and 0x1c00.inv() else dirty
                } else {
                    // Theme colours are read only for the colours flagged in changed1; a colour
                    // whose changed1 bit is clear is drawn exactly as passed.
                    if ((changed1 and 4) != 0) {
                        textColor = (composer.k(S.A_2.a) as S.y_2).o
                        dirty = dirty and 0x380.inv()
                    }
                    if ((changed1 and 8) != 0) {
                        bgColor = (composer.k(S.A_2.a) as S.y_2).h
                        dirty = dirty and 0x1c00.inv()
                    }
                    horizontalPadding = if (paddingDefault != 0) 0.5f else horizontalPadding
                    style = if (styleDefault != 0) V0.t_2.s else style
                }
                composer.q()
                // The last argument moves bgColor's slot into the third slot of S.F2_2.a, where
                // bgColor is passed: 0x1c00 shifted right by 3 is 0x380, so a bgColor coded 2048
                // arrives as 256. horizontalPadding goes only into U4.b_2.a, the same call
                // CollectionHeader and AddButton store as border, and into no padding modifier.
                S.F2_2.a(
                    androidx.compose.foundation.layout.a_2.o(
                        h0.a_2.a(modifier.c(androidx.compose.foundation.layout.c_2.a), ClickAction(2, onClick)),
                        0f, 0f, 0f, 10f, 7
                    ),
                    (composer.k(S.d2_2.a) as S.c2_2).c, bgColor, 0L, 0f, 0f,
                    U4.b_2.a(horizontalPadding, o0.q_2.b(0.07f, (composer.k(S.A_2.a) as S.y_2).o)),
                    d0.e_2.e(-1148570782, ClickableLabelContent(style, text, textColor, 0), composer),
                    composer, ((dirty shr 3) and 0x380) or 0xc00000, 56
                )
            }
            // The restart is stored after both branches, so a skipped pass registers it again with
            // the same values.
            val scope = composer.r()
            if (scope != null) {
                // The restart captures the resolved values together with the caller's changed and
                // changed1 flags, not dirty.
                scope.d = ClickableLabelRestart(
                    modifier, text, textColor, bgColor, horizontalPadding, style, onClick, changed, changed1
                )
            }
        }

        /**
         * Draws a K.n_2.a text field whose value is held in a composer slot, with
         * TextFieldValueChange reporting edits on to onValueChange. HintDecoration receives
         * modifier, value, hintText and style; the field itself is given only h0.m_2.a with the
         * focus requester attached, so the caller's modifier never reaches the field's own
         * modifier argument.
         */
        @JvmStatic
        fun HintedTextField(
            modifier: h0.p_2?, value: String, onValueChange: B7.b_2,
            singleLine: Boolean, hintText: String, textStyle: R0.M_2?,
            composer: V.p_2, changed: Int
        ) {
            composer.V(-1707353657)
            // Here every computed code is ORed over changed, so caller bits are not kept per slot
            // as in ClickableLabel. modifier's slot gets nothing computed, singleLine's slot is
            // fixed at 0xc00, textStyle's at 0x10000, and the seventh slot comes from
            // composer.h(false), a constant. So singleLine and textStyle never fail the compare
            // below, and modifier can fail it only through the caller's changed bits.
            val dirty = changed or (if (composer.g(value)) 32 else 16) or (if (composer.i(onValueChange)) 256 else 128) or
                0xc00 or (if (composer.g(hintText)) 16384 else 8192) or 0x10000 or
                (if (composer.h(false)) 1048576 else 524288)
            // requestFocus starts as singleLine. The default path below forces it to true and
            // replaces textStyle with the theme style, so singleLine and textStyle survive only on
            // the other path.
            var requestFocus = singleLine
            var style = textStyle
            if ((0x92493 and dirty) == 599186 && composer.x()) {
                composer.N()
            } else {
                composer.P()
                val flags: Int
                if ((changed and 1) != 0 && !composer.w()) {
                    composer.N()
                    // Both branches clear textStyle's slot, 0x70000; flags is later read only for
                    // value's slot (0x70) and onValueChange's (0x380), so the branches differ only
                    // in requestFocus and style.
                    flags = dirty and 0x70000.inv()
                } else {
                    style = (composer.k(S.m3_2.a) as S.l3_2).k
                    flags = dirty and 0x70000.inv()
                    requestFocus = true
                }
                composer.q()
                composer.T(-908797102)
                var fieldHolder = composer.H()
                // Each holder below follows one pattern: the result of composer.H() is compared by
                // identity with V.k_2.a, and on a match, or when its inputs report a change, a new
                // object is built and passed to composer.e0; otherwise the earlier one is reused.
                // Each step sits between a composer.T(…) and a composer.p(false).
                val empty = V.k_2.a
                // The field state is created once, with the range (value.length, value.length), or
                // R0.L_2.b for an empty value. Later changes to value reach it only through
                // TextFieldSync.
                if (fieldHolder === empty) {
                    fieldHolder = V.b_2.u(
                        W0.x_2(value, if (value.length == 0) R0.L_2.b else F3.x_2.f(value.length, value.length), 4)
                    )
                    composer.e0(fieldHolder)
                }
                val fieldState = fieldHolder as V.Z_2
                composer.p(false)
                composer.T(-908787528)
                var focusHolder = composer.H()
                if (focusHolder === empty) {
                    focusHolder = m0.m_2()
                    composer.e0(focusHolder)
                }
                // One requester is shared by FocusOnStartEffect and fieldModifier, which is why it
                // is kept across passes rather than created on each one.
                val focusRequester = focusHolder as m0.m_2
                composer.p(false)
                composer.T(-908785739)
                var focusEffect = composer.H()
                // Created once, so the start-time focus request uses the requestFocus from the
                // first composition only.
                if (focusEffect === empty) {
                    focusEffect = FocusOnStartEffect(requestFocus, focusRequester, null)
                    composer.e0(focusEffect)
                }
                val onStart = focusEffect as B7.d_2
                composer.p(false)
                V.b_2.f(onStart, composer, Unit)
                // current is what K.n_2.a displays and what TextFieldSync is built with; it comes
                // from W0.x_2.b given the slot's field value and the latest value parameter.
                val current = W0.x_2.b(fieldState.value as W0.x_2, value)
                composer.T(-908781060)
                val currentChanged = composer.g(current)
                var syncHolder = composer.H()
                // Rebuilt whenever the merged field value changes, so the sync step always sees
                // the latest one.
                if (currentChanged || syncHolder === empty) {
                    syncHolder = TextFieldSync(current, fieldState, 0)
                    composer.e0(syncHolder)
                }
                @Suppress("UNCHECKED_CAST")
                val sync = syncHolder as () -> Unit
                composer.p(false)
                V.b_2.i(sync, composer)
                composer.T(-908773180)
                // True when the dirty bits of value report a change. lastText is then reset to the
                // new value.
                val valueChanged = (flags and 0x70) == 32
                var textHolder = composer.H()
                if (valueChanged || textHolder === empty) {
                    textHolder = V.b_2.u(value)
                    composer.e0(textHolder)
                }
                val lastText = textHolder as V.Z_2
                composer.p(false)
                val fieldModifier = androidx.compose.ui.focus.a_2.a(h0.m_2.a, focusRequester)
                val colors = S.A_2.a
                // The theme's o colour is passed to R0.M_2.a together with style and is read again
                // for cursorBrush, so fieldStyle and the cursor get the same colour value.
                val fieldStyle = R0.M_2.a(
                    style, (composer.k(colors) as S.y_2).o, 0L, null, null, 0L, 0L, null, null, 0, 16777214
                )
                composer.T(-908764409)
                val cursorColor = (composer.k(colors) as S.y_2).o
                composer.p(false)
                val cursorBrush = o0.K_2(cursorColor)
                composer.T(-908760816)
                // Rebuilt when lastText or onValueChange changes, so edits always report through
                // the current callback.
                val changeChanged = composer.g(lastText) or ((flags and 0x380) == 256)
                var changeHolder = composer.H()
                if (changeChanged || changeHolder === empty) {
                    changeHolder = TextFieldValueChange(onValueChange, fieldState, lastText, 0)
                    composer.e0(changeHolder)
                }
                val onChange = changeHolder as B7.b_2
                composer.p(false)
                // K.n_2.a gets the cached TextFieldValueChange, not onValueChange itself, so
                // whatever the field reports goes to that wrapper, which holds fieldState and
                // lastText besides the callback.
                K.n_2.a(
                    current, onChange, fieldModifier, false, fieldStyle, null, null, false, 0, 0, null, null, null,
                    cursorBrush,
                    d0.e_2.e(313856388, HintDecoration(modifier, value, hintText, style, 0), composer),
                    composer, 0, 16344
                )
            }
            val scope = composer.r()
            if (scope != null) {
                // The restart passes the resolved requestFocus and style, not the original
                // singleLine and textStyle.
                scope.d = HintedTextFieldRestart(modifier, value, onValueChange, requestFocus, hintText, style, changed)
            }
        }

        /**
         * Shows the collection list until uiState.collection is loaded, then the editor form.
         * Unless state is reused, the view model comes from the current ViewModelStoreOwner, and
         * this throws when there is none.
         */
        @JvmStatic
        fun CollectionEditorScreen(
            state: CollectionEditorViewModel?, navToAddPrompt: B7.b_2, navBack: () -> Unit,
            viewModelKey: String?, useViewModel: Boolean, composer: V.p_2, changed: Int
        ) {
            composer.V(-1946851989)
            // state's slot is always coded 2 and navBack's slot (0x380) gets nothing. The compare
            // mask 0x2413 checks bit 0 and the slots of state, navToAddPrompt, viewModelKey and
            // useViewModel, expecting 9234 (0x2412). So a new state or navBack never makes this
            // body run by itself, while a new viewModelKey coded 2048 leaves bit 10 clear and
            // does.
            val dirty = changed or 2 or (if (composer.i(navToAddPrompt)) 32 else 16) or
                (if (composer.g(viewModelKey)) 2048 else 1024) or (if (composer.h(useViewModel)) 16384 else 8192)
            // viewModel starts as the caller's state and is overwritten with vm only when the body
            // runs; after a skipped pass the restart carries state as passed, which may be null.
            var viewModel = state
            if ((dirty and 0x2413) == 9234 && composer.x()) {
                composer.N()
            } else {
                composer.P()
                val flags: Int
                val vm: CollectionEditorViewModel
                if ((changed and 1) != 0 && !composer.w()) {
                    composer.N()
                    // 0xe clears state's slot from flags; the later checks read only
                    // navToAddPrompt (0x70), viewModelKey (0x1c00) and useViewModel (0xe000).
                    flags = dirty and 0xe.inv()
                    // This path requires a non-null state. A null throws here.
                    vm = state!!
                } else {
                    composer.U(1890788296)
                    val owner = o2.b_2.a(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory = U3.a_2.z(owner, composer)
                    composer.U(1729797275)
                    // Owners that supply default creation extras hand them over. Any other owner
                    // gets n2.a_2.b.
                    val extras: n2.b_2 = if (owner is androidx.lifecycle.i) {
                        owner.defaultViewModelCreationExtras
                    } else {
                        n2.a_2.b
                    }
                    // On this branch the state argument is ignored even when non-null: the view
                    // model comes from m5.u0_2.F with the owner, its factory and the extras, and
                    // that instance is what later passes and the restart use.
                    val created = m5.u0_2.F(CollectionEditorViewModel::class.java, owner, factory, extras, composer)
                    composer.p(false)
                    composer.p(false)
                    vm = created as CollectionEditorViewModel
                    flags = dirty and 0xe.inv()
                }
                viewModel = vm
                composer.q()
                // uiState is read once per pass here and captured by the list content and the
                // CollectionCallback holders, which are rebuilt when composer.i(uiState) returns
                // true.
                val uiState: CollectionState = vm.getHistoryState()
                val lifecycleOwner = composer.k(LocalLifecycleOwner) as androidx.lifecycle.t_2
                val lifecycle = lifecycleOwner.lifecycle
                composer.T(544627143)
                // LifecycleObserverEffect is rebuilt when lifecycleOwner or vm is reported
                // changed, and V.b_2.f receives lifecycle alongside it.
                val observerChanged = composer.i(lifecycleOwner) or composer.i(vm)
                var observerHolder = composer.H()
                val empty = V.k_2.a
                if (observerChanged || observerHolder === empty) {
                    observerHolder = LifecycleObserverEffect(lifecycleOwner, vm, null)
                    composer.e0(observerHolder)
                }
                val observer = observerHolder as B7.d_2
                composer.p(false)
                V.b_2.f(observer, composer, lifecycle)
                val collection = uiState.newTag
                val isEditing = uiState.editCollection
                // Back presses go to EditorAction 0 only while a collection is loaded or being
                // edited.
                val backEnabled = collection != null || isEditing
                composer.T(544641244)
                val backChanged = composer.i(vm)
                var backHolder = composer.H()
                if (backChanged || backHolder === empty) {
                    backHolder = EditorAction(vm, 0)
                    composer.e0(backHolder)
                }
                @Suppress("UNCHECKED_CAST")
                val onBack = backHolder as () -> Unit
                composer.p(false)
                // x3.b_2.a gets backEnabled and EditorAction mode 0. navBack is never called in
                // this body; it is only handed on to the restart.
                x3.b_2.a(backEnabled, onBack, composer, 0, 0)
                val rectangle = o0.E_2.a
                val loaded = uiState.newTag
                // Only newTag picks the branch: editCollection set without a newTag still shows
                // the list, though back handling is then enabled.
                if (loaded == null) {
                    composer.T(-295834006)
                    composer.T(544646304)
                    // The load effect restarts when viewModelKey or vm changes, so switching keys
                    // reloads.
                    val loadChanged = ((flags and 0x1c00) == 2048) or composer.i(vm)
                    var loadHolder = composer.H()
                    if (loadChanged || loadHolder === empty) {
                        loadHolder = LoadCollectionEffect(vm, viewModelKey, null)
                        composer.e0(loadHolder)
                    }
                    val load = loadHolder as B7.d_2
                    composer.p(false)
                    V.b_2.f(load, composer, true)
                    val background = androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.c_2.a, (composer.k(S.A_2.a) as S.y_2).n, rectangle
                    )
                    composer.T(544654349)
                    // The list content is rebuilt when vm, uiState, useViewModel or navToAddPrompt
                    // change.
                    val listChanged = composer.i(vm) or composer.i(uiState) or ((0xe000 and flags) == 16384) or
                        ((flags and 0x70) == 32)
                    var listHolder = composer.H()
                    if (listChanged || listHolder === empty) {
                        listHolder = CollectionListContent(uiState, vm, useViewModel, navToAddPrompt)
                        composer.e0(listHolder)
                    }
                    val listContent = listHolder as B7.b_2
                    composer.p(false)
                    Z2.f_2.g(background, null, null, null, null, null, false, null, listContent, composer, 0, 510)
                    composer.p(false)
                } else {
                    composer.T(-294406270)
                    val modifierCompanion = h0.m_2.a
                    val fillMaxSize: FillElement = androidx.compose.foundation.layout.c_2.a
                    val background = androidx.compose.foundation.a_2.b(fillMaxSize, S.W1_2.i(composer).n, rectangle)
                    val arrangement = C.j_2.b
                    val alignment = h0.c_2.x
                    // The form, the inner block and the button block each repeat one sequence: a
                    // policy from C.u_2.a, the composer's P hash, locals from m(), a modifier from
                    // h0.a_2.c, then X(), then l(constructor) when composer.O is true or h0()
                    // otherwise, then the V.b_2.z setters for policy, locals and modifier, with
                    // the hash setter run only when composer.O is true or H() differs from the
                    // hash.
                    val columnPolicy = C.u_2.a(arrangement, alignment, composer, 0)
                    val columnHash = composer.P
                    val columnLocals = composer.m()
                    val columnModifier = h0.a_2.c(composer, background)
                    val constructor = G0.h_2.b
                    composer.X()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.h0()
                    }
                    val setMeasurePolicy = G0.h_2.e
                    V.b_2.z(setMeasurePolicy, composer, columnPolicy)
                    val setLocals = G0.h_2.d
                    V.b_2.z(setLocals, composer, columnLocals)
                    val setHash = G0.h_2.f
                    if (composer.O || composer.H() != columnHash) {
                        e5.j_2.q(columnHash, composer, columnHash, setHash)
                    }
                    val setModifier = G0.h_2.c
                    V.b_2.z(setModifier, composer, columnModifier)
                    composer.T(-172421727)
                    var focusHolder = composer.H()
                    // One focus requester serves the form. It is attached to the name field when
                    // creating and to the description when editing, and FocusRequestEffect focuses
                    // whichever field holds it.
                    if (focusHolder === empty) {
                        focusHolder = m0.m_2()
                        composer.e0(focusHolder)
                    }
                    val focusRequester = focusHolder as m0.m_2
                    composer.p(false)
                    // focusManager is read from H0.v0_2.i and captured by the three
                    // KeyboardDoneAction holders, each rebuilt only when it is reported changed.
                    val focusManager = composer.k(H0.v0_2.i) as m0.i
                    composer.T(-172417599)
                    var focusEffectHolder = composer.H()
                    if (focusEffectHolder === empty) {
                        focusEffectHolder = FocusRequestEffect(focusRequester, null)
                        composer.e0(focusEffectHolder)
                    }
                    val focusEffect = focusEffectHolder as B7.d_2
                    composer.p(false)
                    V.b_2.f(focusEffect, composer, true)
                    val innerPolicy = C.u_2.a(arrangement, alignment, composer, 0)
                    val innerHash = composer.P
                    val innerLocals = composer.m()
                    val innerModifier = h0.a_2.c(composer, modifierCompanion)
                    composer.X()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.h0()
                    }
                    V.b_2.z(setMeasurePolicy, composer, innerPolicy)
                    V.b_2.z(setLocals, composer, innerLocals)
                    if (composer.O || composer.H() != innerHash) {
                        e5.j_2.q(innerHash, composer, innerHash, setHash)
                    }
                    V.b_2.z(setModifier, composer, innerModifier)
                    // The name is entered only while creating. In edit mode it appears as a title
                    // and cannot change, as the text above the field says.
                    if (!isEditing) {
                        composer.T(-2130475976)
                        y3.i.a(null, "Choose carefully, you can't change collection name.", 0L, composer, 48, 5)
                        val nameModifier = androidx.compose.ui.focus.a_2.a(
                            androidx.compose.foundation.layout.a_2.o(
                                androidx.compose.foundation.layout.a_2.m(modifierCompanion, 10f, 0f, 2),
                                0f, 5f, 0f, 15f, 5
                            ).c(fillMaxSize),
                            focusRequester
                        )
                        composer.T(1593865222)
                        val doneChanged = composer.i(focusManager)
                        var doneHolder = composer.H()
                        if (doneChanged || doneHolder === empty) {
                            doneHolder = KeyboardDoneAction(focusManager, 4)
                            composer.e0(doneHolder)
                        }
                        val onDone = doneHolder as B7.b_2
                        composer.p(false)
                        // K.b0_2 gets the same onDone in all six places, so every keyboard action
                        // of the name field runs KeyboardDoneAction mode 4; the description uses
                        // mode 2 and the hint mode 3.
                        val keyboardActions = K.b0_2(onDone, onDone, onDone, onDone, onDone, onDone)
                        composer.T(1593860234)
                        val nameChanged = composer.i(vm)
                        var nameHolder = composer.H()
                        if (nameChanged || nameHolder === empty) {
                            // The EditorFieldSetter modes in this form are 3 for the name field, 0
                            // for the description, 1 for the hint and 2 for the colour selector;
                            // each is rebuilt only when vm is reported changed.
                            nameHolder = EditorFieldSetter(vm, 3)
                            composer.e0(nameHolder)
                        }
                        val onNameChange = nameHolder as B7.b_2
                        composer.p(false)
                        U4.b_2.b(
                            nameModifier, null, loaded.tag, false, loaded.color, onNameChange, 0, " Collection Name",
                            null, null, keyboardActions, false, false, composer, 12582912, 4938
                        )
                        composer.p(false)
                    } else {
                        composer.T(-2129584354)
                        val titleModifier = androidx.compose.foundation.layout.a_2.o(modifierCompanion, 0f, 5f, 0f, 10f, 5)
                        val iconSize = 30.5f
                        composer.T(1593876453)
                        val cancelChanged = composer.i(vm)
                        var cancelHolder = composer.H()
                        if (cancelChanged || cancelHolder === empty) {
                            // EditorAction mode 2 is the title's second argument, named onCancel
                            // here; mode 0 serves the back handler and mode 1 the delete label.
                            cancelHolder = EditorAction(vm, 2)
                            composer.e0(cancelHolder)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val onCancel = cancelHolder as () -> Unit
                        composer.p(false)
                        composer.T(1593880647)
                        // (flags and 0x70) == 32 means navToAddPrompt's slot is coded 4.
                        // CollectionCallback mode 3 takes navToAddPrompt then uiState, while mode
                        // 2 for saving takes uiState then vm, so the argument order differs by
                        // mode.
                        val promptChanged = ((flags and 0x70) == 32) or composer.i(uiState)
                        var promptHolder = composer.H()
                        if (promptChanged || promptHolder === empty) {
                            promptHolder = CollectionCallback(navToAddPrompt, uiState, 3)
                            composer.e0(promptHolder)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val onAddPrompt = promptHolder as () -> Unit
                        composer.p(false)
                        val icon: Int? = 2131165305
                        I7.q_2.b(
                            titleModifier, onCancel, onAddPrompt, loaded.tag, 0, icon, iconSize, null, null, composer,
                            1572870, 912
                        )
                        composer.p(false)
                    }
                    val error = uiState.error
                    // When errorMessage is set, it takes the description slot in the error colour.
                    // Otherwise a fixed placeholder line is shown.
                    val description = error ?: "One line description about collection."
                    val descriptionColor: Long
                    if (error != null) {
                        composer.T(1593896552)
                        descriptionColor = S.W1_2.i(composer).w
                    } else {
                        composer.T(1593898157)
                        descriptionColor = o0.q_2.b(0.6f, S.W1_2.i(composer).o)
                    }
                    composer.p(false)
                    y3.i.a(null, description, descriptionColor, composer, 0, 1)
                    val horizontalPadding = 10f
                    val paddedRow = androidx.compose.foundation.layout.a_2.m(modifierCompanion, horizontalPadding, 0f, 2)
                    val bottomPadding = 15f
                    // The focus requester is attached here only when editing. When creating, it
                    // already sits on the name field.
                    val descriptionModifier = androidx.compose.foundation.layout.a_2.o(
                        paddedRow, 0f, 0f, 0f, bottomPadding, 7
                    ).c(fillMaxSize).c(
                        if (isEditing) androidx.compose.ui.focus.a_2.a(modifierCompanion, focusRequester)
                        else modifierCompanion
                    )
                    composer.T(1593918654)
                    val descriptionDoneChanged = composer.i(focusManager)
                    var descriptionDoneHolder = composer.H()
                    if (descriptionDoneChanged || descriptionDoneHolder === empty) {
                        descriptionDoneHolder = KeyboardDoneAction(focusManager, 2)
                        composer.e0(descriptionDoneHolder)
                    }
                    val onDescriptionDone = descriptionDoneHolder as B7.b_2
                    composer.p(false)
                    val descriptionActions = K.b0_2(
                        onDescriptionDone, onDescriptionDone, onDescriptionDone,
                        onDescriptionDone, onDescriptionDone, onDescriptionDone
                    )
                    composer.T(1593913810)
                    val descriptionChanged = composer.i(vm)
                    var descriptionHolder = composer.H()
                    if (descriptionChanged || descriptionHolder === empty) {
                        descriptionHolder = EditorFieldSetter(vm, 0)
                        composer.e0(descriptionHolder)
                    }
                    val onDescriptionChange = descriptionHolder as B7.b_2
                    composer.p(false)
                    U4.b_2.b(
                        descriptionModifier, null, loaded.description, false, loaded.color, onDescriptionChange, 0,
                        " Description", null, null, descriptionActions, false, false, composer, 12582912, 4938
                    )
                    y3.i.a(null, "Text you see under prompt. You can leave it empty.", 0L, composer, 48, 5)
                    val hintModifier = androidx.compose.foundation.layout.a_2.o(
                        androidx.compose.foundation.layout.a_2.m(modifierCompanion, horizontalPadding, 0f, 2),
                        0f, 0f, 0f, bottomPadding, 7
                    ).c(fillMaxSize)
                    // A missing hint is edited as an empty string.
                    val hint = loaded.promptHint ?: ""
                    composer.T(1593942732)
                    val hintDoneChanged = composer.i(focusManager)
                    var hintDoneHolder = composer.H()
                    if (hintDoneChanged || hintDoneHolder === empty) {
                        hintDoneHolder = KeyboardDoneAction(focusManager, 3)
                        composer.e0(hintDoneHolder)
                    }
                    val onHintDone = hintDoneHolder as B7.b_2
                    composer.p(false)
                    val hintActions = K.b0_2(onHintDone, onHintDone, onHintDone, onHintDone, onHintDone, onHintDone)
                    composer.T(1593938347)
                    val hintChanged = composer.i(vm)
                    var hintHolder = composer.H()
                    if (hintChanged || hintHolder === empty) {
                        hintHolder = EditorFieldSetter(vm, 1)
                        composer.e0(hintHolder)
                    }
                    val onHintChange = hintHolder as B7.b_2
                    composer.p(false)
                    U4.b_2.b(
                        hintModifier, null, hint, false, loaded.color, onHintChange, 0, " Hint", null, null,
                        hintActions, false, false, composer, 12582918, 4938
                    )
                    y3.i.a(null, "Select the color for collection", 0L, composer, 48, 5)
                    composer.T(1593951562)
                    val colorChanged = composer.i(vm)
                    var colorHolder = composer.H()
                    if (colorChanged || colorHolder === empty) {
                        colorHolder = EditorFieldSetter(vm, 2)
                        composer.e0(colorHolder)
                    }
                    val onColorSelect = colorHolder as B7.b_2
                    composer.p(false)
                    // Shifting by 6 moves the dirty bits of useViewModel into ColorSelector's
                    // third parameter slot.
                    ColorSelector(onColorSelect, uiState.selectedColor, useViewModel, composer, (flags shr 6) and 0x380)
                    // Above, useViewModel coded 16384 in flags reaches ColorSelector as 256
                    // through the shift by 6 and mask 0x380.
                    C.c_2.a(composer, C.x_2.a(modifierCompanion, 1f))
                    val buttonsModifier = C.c_2.d(modifierCompanion)
                    val buttonsPolicy = C.u_2.a(arrangement, alignment, composer, 0)
                    val buttonsHash = composer.P
                    val buttonsLocals = composer.m()
                    val buttonsMaterialized = h0.a_2.c(composer, buttonsModifier)
                    composer.X()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.h0()
                    }
                    V.b_2.z(setMeasurePolicy, composer, buttonsPolicy)
                    V.b_2.z(setLocals, composer, buttonsLocals)
                    if (composer.O || composer.H() != buttonsHash) {
                        e5.j_2.q(buttonsHash, composer, buttonsHash, setHash)
                    }
                    V.b_2.z(setModifier, composer, buttonsMaterialized)
                    // Create and update share one CollectionCallback mode 2 built from uiState and
                    // vm; only the label text depends on isEditing.
                    val saveText = if (isEditing) "Update Collection" else "Create Collection"
                    val saveModifier = androidx.compose.foundation.layout.a_2.m(modifierCompanion, horizontalPadding, 0f, 2)
                    val saveTextColor = S.W1_2.i(composer).n
                    val saveColor = S.W1_2.i(composer).a
                    composer.T(-356252686)
                    val saveChanged = composer.i(uiState) or composer.i(vm)
                    var saveHolder = composer.H()
                    if (saveChanged || saveHolder === empty) {
                        saveHolder = CollectionCallback(uiState, vm, 2)
                        composer.e0(saveHolder)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onSave = saveHolder as () -> Unit
                    composer.p(false)
                    // changed1 48 defaults both padding and style, so this button gets padding
                    // 0.5f, not the 0f passed.
                    ClickableLabel(saveModifier, saveText, saveTextColor, saveColor, 0f, null, onSave, composer, 6, 48)
                    composer.T(-356247005)
                    if (isEditing) {
                        // While confirmDelete is set, the label reads "Are You Sure?" with other
                        // colours and a fifth argument of 0. Otherwise the label names the
                        // collection.
                        val confirmDelete = uiState.areYouSure
                        val deleteText = if (confirmDelete) "Are You Sure?" else e5.j_2.s("Delete ", loaded.tag)
                        val deleteModifier = androidx.compose.foundation.layout.a_2.m(
                            modifierCompanion, horizontalPadding, 0f, 2
                        )
                        val deleteColor: Long
                        if (confirmDelete) {
                            composer.T(-356232921)
                            deleteColor = S.W1_2.i(composer).w
                        } else {
                            composer.T(-356231724)
                            deleteColor = S.W1_2.i(composer).h
                        }
                        composer.p(false)
                        val deleteTextColor: Long
                        if (confirmDelete) {
                            composer.T(-356228276)
                            deleteTextColor = S.W1_2.i(composer).n
                        } else {
                            composer.T(-356226930)
                            deleteTextColor = S.W1_2.i(composer).o
                        }
                        composer.p(false)
                        // Inside ClickableLabel this value reaches only U4.b_2.a, the same call
                        // CollectionHeader and AddButton store as border.
                        val deleteBorder = if (confirmDelete) 0f else 0.5f
                        composer.T(-356236955)
                        val deleteChanged = composer.i(vm)
                        var deleteHolder = composer.H()
                        if (deleteChanged || deleteHolder === empty) {
                            deleteHolder = EditorAction(vm, 1)
                            composer.e0(deleteHolder)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val onDelete = deleteHolder as () -> Unit
                        composer.p(false)
                        // changed1 32 defaults only the style, so deleteBorder is used as passed.
                        ClickableLabel(
                            deleteModifier, deleteText, deleteTextColor, deleteColor, deleteBorder, null, onDelete,
                            composer, 6, 32
                        )
                    }
                    composer.p(false)
                    // These three p(true) calls close the nodes begun by the three composer.X()
                    // calls above, innermost first, so their order must match.
                    composer.p(true)
                    composer.p(true)
                    composer.p(true)
                    // Each composer.T(…) in this body is followed by a matching composer.p(false);
                    // this one pairs with T(-294406270) at the start of the form branch, as the
                    // list branch ends with its own p(false).
                    composer.p(false)
                }
            }
            val scope = composer.r()
            if (scope != null) {
                // viewModel holds the resolved vm, so a restart reuses it through the state
                // parameter.
                scope.d = CollectionEditorRestart(viewModel, navToAddPrompt, navBack, viewModelKey, useViewModel, changed, 0)
            }
        }

        /**
         * Draws entry through CollectionHeaderContent, which also receives showHideClick,
         * editCollectionClick and onAddClick in that order, inside S.F2_2.a: a filled modifier
         * given 10 on both sides and 15 in the fourth a_2.o position, borderColor as third
         * argument, and U4.b_2.a(0.6f, …) built from the theme's q colour as border.
         */
        @JvmStatic
        fun CollectionHeader(
            modifier: h0.p_2?, entry: CollectionRef?, onAddClick: B7.b_2,
            showHideClick: () -> Unit, editCollectionClick: () -> Unit, borderColor: Long,
            composer: V.p_2, changed: Int
        ) {
            composer.V(-724455951)
            // modifier's slot is fixed at 6, so the compare of 0x12493 against 74898 (0x12492) is
            // decided by entry, the three callbacks, borderColor and the caller's bits; a new
            // borderColor coded 131072 leaves bit 16 clear and the body runs.
            val dirty = changed or 6 or (if (composer.g(entry)) 32 else 16) or (if (composer.i(onAddClick)) 256 else 128) or
                (if (composer.i(showHideClick)) 2048 else 1024) or
                (if (composer.i(editCollectionClick)) 16384 else 8192) or (if (composer.f(borderColor)) 131072 else 65536)
            val currentModifier: h0.p_2?
            if ((0x12493 and dirty) == 74898 && composer.x()) {
                composer.N()
                currentModifier = modifier
            } else {
                val modifierCompanion = h0.m_2.a
                val fill: FillElement = androidx.compose.foundation.layout.c_2.a
                val padding = 10f
                val padded = androidx.compose.foundation.layout.a_2.o(fill, padding, 0f, padding, 15f, 2)
                val border = U4.b_2.a(0.6f, o0.q_2.b(0.04f, (composer.k(S.A_2.a) as S.y_2).q))
                // The last argument shifts borderColor's slot (0x70000) right by 9 into 0x380, the
                // third slot of S.F2_2.a, where borderColor is passed; 131072 arrives as 256.
                S.F2_2.a(
                    padded, (composer.k(S.d2_2.a) as S.c2_2).d, borderColor, 0L, 0f, 0f, border,
                    d0.e_2.e(
                        -1239888052,
                        CollectionHeaderContent(entry, showHideClick, editCollectionClick, onAddClick, 0),
                        composer
                    ),
                    composer, ((dirty shr 9) and 0x380) or 0xc00000, 56
                )
                // Once composed, the restart receives h0.m_2.a rather than the caller's modifier.
                currentModifier = modifierCompanion
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = CollectionHeaderRestart(
                    currentModifier, entry, onAddClick, showHideClick, editCollectionClick, borderColor, changed
                )
            }
        }

        /**
         * Draws the same padded surface as CollectionHeader with AddButtonContent(onAddClick)
         * inside and its border built from the theme's o colour rather than q. Here borderColor
         * already sits in the third slot, so its bits go to S.F2_2.a masked with 0x380 and
         * unshifted, and the compare of 0x93 with 146 checks only modifier, onAddClick and
         * borderColor.
         */
        @JvmStatic
        fun AddButton(modifier: h0.p_2?, onAddClick: B7.b_2, borderColor: Long, composer: V.p_2, changed: Int) {
            composer.V(-569483694)
            val dirty = changed or 6 or (if (composer.i(onAddClick)) 32 else 16) or (if (composer.f(borderColor)) 256 else 128)
            val currentModifier: h0.p_2?
            if ((dirty and 0x93) == 146 && composer.x()) {
                composer.N()
                currentModifier = modifier
            } else {
                // Set before drawing, so the composed path and its restart carry h0.m_2.a, while a
                // skipped pass keeps the caller's modifier.
                currentModifier = h0.m_2.a
                val fill: FillElement = androidx.compose.foundation.layout.c_2.a
                val padding = 10f
                val padded = androidx.compose.foundation.layout.a_2.o(fill, padding, 0f, padding, 15f, 2)
                val border = U4.b_2.a(0.6f, o0.q_2.b(0.04f, (composer.k(S.A_2.a) as S.y_2).o))
                S.F2_2.a(
                    padded, (composer.k(S.d2_2.a) as S.c2_2).d, borderColor, 0L, 0f, 0f, border,
                    d0.e_2.e(1639138925, AddButtonContent(onAddClick, 0), composer),
                    composer, (dirty and 0x380) or 0xc00000, 56
                )
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = AddButtonRestart(currentModifier, onAddClick, borderColor, changed)
            }
        }

        /**
         * Lays out ColorGridContent through Z2.f_2.h on a modifier with 15 in the fourth a_2.o
         * position, content padding a_2.a(2f, 10f), C.j_2.g(15) and h0.c_2.v. The grid gets
         * enabled, currentColors, the theme's n colour, the o colour passed through o0.q_2.b with
         * 0.8, and onSelect, in that order.
         */
        @JvmStatic
        fun ColorSelector(
            onSelect: B7.b_2, currentColors: CollectionColorSet?, enabled: Boolean,
            composer: V.p_2, changed: Int
        ) {
            composer.V(456524426)
            // Caller bits are kept per slot as in ClickableLabel. CollectionEditorScreen passes
            // (flags shr 6) and 0x380, so useViewModel coded 16384 arrives as 256; with a bit set
            // in 0x180 the enabled slot keeps that code and composer.h(enabled) is not called.
            var dirty = if ((changed and 6) == 0) (if (composer.i(onSelect)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.g(currentColors)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.h(enabled)) 256 else 128)
            }
            // 0x93 against 146 checks bit 0 and one bit in each of the three slots: onSelect at
            // bit 1, currentColors at bit 4 and enabled at bit 7.
            if ((dirty and 0x93) == 146 && composer.x()) {
                composer.N()
            } else {
                val colorScheme = S.A_2.a
                val background = (composer.k(colorScheme) as S.y_2).n
                val foreground = o0.q_2.b(0.8f, (composer.k(colorScheme) as S.y_2).o)
                val spacing = 15f
                val padded = androidx.compose.foundation.layout.a_2.o(h0.m_2.a, 0f, 0f, 0f, spacing, 7)
                val contentPadding = androidx.compose.foundation.layout.a_2.a(2f, 10f)
                val arrangement = C.j_2.g(spacing)
                val alignment = h0.c_2.v
                composer.T(-1294973896)
                // The grid content is rebuilt when enabled, onSelect or currentColors change, or
                // when either derived theme colour changes.
                val contentChanged = ((dirty and 0x380) == 256) or ((dirty and 0xe) == 4) or ((dirty and 0x70) == 32) or
                    composer.f(background) or composer.f(foreground)
                var contentHolder = composer.H()
                if (contentChanged || contentHolder === V.k_2.a) {
                    val grid = ColorGridContent(enabled, currentColors, background, foreground, onSelect)
                    composer.e0(grid)
                    contentHolder = grid
                }
                val content = contentHolder as B7.b_2
                composer.p(false)
                Z2.f_2.h(padded, null, contentPadding, arrangement, alignment, null, false, null, content, composer, 221574, 458)
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = ColorSelectorRestart(onSelect, currentColors, enabled, changed)
            }
        }

}
