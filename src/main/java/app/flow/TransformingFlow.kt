/*
 * Collects an upstream WorkCallback through a wrapper around the downstream collector: kind 0 uses
 * GatedCollector, any other kind SwitchCollector, and both receive transform.
 */
package app.flow

import app.collectors.GatedCollector
import app.flows.SwitchCollector

class TransformingFlow(
    val upstream: WorkCallback,
    transform: B7.d_2,
    val kind: Int
) : WorkCallback {

    val transform: t7.i = transform as t7.i

    override suspend fun collect(collector: ComposableRefLambda) {
        // kind picks the collector that wraps the downstream one
        when (kind) {
            0 -> {
                // A new one is made on each collect call, so separate collections never share it.
                val ref = kotlin.jvm.internal.v_2()
                val wrapper = GatedCollector(ref, collector, transform as B7.d_2)
                upstream.collect(wrapper)
            }
            else -> {
                val switchCollector = SwitchCollector(collector, transform as B7.d_2)
                upstream.collect(switchCollector)
            }
        }
    }
}
