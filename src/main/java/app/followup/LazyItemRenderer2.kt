package app.followup

import android.graphics.Typeface
import android.view.ViewStructure
import kotlin.jvm.internal.Lambda

internal class LazyItemRenderer2(private val target: Any, private val kind: Int) :
    Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when(kind){
            0 -> {
                val scope = p1 as androidx.compose.foundation.lazy.a_2
                val index = (p2 as Number).toInt()
                val composer = p3 as V.p_2
                val changed = (p4 as Number).toInt()
                var dirty = changed
                // The scope's two-bit slot (mask 6) is filled only when the caller left it zero: 4
                // if composer.g reports a change, otherwise 2. A non-zero slot from the caller is
                // kept.
                if ((changed and 6) == 0) {
                    dirty = (if (composer.g(scope)) 4 else 2) or changed
                }
                // Same rule for the index slot (mask 0x30), using 32 or 16.
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if (composer.e(index)) 32 else 16
                }
                // The second argument is false only when dirty's 0x93 bits equal exactly 146
                // (0x80, 0x10 and 0x02 set, bit 0 clear). composer.N() runs whenever K returns
                // false.
                if (composer.K(dirty and 1, (dirty and 0x93) != 146)) {
                    val number = ((target as List<*>)[index] as Number).toInt()
                    // composer.T is matched by composer.p(false) below on the same path. Keep the
                    // two together.
                    composer.T(-197807217)
                    S.L2_2.b(
                        number.toString(), androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.layout.a_2.l(h0.m_2.a, 20f, 10f), 0f, 0f, 40f, 0f, 11), 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131068)
                    composer.p(false)
                } else {
                    composer.N()
                }
            }
            1 -> {
                val scope = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p3 as V.p_2
                var changed = (p4 as Number).toInt()
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.g(scope)) 4 else 2
                }
                if (composer.K(changed and 1, (changed and 0x83) != 130)) {
                    (target as d0.d_2).invoke(scope, composer, changed and 0xe)
                } else {
                    composer.N()
                }
            }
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
            else -> {
                // ViewStructure.setDimens takes scroll and size, not a right and bottom edge.
                // Scroll is fixed at 0, and left 10 with right 110 gives width 100.
                val left = (p1 as Number).toInt()
                val top = (p2 as Number).toInt()
                val right = (p3 as Number).toInt()
                val bottom = (p4 as Number).toInt()
                (target as ViewStructure).setDimens(left, top, 0, 0, right - left, bottom - top)
            }

        }

        return Unit
    }


}
