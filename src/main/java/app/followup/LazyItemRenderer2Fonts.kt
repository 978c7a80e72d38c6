package app.followup

import android.graphics.Typeface

// LazyItemRenderer2's kind 2, moved here unchanged: Compose's font resolver lambda, which needs
// the text library's internal classes. Nothing in the app builds that kind.
internal fun lazyItemRenderer2Kind2(target: Any, p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
    when (2) {
            2 -> {

                val resolver = (target as Z0.c_2)
                // This branch returns the Typeface itself rather than Unit. A non-E_2 result is
                // wrapped together with the previous resolver.u, and the wrapper becomes the new u
                // before d is read.
                return (resolver.p as V0.j_2).b((p1 as V0.i), (p2 as V0.t_2), (p3 as V0.p_2).a, (p4 as V0.q_2).a).let {
                    if (it is V0.E_2) it.l as Typeface else {
                        val tracker = Z2.u_2(it, resolver.u)
                        resolver.u = tracker
                        tracker.d as Typeface
                    }
                }

            }
            else -> throw IllegalStateException()
    }
}
