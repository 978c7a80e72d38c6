/*
 * Implements a single Function1 whose variant decides which operation runs on the bound receiver.
 * Each branch casts the receiver and argument to the types it expects. One group of branches
 * writes a field into view-model state through copy-and-set or launches view-model work. Others
 * register host callbacks, search for the next focus target, or turn hardware key events into text
 * edits. The rest cancel press interactions when focus is lost, or forward table invalidations to
 * observer clients. Variants 9 and 10 return a Boolean that reports whether the event was handled,
 * and all others return Unit.
 */
package app.followup

import android.os.RemoteException
import android.util.Log
import android.view.FocusFinder
import android.view.KeyCharacterMap
import androidx.lifecycle.viewModelScope
import app.data.sync.ObserverHolder
import app.data.sync.TableObserver
import app.domain.model.FeedbackDialogEnum
import app.journal.HomeViewModel2
import app.journal.HomeViewModel3
import app.journal.ReadingViewModel
import app.journal.ReflectionViewModel
import app.ui.command.KeyCommandAction
import app.ui.events.PressEvent
import app.ui.focus.FocusDirections
import app.ui.focus.KeyEventWrapper
import app.ui.graphics.toRect
import app.ui.host.ViewHostRef
import app.ui.input.KeyEventUtils
import app.ui.input.KeyWrapper
import app.ui.interaction.ScreenRef
import app.ui.text.KeyHandler
import app.ui.text.input.CommitTextCommand
import app.ui.text.range.rangesEqual
import app.ui.text.selection.PreparedSelection
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class MultiActionLambda(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val variant: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    /**
     * Nothing checks that the receiver and argument match the variant. A mismatched pair throws
     * ClassCastException inside the branch.
     */
    override fun invoke(p1: Any?): Any? {
        return when (variant) {
            0 -> {
                val text = p1 as String
                val vm = receiver as HomeViewModel2
                val newState = vm.currentState().copy(name = text)
                vm.state.value = newState
                Unit
            }
            1 -> {
                (receiver as ReadingViewModel).toggleSelection(p1 as Int)
                Unit
            }
            2 -> {
                val text = p1 as String
                val vm = receiver as ReadingViewModel
                // A title of 16 or more characters is dropped silently, so the field keeps its
                // previous value. A 15-character title is stored, but a 16-character one is not.
                if (text.length < 16) {
                    vm.setUiState(vm.uiState().copy(titleField = text))
                }
                Unit
            }
            3 -> {
                val text = p1 as String
                val vm = receiver as HomeViewModel3
                // The fetch runs in viewModelScope, so invoke returns before it completes.
                vm.viewModelScope.launch { vm.fetchRepository(text) }
                Unit
            }
            4 -> {
                (receiver as HomeViewModel3).showHideFeedbackDialog(p1 as FeedbackDialogEnum)
                Unit
            }
            5 -> {
                (receiver as HomeViewModel3).showHideFeedbackDialog(p1 as FeedbackDialogEnum)
                Unit
            }
            6 -> {
                val text = p1 as String
                val vm = receiver as HomeViewModel3
                vm.setState(vm.getState().copy(entryId = text))
                Unit
            }
            7 -> {
                val text = p1 as String
                val vm = receiver as ReflectionViewModel
                vm.setFeedback(vm.getFeedback().copy(id = text))
                Unit
            }
            8 -> {
                @Suppress("UNCHECKED_CAST")
                val callback = p1 as () -> Unit
                val callbacks = (receiver as ViewHostRef).callbacks
                // A callback that is already present by equals is not added a second time.
                if (callbacks.indexOf(callback) < 0) callbacks.add(callback)
                Unit
            }
            9 -> {
                val direction = (p1 as KeyEventWrapper).value
                val ref = receiver as ViewHostRef
                // Direction values 7 and 8 return false without any search. Any other value that
                // fromInt does not map throws.
                if (direction != 7 && direction != 8) {
                    val focusDir = FocusDirections.fromInt(direction)
                        ?: throw IllegalStateException("Invalid focus direction")
                    val rect = ref.focusedRect()?.toRect()
                    val ff = FocusFinder.getInstance()
                    // With no focused rectangle, the search starts from the currently focused
                    // view, and otherwise from the rectangle.
                    val result = if (rect == null) {
                        ff.findNextFocus(ref, ref.findFocus(), focusDir)
                    } else {
                        ff.findNextFocusFromRect(ref, rect, focusDir)
                    }
                    if (result != null) FocusDirections.isBetterFocus(result, focusDir, rect) else false
                } else {
                    false
                }
            }
            10 -> {
                val event = (p1 as KeyWrapper).event
                val dispatcher = receiver as KeyHandler
                // Only a key-down event (action 0) carrying a non-control character can produce
                // committed text.
                val action = event.action
                var updated = true
                val composed: CommitTextCommand? =
                    if (action == 0 && !Character.isISOControl(event.unicodeChar)) {
                        val deadKeys = dispatcher.deadKeys
                        val ch = event.unicodeChar
                        val codePoint: Int?
                        if ((ch and KeyCharacterMap.COMBINING_ACCENT) != 0) {
                            // A dead key: remember the accent and wait for the next character
                            deadKeys.pendingDeadChar = ch and KeyCharacterMap.COMBINING_ACCENT_MASK
                            codePoint = null
                        } else {
                            // A pending accent is used up by the next character. If getDeadChar
                            // returns 0 because no combined form exists, the plain character is
                            // committed and the accent is dropped.
                            val pending = deadKeys.pendingDeadChar
                            if (pending != null) {
                                deadKeys.pendingDeadChar = null
                                val d = KeyCharacterMap.getDeadChar(pending, ch)
                                codePoint = if (d == 0) ch else d
                            } else {
                                codePoint = ch
                            }
                        }
                        if (codePoint != null) {
                            CommitTextCommand(StringBuilder().appendCodePoint(codePoint).toString(), 1)
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                val selectionState = dispatcher.selectionState
                val editable = dispatcher.editable
                // The dead-key state has already changed by this point, even when the field is not
                // editable and the event is reported as unhandled.
                if (composed != null) {
                    if (editable) {
                        dispatcher.applyCommands(listOf(composed))
                        selectionState.cachedX = null
                    } else {
                        updated = false
                    }
                } else if (KeyEventUtils.type(event) == 2) {
                    val command = dispatcher.keyMapping.map(event)
                    // A command that edits text is refused on a non-editable field. Commands that
                    // only move the selection still run.
                    if (command != null && (!command.editsText || editable)) {
                        // The flag starts as true and is passed to the command action. Its final
                        // value becomes the result of the event.
                        val consumed = Ref.BooleanRef()
                        consumed.element = true
                        val applyCommand = KeyCommandAction(command, dispatcher, consumed, 9)
                        val layout = dispatcher.state.layoutResult()
                        val value = dispatcher.value
                        val offsetMapping = dispatcher.offsetMapping
                        // The command mutates this prepared copy. It is then compared with the
                        // original value to decide whether to publish a change.
                        val selection = PreparedSelection(value, offsetMapping, layout, selectionState)
                        applyCommand.invoke(selection)
                        // onValueChange is called only when the selection range or the text
                        // actually differs, so pure no-op commands publish nothing.
                        if (!rangesEqual(selection.selection, value.selection) || selection.text != value.text) {
                            val newSelection = selection.selection
                            val newValue = value.copy(selection.text, newSelection)
                            dispatcher.onValueChange.invoke(newValue)
                        }
                        // The undo snapshot is forced after every mapped command, whether or not
                        // it changed anything. This is skipped when there is no undo state.
                        dispatcher.undoState?.forceSnapshot = true
                        updated = consumed.element
                    } else {
                        updated = false
                    }
                } else {
                    updated = false
                }
                updated
            }
            11 -> {
                val focused = p1 as Boolean
                val screen = receiver as ScreenRef
                if (focused) {
                    screen.onFocusGained()
                } else {
                    val interactionSource = screen.interactionSource
                    val pressInteractions = screen.pressInteractions
                    if (interactionSource != null) {
                        // Walks the map's slots in groups of eight; a metadata byte below 0x80 marks a filled slot
                        val values = pressInteractions.values
                        val metadata = pressInteractions.metadata
                        // The walk visits groups 0 through lastIndex. A metadata array of one
                        // element gives -1, and the scan is skipped.
                        val lastIndex = metadata.size - 2
                        if (lastIndex >= 0) {
                            var i = 0
                            while (true) {
                                var slot = metadata[i]
                                if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                    // For i below lastIndex the shift yields 0, giving a group of
                                    // 8. At i == lastIndex, `(0).inv()` is -1, the shift yields 1,
                                    // and the group is 7. The shorter last group then ends the
                                    // loop.
                                    val groupSize = 8 - ((i - lastIndex).inv() ushr 31)
                                    for (j in 0 until groupSize) {
                                        if ((slot and 0xffL) < 128L) {
                                            // Slot index is group times eight plus position, so
                                            // group 2, position 3 reads values[19].
                                            val interaction = values[(i shl 3) + j] as PressEvent
                                            // Each filled press gets its own cancel coroutine, and
                                            // the interaction is captured before the map is
                                            // cleared below.
                                            screen.nodeScope().launch { screen.cancelPress(interaction) }
                                        }
                                        slot = slot shr 8
                                    }
                                    if (groupSize != 8) {
                                        break
                                    }
                                }
                                if (i == lastIndex) {
                                    break
                                }
                                i++
                            }
                        }
                    }
                    // The map is cleared even when there is no interaction source. In that case
                    // stored presses are dropped without being cancelled.
                    pressInteractions.clear()
                    screen.onFocusLost()
                }
                Unit
            }
            else -> {
                // Every variant outside 0 to 11 lands here and treats the argument as a set of
                // table ids.
                @Suppress("UNCHECKED_CAST")
                val tables = p1 as Set<Int>
                val inst = receiver as TableObserver
                val lock = inst.lock
                // The observer list is copied under the lock, so the remote broadcasts below run
                // without holding it.
                lock.lock()
                val observers = try {
                    inst.observers.values.toList()
                } finally {
                    lock.unlock()
                }
                for (observerWrapper in observers) {
                    val ids = observerWrapper.tableIds
                    var invalidated: Set<String> = emptySet()
                    // An observer with no table ids is never notified. With one id it reuses its
                    // precomputed single-table set. With several ids, each id in the set is mapped
                    // to the table name at the same index, so ids [3, 5] with tables {5} yield
                    // only the second name.
                    if (ids.size != 0) {
                        if (ids.size != 1) {
                            invalidated = buildSet {
                                ids.forEachIndexed { idx, id ->
                                    if (tables.contains(id)) add(observerWrapper.tableNames[idx])
                                }
                            }
                        } else if (tables.contains(ids[0])) {
                            invalidated = observerWrapper.singleTableSet
                        }
                    }
                    if (invalidated.isNotEmpty()) {
                        val holder = observerWrapper.observer.client as ObserverHolder
                        // Stopped holders are skipped without a broadcast.
                        if (holder.stopped.get()) continue
                        try {
                            // A null service skips the broadcast. A RemoteException is only
                            // logged, and the loop goes on to the remaining observers.
                            holder.service?.broadcastInvalidation(holder.clientId, invalidated.toTypedArray())
                        } catch (e: RemoteException) {
                            Log.w("ROOM", "Cannot broadcast invalidation", e)
                        }
                    }
                }
                Unit
            }
        }
    }
}
