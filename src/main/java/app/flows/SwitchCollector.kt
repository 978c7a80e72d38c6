/*
 * Implements one FlowCollector that acts as about a dozen different collectors, chosen by an
 * integer fixed at construction. Each emit casts the untyped delegate and target fields to
 * whatever its branch needs, so a caller must pair the right objects with the right index or the
 * casts throw ClassCastException. Several branches react to interaction events by updating lists,
 * bit flags, ripples or state layers. Others wrap a downstream collector to forward, filter, map
 * or observe values. Any index outside 0 to 10 falls to the last branch, which matches changed
 * names against a watched array.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.flows

import android.net.Uri
import animation.OffsetAnimatable
import collection.ObjectArrayList
import constraints.ConstraintState
import constraints.ConstraintStateListener
import export.ExportKeys
import export.ExportRequest
import exportdata.ExportPayload
import exportflow.JournalExporter
import exportstatus.ExportStatus
import geometry.PackedOffset
import graphics.Color2
import indication.IndicationState
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.launch
import model.WorkSpecEntry
import node.DrawInvalidation
import prefs.PreferenceSnapshot
import result.ErrorState
import result.LoadingState
import result.ResultState
import result.SuccessState
import ripple.AndroidRippleEffect
import ripple.RippleAlphaValues
import ripple.RippleDrawNode
import ripple.RippleView
import ripplehost.RippleViewPools
import selection.OffsetAnimationBlock
import statelayer.InteractionStateLayer
import storage.ExportFileStore
import strings.StringParts
import text.TextMatching

/**
 * Collector whose behaviour is selected by [caseIndex]; [delegate] and [target]
 * hold the objects the selected behaviour works on.
 */
class SwitchCollector : FlowCollector<Any?> {

    /**
     * Fixed per instance. Values 0 to 10 select a branch in emit, and every other value selects
     * the name-matching branch.
     */
    val caseIndex: Int
    val delegate: Any
    val target: Any

    /**
     * Builds the forwarding variant used by branch 5: the action runs on each value, then the
     * value is passed to delegate.
     */
    constructor(delegate: FlowCollector<Any?>, target: suspend (Any?) -> Unit) {
        this.caseIndex = 5
        this.delegate = delegate
        this.target = target
    }

    /**
     * General form. Delegate and target must have the types that the branch for caseIndex casts
     * them to.
     */
    constructor(delegate: Any, target: Any, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.delegate = delegate
        this.target = target
    }

    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            // Tracks started interactions in a list and publishes whether any is active.
            0 -> {
                val result = value as InteractionEvent
                val list = delegate as java.util.ArrayList<Any>
                val step = target as state.MutableStateHolder
                // A WorkMigrations event adds itself. A WorkCallback removes the event it refers
                // to through start, so one removal undoes one matching add.
                if (result is WorkMigrations) {
                    list.add(result)
                } else if (result is WorkCallback) {
                    val removal = result
                    list.remove(removal.start)
                }
                // Recomputed after every event: one add followed by its matching removal publishes
                // true, then false.
                step.setValue(!list.isEmpty())
                return
            }

            // Keeps the active interactions and publishes them as a bit set.
            1 -> {
                val interaction = value as InteractionEvent
                val workflow = delegate as ObjectArrayList
                // Three kinds of start events are kept. Each end or cancel kind removes the start
                // event it refers to.
                if (interaction is FocusStart || interaction is WorkMigrations || interaction is PressStart) {
                    workflow.add(interaction)
                } else if (interaction is FocusEnd) {
                    workflow.remove(interaction.start)
                } else if (interaction is WorkCallback) {
                    workflow.remove(interaction.start)
                } else if (interaction is PressEnd) {
                    workflow.remove(interaction.start)
                } else if (interaction is PressCancel) {
                    workflow.remove(interaction.start)
                }
                // The backing array is read only up to size, because slots beyond it are not live
                // entries.
                val content = workflow.content
                val size = workflow.size
                var flags = 0
                val target2 = target as IndicationState
                // Flags come from the kinds still active: WorkMigrations sets 1, FocusStart 2 and
                // PressStart 4, so an active focus plus an active press gives 6.
                for (index in 0 until size) {
                    when (content[index] as InteractionEvent) {
                        is FocusStart -> flags = flags or 2
                        is WorkMigrations -> flags = flags or 1
                        is PressStart -> flags = flags or 4
                    }
                }
                target2.interactionFlags.update(flags)
                return
            }

