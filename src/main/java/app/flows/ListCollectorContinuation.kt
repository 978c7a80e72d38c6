/*
 * Collects the shape's interactions into a fresh list through branch 0 of SwitchCollector, so the
 * holder shows whether any interaction is active.
 */
package app.flows

import state.MutableStateHolder

class ListCollectorContinuation(
    val shape: ShapeSpec,
    val holder: MutableStateHolder
) {
    suspend fun invokeSuspend() {
        val list = java.util.ArrayList<Any?>()
        shape.interactions.collect(
            SwitchCollector(
                list,
                holder,
                0
            )
        )
    }
}
