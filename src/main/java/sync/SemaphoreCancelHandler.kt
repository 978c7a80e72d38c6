/*
 * A one-argument callback that takes a Throwable and calls release(null) on the held
 * SemaphoreImpl; when kind is not 0, it first sets that semaphore's owner field to null.
 */
package sync

import core.Unit
import functions.UnaryFunction
import kotlin.jvm.internal.Lambda

public class SemaphoreCancelHandler(
    public val segment: SemaphoreImpl,
    public val waiter: Waiter,
    public val kind: Int,
) : Lambda<Unit>(1), UnaryFunction<Throwable, Unit>
{
    override fun invoke(p1: Throwable): Unit {
        // The Throwable is never read, and any kind other than 0 takes the owner-clearing branch.
        when (kind) {
            0 -> {
                waiter.javaClass
                segment.release(null)
            }
            else -> {
                // Clear the owner reference before releasing
                waiter.javaClass
                SemaphoreImpl.ownerUpdater.set(segment, null)
                segment.release(null)
            }
        }
        return Unit.INSTANCE
    }

}