            // Animates to a new offset when only the vertical coordinate changed, otherwise jumps to it.
            2 -> {
                val targetPacked = (value as PackedOffset).packedValue
                val animatable = delegate as OffsetAnimatable
                // The mask clears the sign bit of each 32-bit half before the comparison with the
                // NaN pattern.
                val currentPacked = (animatable.value as PackedOffset).packedValue and 0x7fffffff7fffffffL
                // 9205357640488583168 is the packed value whose two coordinates are both NaN
                if (currentPacked != 9205357640488583168L &&
                    (0x7fffffff7fffffffL and targetPacked) != 9205357640488583168L &&
                    Float.fromBits(((animatable.value as PackedOffset).packedValue and 0xffffffffL).toInt()) !=
                    Float.fromBits((targetPacked and 0xffffffffL).toInt())
                ) {
                    // Animation is chosen only when both offsets are specified and the floats in
                    // their low 32 bits differ. It runs in a coroutine launched in the target
                    // scope.
                    val block = OffsetAnimationBlock(animatable, targetPacked, null)
                    (target as CoroutineScope).launch(block = block as suspend CoroutineScope.() -> Unit)
                } else {
                    // Taken when either offset is unspecified or the low halves are equal, so the
                    // new value is set at once without animation.
                    animatable.snapTo(PackedOffset(targetPacked))
                }
                return
            }

            // Forwards the value and records a downstream failure before rethrowing it.
            3 -> {
                // The exception is stored in the shared ref before it is rethrown, so the caller
                // can tell that it came from downstream rather than from upstream.
                try {
                    (delegate as FlowCollector<Any?>).emit(value)
                } catch (e: Throwable) {
                    (target as Ref.ObjectRef<Throwable?>).element = e
                    throw e
                }
                return
            }

            // Forwards values while the predicate holds, then aborts the flow.
            4 -> {
                // The predicate is a suspend function, so it may suspend before each value is
                // checked.
                if ((delegate as suspend (Any?) -> Boolean).invoke(value)) {
                    (target as FlowCollector<Any?>).emit(value)
                } else {
                    // Passing this collector as the owner lets the collecting operator recognise
                    // its own abort and end normally.
                    throw AbortFlowException(this)
                }
                return
            }

            // Runs the action for each value before forwarding it.
            5 -> {
                val downstream = delegate as FlowCollector<Any?>
                (target as suspend (Any?) -> Unit).invoke(value)
                // The action finishes before the value is forwarded. If the action throws, the
                // value never reaches downstream.
                downstream.emit(value)
                return
            }

            // Drives ripples on a view-based effect. A press start draws a ripple on a pooled
            // view, a press end or cancel removes the current ripple, and any other interaction
            // goes to the state layer using the target scope.
            6 -> {
                val interaction = value as InteractionEvent
                val effect = delegate as AndroidRippleEffect
                if (interaction is PressStart) {
                    var pool = effect.viewPool
                    // The pool is created on the first press and kept on the effect for later
                    // presses.
                    if (pool == null) {
                        pool = RippleViewPools.createPool(effect.view)
                        effect.viewPool = pool
                    }
                    val rippleView = pool.getRippleView(effect)
                    val size = effect.rippleSize
                    val radius = effect.rippleRadius
                    // Color and pressed alpha are read from state when the press starts, so later
                    // changes affect only new ripples.
                    val color = (effect.colorState.getValue() as Color2).packedValue
                    val alpha = (effect.alphaState.getValue() as RippleAlphaValues).pressedAlpha
                    val onInvalidate = effect.onInvalidate
                    rippleView.addRipple(interaction, effect.bounded, size, radius, color, alpha, onInvalidate)
                    // The view is stored so that the matching end or cancel event can find it and
                    // remove its ripple.
                    effect.rippleViewState.setValue(rippleView)
                } else if (interaction is PressEnd) {
                    val released = interaction.start
                    val current = effect.rippleViewState.getValue() as RippleView?
                    current?.removeRipple()
                } else if (interaction is PressCancel) {
                    val cancelled = interaction.start
                    val current = effect.rippleViewState.getValue() as RippleView?
                    current?.removeRipple()
                } else {
                    effect.stateLayer.handleInteraction(interaction, target as CoroutineScope)
                }
                return
            }

