/*
 * Wraps a two-argument function reference that builds a SemaphoreSegment from a numeric id and an
 * optional previous segment, exposing it as a BinaryFunction through one shared companion
 * instance.
 */
package sync

import functions.BinaryFunction
import kotlin.jvm.internal.FunctionReferenceImpl

public class SegmentCreator(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), BinaryFunction<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Any Number is accepted and narrowed to Long, so a non-Number first argument throws
        // ClassCastException.
        val id = (p1 as Number).toLong()
        val prev = p2 as SemaphoreSegment?
        // Reads the holder's constant so the holder class is initialised
        ComposableRefLambda.SEGMENT_SIZE
        // Each call returns a new segment, with the third argument fixed at 0.
        return SemaphoreSegment(id, prev, 0)
    }

    companion object {
        @JvmField
        val instance1 = SegmentCreator(2, ComposableRefLambda::class.java, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1)
    }
}
