/*
 * Works out text-selection offsets and ranges, where a range is a Long packing its start in the
 * high 32 bits and its end in the low 32 bits. adjustToBoundaries builds both anchors through
 * anchorOnBoundary, and rangeForRects merges the two ranges from rangeInRect. adjustBoundary
 * chooses between the previous anchor, the raw offset through info.c and a lazily computed snapped
 * anchor. lineOffsetAt and rangeInRect read the layout result and coordinates from K.d0_2 and fall
 * back to -1 or R0.L_2.b when either is missing.
 */
package app.helpers

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.util.LongSparseArray
import android.view.translation.TranslationResponseValue
import android.view.translation.ViewTranslationResponse
import androidx.compose.foundation.layout.FillElement
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.work.impl.WorkDatabase
import androidx.work.impl.background.systemjob.SystemJobService
import collection.AddButtonContent
import collection.AddButtonRestart
import collection.ClickAction
import collection.ClickableLabelContent
import collection.ClickableLabelRestart
import collection.CollectionCallback
import collection.CollectionEditorRestart
import collection.CollectionHeaderContent
import collection.CollectionHeaderRestart
import collection.CollectionListContent
import collection.ColorGridContent
import collection.ColorSelectorRestart
import collection.EditorAction
import collection.EditorFieldSetter
import collection.FocusRequestEffect
import collection.KeyboardDoneAction
import collection.LifecycleObserverEffect
import collection.LoadCollectionEffect
import collection.NavigationEventHandler
import components.FocusOnStartEffect
import components.HintDecoration
import components.HintedTextFieldRestart
import components.MainScreenNavContent
import components.TextFieldSync
import components.TextFieldValueChange
import app.journal.state.CollectionState
import entities.CollectionRef
import app.command.MainKey
import app.command.NavigationKey
import navigation.OnboardingKey
import navigation.OnboardingScreenRestart
import onboarding.BoldMarkupTextRestart
import app.onboarding.OnboardingViewModel
import palette.CollectionColorSet
import viewmodels.CollectionEditorViewModel
import app.journal.MainScreenViewModel
import app.journal.ReflectionViewModel
import java.io.Closeable
import java.io.IOException
import java.io.Serializable
import kotlin.math.abs
import kotlin.math.pow
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONStringer

/**
 * Declarations moved unchanged out of AppHelpers' companion object; this file stays out of the build
 * (see the README's list of sources left out of the build).
 */
object AppHelpersTextSelection {
        /**
         * The crossed flag decided here is used for both anchors and is also stored in the result,
         * so all three agree.
         */
        @JvmStatic fun adjustToBoundaries(layout: O.J_2, boundaryFunction: O.i): O.o_2 {
            val crossed = layout.b() == O.j_2.CROSSED
            val info = layout.d as O.m_2
            return O.o_2(
                anchorOnBoundary(info, crossed, true, boundaryFunction),
                anchorOnBoundary(info, crossed, false, boundaryFunction),
                crossed
            )
        }

        /**
         * A position maps to an offset only when the layout result, the coordinates and a line
         * index all exist; otherwise the result is -1.
         */
        @JvmStatic fun lineOffsetAt(state: K.d0_2, position: Long, viewConfiguration: H0.W0_2?): Int {
            val layoutResult = state.d()
            if (layoutResult != null) {
                val paragraph = layoutResult.a.b
                val coordinates = state.c()
                if (coordinates != null) {
                    val local = coordinates.I(position)
                    val line = lineIndexAt(paragraph, local, viewConfiguration)
                    if (line != -1) {
                        val top = paragraph.f(line)
                        // The point is queried at the vertical middle of the line: if
                        // paragraph.f(line) is 10 and paragraph.b(line) is 30, the y passed is 20.
                        return paragraph.g(n0.b_2.a(local, (paragraph.b(line) + top) / 2f, 1))
                    }
                }
            }
            // Every missing piece ends here, so callers must treat -1 as no offset.
            return -1
        }

        /**
         * Returns R0.L_2.b as soon as either rectangle yields it. Otherwise the range spans both:
         * from the smaller start (high halves) to the larger end (low halves).
         */
        @JvmStatic fun rangeForRects(state: K.d0_2, startRect: n0.c_2, endRect: n0.c_2, granularity: Int): Long {
            val startRange = rangeInRect(state, startRect, granularity)
            if (R0.L_2.b(startRange)) return R0.L_2.b
            val endRange = rangeInRect(state, endRect, granularity)
            if (R0.L_2.b(endRange)) return R0.L_2.b
            // Worked example: a start range of (5,12) and an end range of (3,20) give min 3 and
            // max 20, so F3.x_2.f(3, 20) is returned.
            val start = (startRange shr 32).toInt()
            val min = Math.min(start, (endRange shr 32).toInt())
            val end = (endRange and 0xffffffffL).toInt()
            return F3.x_2.f(min, Math.max(end, (startRange and 0xffffffffL).toInt()))
        }