            // Handles interactions for a drawing node. Press events become ripples, and other
            // interactions feed a state layer that uses the target scope.
            7 -> {
                val interaction = value as InteractionEvent
                val rippleNode = delegate as RippleDrawNode
                if (interaction is PressEvent) {
                    // While the node has no valid size, presses are queued in pendingInteractions
                    // instead of being drawn.
                    if (rippleNode.hasValidSize) {
                        rippleNode.addRipple(interaction)
                    } else {
                        rippleNode.pendingInteractions.add(interaction)
                    }
                } else {
                    var layer = rippleNode.stateLayer
                    // The state layer is built on first use, and the node is invalidated so it is
                    // redrawn with the layer.
                    if (layer == null) {
                        layer = InteractionStateLayer(rippleNode.rippleAlpha as Function0<*>, rippleNode.bounded)
                        DrawInvalidation.invalidate(rippleNode)
                        rippleNode.stateLayer = layer
                    }
                    layer.handleInteraction(interaction, target as CoroutineScope)
                }
                return
            }

            // Passes each new constraint state to the listener, together with the work spec held
            // in target.
            8 -> {
                val state = value as ConstraintState
                val spec = target as WorkSpecEntry
                (delegate as ConstraintStateListener).onConstraintStateChanged(spec, state)
                return
            }

            9 -> {
                val preferences = value as PreferenceSnapshot
                // The preference entry may be absent, in which case the request is built from
                // null.
                val request = ExportRequest(preferences.get(ExportKeys.requestKey) as String?)
                (delegate as FlowCollector<Any?>).emit(request)
                return
            }

            // Maps export results, writing successful payloads to a CSV file first.
            10 -> {
                val source = value as ResultState
                val collector = delegate as FlowCollector<Any?>
                val mapped: ResultState = if (source is SuccessState) {
                    val bytes = (source.data as ExportPayload).bytes
                    // A success without bytes is reported as an error and nothing is written.
                    if (bytes == null) {
                        ErrorState("unknown error")
                    } else {
                        val store = (target as JournalExporter).fileStore
                        val time = LocalDateTime.now()
                        // The name is Journal_ followed by the local time as
                        // year-month-day_hour:minute. Two exports in the same minute therefore get
                        // the same name, and the second write replaces the first file's contents.
                        val fileName = StringParts.concat(
                            "Journal_",
                            DateTimeFormatter.ofPattern("yyyy-MM-dd_HH:mm").format(time)
                        )
                        val filesDir = store.context.filesDir
                        // Files go in an export_app folder inside the app's private files
                        // directory.
                        val exportDir = File(filesDir, "/export_app/")
                        ExportFileStore.prepareDirectory(exportDir)
                        if (!exportDir.exists() && exportDir.mkdir()) {
                            exportDir.mkdirs()
                        }
                        val file = File(exportDir, StringParts.plus(fileName, ".csv"))
                        // The stream is opened before the try. Only failures after opening become
                        // an ErrorState, and the finally block closes the stream on every path
                        // after that point.
                        val stream = FileOutputStream(file)
                        val saved: ResultState = try {
                            val path = Uri.fromFile(file).path
                            if (path == null) {
                                ErrorState("Could not get file path")
                            } else {
                                stream.write(bytes)
                                SuccessState(path)
                            }
                        } catch (e: IOException) {
                            // An IOException without a message falls back to the text unknown
                            // error.
                            ErrorState(e.localizedMessage ?: "unknown error")
                        } finally {
                            stream.close()
                        }
                        // A successful save becomes an ExportStatus with the file path and
                        // progress 100. An error keeps its message.
                        when (saved) {
                            is SuccessState -> SuccessState(ExportStatus(saved.data as String, 100))
                            is ErrorState -> ErrorState(saved.message)
                            is LoadingState -> ErrorState("unknown error")
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                } else if (source is LoadingState) {
                    // While loading, progress is taken from the payload, and there is no path yet.
                    LoadingState(ExportStatus(null, (source.data as ExportPayload).progress))
                } else if (source is ErrorState) {
                    ErrorState(source.message)
                } else {
                    throw NoWhenBranchMatchedException()
                }
                // Exactly one mapped state is emitted for each incoming state.
                collector.emit(mapped)
                return
            }

            // Emits the watched names that match a changed name, if there are any.
            else -> {
                // Reached for every caseIndex outside 0 to 10.
                val changedNames = value as Set<String>
                // Building a set means a watched name that matches several changed names is still
                // added only once.
                val matched = buildSet {
                    for (name in target as Array<String>) {
                        for (changed in changedNames) {
                            if (TextMatching.matches(name, changed)) {
                                add(name)
                            }
                        }
                    }
                }
                // When nothing matches, no emission happens at all, rather than an empty set being
                // sent.
                val nonEmpty: Set<String>? = if (matched.isEmpty()) null else matched
                if (nonEmpty != null) {
                    (delegate as FlowCollector<Any?>).emit(nonEmpty)
                }
                return
            }
        }
    }
}
