/*
 * A Flow that relays an upstream flow through an IndexCollector, which wraps the downstream
 * collector and is given a number chosen from index. Each collect call builds a new wrapper and
 * starts upstream collection with the caller's continuation. The same instance can therefore be
 * collected more than once, and its two final fields are its only state.
 */
package app.journal2;

import collectors.IndexCollector;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class IndexedFlowCollector implements Flow {
    /**
     * Selects the number handed to IndexCollector. It is fixed at construction and read on every
     * collect.
     */
    public final int index;
    /**
     * Its values pass to the wrapped collector. No null check is made, so a null upstream fails
     * only once collect runs.
     */
    public final Flow upstream;

    public IndexedFlowCollector(Flow upstream, int index) {
        this.index = index;
        this.upstream = upstream;
    }
    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // Indexes 0 to 7 map to index plus one (0 gives 1, 7 gives 8). Indexes 8 to 14 map to
        // index plus two (8 gives 10, 14 gives 16). Any other value maps to 17, so no index yields
        // 9.
        switch (this.index) {
            case 0:
                IndexCollector flowcollector = new IndexCollector(collector, 1);
                // The caller's continuation is passed straight through, so a suspension inside
                // upstream collection also suspends this collect call.
                Object object = this.upstream.collect(flowcollector, continuation);
                // If upstream suspended, the COROUTINE_SUSPENDED marker is returned unchanged so
                // the caller suspends too. Otherwise collection has finished, and Unit is returned
                // in place of upstream's own result.
                return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
            case 1:
                IndexCollector flowcollector2 = new IndexCollector(collector, 2);
                object = this.upstream.collect(flowcollector2, continuation);
                return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
            case 2:
                IndexCollector flowcollector3 = new IndexCollector(collector, 3);
                object = this.upstream.collect(flowcollector3, continuation);
                return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
            case 3:
                IndexCollector flowcollector4 = new IndexCollector(collector, 4);
                object = this.upstream.collect(flowcollector4, continuation);
                return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
            case 4:
                IndexCollector flowcollector5 = new IndexCollector(collector, 5);
				object = this.upstream.collect(flowcollector5, continuation);
				return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
			case 5:
				IndexCollector flowcollector6 = new IndexCollector(collector, 6);
				object = this.upstream.collect(flowcollector6, continuation);
				return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
            case 6:
				IndexCollector flowcollector7 = new IndexCollector(collector, 7);
					object = this.upstream.collect(flowcollector7, continuation);
					return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
			case 7:
				IndexCollector flowcollector8 = new IndexCollector(collector, 8);
					object = this.upstream.collect(flowcollector8, continuation);
					return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
			case 8:
				IndexCollector flowcollector10 = new IndexCollector(collector, 10);
					object = this.upstream.collect(flowcollector10, continuation);
					return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
			case 9:
				IndexCollector flowcollector11 = new IndexCollector(collector, 11);
					object = this.upstream.collect(flowcollector11, continuation);
					return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
			case 10:
				IndexCollector flowcollector12 = new IndexCollector(collector, 12);
					object = this.upstream.collect(flowcollector12, continuation);
					return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
			case 11:
				IndexCollector flowcollector13 = new IndexCollector(collector, 13);
					object = this.upstream.collect(flowcollector13, continuation);
					return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
			case 12:
				IndexCollector flowcollector14 = new IndexCollector(collector, 14);
					object = this.upstream.collect(flowcollector14, continuation);
					return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
			case 13:
				IndexCollector flowcollector15 = new IndexCollector(collector, 15);
					object = this.upstream.collect(flowcollector15, continuation);
					return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
			case 14:
				IndexCollector flowcollector16 = new IndexCollector(collector, 16);
					object = this.upstream.collect(flowcollector16, continuation);
					return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
			// Reached for index 15 or more and for any negative index; for example, -1 and 40 both
			// give 17.
			default:
				IndexCollector flowcollector17 = new IndexCollector(collector, 17);
				object = this.upstream.collect(flowcollector17, continuation);
				return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
        }
    }
}
