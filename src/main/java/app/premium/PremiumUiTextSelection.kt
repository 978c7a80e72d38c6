/*
 * Draws one selection handle of a text field, start or end, from the manager's current selection
 * and layout. Drags on the handle go through a remembered observer to the manager, and the handle
 * is given the height of the line its offset sits on.
 */
package app.premium

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.unit.DpSize
import app.selection.HandlePositionProvider
import app.selection.SelectionHandle
import app.selection.TextFieldSelectionManager
import app.selection.detectDragWithObserver
import app.selection.visibleBounds

@Composable
fun TextSelectionLayer(
    isStartHandle: Boolean,
    direction: ResolvedTextDirection,
    manager: TextFieldSelectionManager,
) {
    // Keyed on side and manager so the observer and position provider survive recomposition.
    val observer = remember(isStartHandle, manager) { manager.handleDragObserver(isStartHandle) }
    val offsetProvider = remember(isStartHandle, manager) { HandlePositionProvider(manager, isStartHandle) }
    val handlesCrossed = manager.value.selection.reversed
    val offset = if (isStartHandle) manager.value.selection.start else manager.value.selection.end

    // Height of the line holding the handle's offset, or 0 when it is outside the laid-out text
    val layoutResult = manager.state?.layoutResult?.value
    val lineHeight = if (layoutResult != null && offset >= 0 && layoutResult.layoutInput.text.text.isNotEmpty()) {
        val paragraph = layoutResult.multiParagraph
        val line = minOf(
            paragraph.getLineForOffset(offset),
            minOf(paragraph.lineCount - 1, paragraph.maxLines - 1)
        )
        if (offset <= paragraph.getLineEnd(line, false)) {
            paragraph.getLineBottom(line) - paragraph.getLineTop(line)
        } else {
            0f
        }
    } else {
        0f
    }

    // Remembered on observer so pointerInput keeps the same key and block and does not restart
    // drag detection on each recomposition.
    val handler = remember(observer) {
        PointerInputEventHandler { detectDragWithObserver(observer) }
    }
    SelectionHandle(
        offsetProvider,
        isStartHandle,
        direction,
        handlesCrossed,
        DpSize.Zero,
        lineHeight,
        Modifier.pointerInput(observer, handler)
    )
}

/**
 * True only when the manager has layout coordinates and the handle position lies in their visible
 * bounds, edges included.
 */
fun TextFieldSelectionManager.isOffsetInBounds(isStartHandle: Boolean): Boolean {
    val coordinates = state?.layoutCoordinates ?: return false
    val bounds = coordinates.visibleBounds()
    val position = getHandlePosition(isStartHandle)
    return position.x in bounds.left..bounds.right && position.y in bounds.top..bounds.bottom
}