        @JvmStatic fun adjustBoundary(layout: O.J_2, info: O.m_2, previous: O.n_2): O.n_2 {
            val isStartHandle = layout.b
            val end = info.c
            val start = info.b
            val currentOffset = if (isStartHandle) start else end
            // Both values are lazy, so the line lookup and the O.q_2 snap run only on paths that
            // read them. NONE takes no lock, so they must be read on one thread.
            val currentLine = lazy(LazyThreadSafetyMode.NONE, O.r_2(currentOffset, info))
            val otherOffset = if (isStartHandle) end else start
            val snapped = lazy(LazyThreadSafetyMode.NONE, O.q_2(info, currentOffset, otherOffset, layout, currentLine))
            // Unless previous.c is 1, the snapped anchor is used without comparing against the
            // previous offset.
            if (1L != previous.c) {
                return snapped.value as O.n_2
            }
            val previousOffset = info.d
            // An offset that has not moved keeps the previous anchor exactly as it was.
            if (currentOffset == previousOffset) {
                return previous
            }
            val textLayout = info.e as R0.J_2
            val previousLine = textLayout.b.d(previousOffset)
            // Moving onto another line than the previous offset always snaps.
            if ((currentLine.value as Number).toInt() != previousLine) {
                return snapped.value as O.n_2
            }
            val anchorOffset = previous.b
            val wordRange = textLayout.j(anchorOffset)
            if (previousOffset != -1) {
                if (currentOffset == previousOffset) {
                    return info.c(currentOffset)
                }
                val crossed = O.j_2.CROSSED
                // The handles' order gives the status, and equal start and end count as COLLAPSED.
                val status = if (start < end) O.j_2.NOT_CROSSED else if (start > end) crossed else O.j_2.COLLAPSED
                // The xor flips the rule when the handles are CROSSED. For example, a start handle
                // with start=4, end=10 (NOT_CROSSED) moving from 2 to 4 gives 4>=2, so the raw
                // offset 4 is kept without snapping.
                val shrinking = if (isStartHandle xor (status == crossed)) {
                    currentOffset >= previousOffset
                } else {
                    currentOffset <= previousOffset
                }
                if (shrinking) {
                    return info.c(currentOffset)
                }
            }
            // The raw offset is kept when previous.b lies on neither half of wordRange; only an
            // anchor sitting on one of its ends is snapped.
            if (anchorOffset != (wordRange shr 32).toInt() && anchorOffset != (0xffffffffL and wordRange).toInt()) {
                return info.c(currentOffset)
            }
            return snapped.value as O.n_2
        }

        @JvmStatic fun anchorOnBoundary(info: O.m_2, crossed: Boolean, isStart: Boolean, boundaryFunction: O.i): O.n_2 {
            val range = boundaryFunction.a(if (isStart) info.b else info.c, info)
            // The high half is taken when exactly one of crossed and isStart is true. An uncrossed
            // start takes the start, and a crossed start takes the end.
            val offset = if (crossed xor isStart) range shr 32 else 0xffffffffL and range
            return info.c(offset.toInt())
        }

        @JvmStatic fun changeOffset(anchor: O.n_2, info: O.m_2, offset: Int): O.n_2 {
            // Only the offset and its direction are new; anchor.c is carried over unchanged.
            val direction = (info.e as R0.J_2).a(offset)
            return O.n_2(direction, offset, anchor.c)
        }

        @JvmStatic fun rangeInRect(state: K.d0_2, rect: n0.c_2, granularity: Int): Long {
            val containsCenter = R0.H_2.b
            val layoutResult = state.d()
            val paragraph = if (layoutResult != null) layoutResult.a.b else null
            val coordinates = state.c()
            if (paragraph != null && coordinates != null) {
                // The rectangle is passed through rect.g with coordinates.I(0L) before paragraph.h
                // is queried, and R0.H_2.b is the third argument every time. Without a paragraph
                // or coordinates the result is R0.L_2.b.
                return paragraph.h(rect.g(coordinates.I(0L)), granularity, containsCenter)
            }
            return R0.L_2.b
        }
}
