/*
 * Builds a clickable modifier from a base modifier, a composer and flags, wrapping onPress and
 * settings in a WorkCallback tagged with an index derived from mode. Every branch looks up a
 * remembered interaction source through A5.d_2.k, calls p1.p(false) once after that lookup and
 * once after androidx.compose.foundation.a_2.d returns, so the mode changes only the callback's
 * index.
 */
package app.ui.entry

class ClickableModifier(
    val onPress: (Any) -> Unit,
    val settings: EntityRecord,
    val mode: Int,
) : Function3<h0.p_2, V.p_2, Int, h0.p_2> {
    override fun invoke(
        p0: h0.p_2,
        p1: V.p_2,
        p2: Int,
    ): h0.p_2 {
        // The branches differ only in the index handed to WorkCallback: mode 0 gives 0, mode 1
        // gives 1, and any other value, such as 2, 7 or -1, gives 2.
        when (mode) {
            0 -> {
                val remembered = A5.d_2.k(1065955040, -1061466959, p1)
                // The comparison is by identity, so only the very object V.k_2.a leads to
                // v.h0_2.d(p1); the result is cast to A.k_2 and throws ClassCastException if it
                // has another type.
                val interactionSource = (if (remembered === V.k_2.a) v.h0_2.d(p1) else remembered) as A.k_2
                p1.p(false)
                val value = androidx.compose.foundation.a_2.d(
                    p0,
                    interactionSource,
                    null,
                    false,
                    null,
                    WorkCallback(onPress, settings, 0),
                    28,
                )
                p1.p(false)
                return value
            }
            1 -> {
                val remembered = A5.d_2.k(1065955040, -1061466959, p1)
                val interactionSource = (if (remembered === V.k_2.a) v.h0_2.d(p1) else remembered) as A.k_2
                p1.p(false)
                val value = androidx.compose.foundation.a_2.d(
                    p0,
                    interactionSource,
                    null,
                    false,
                    null,
                    WorkCallback(onPress, settings, 1),
                    28,
                )
                p1.p(false)
                return value
            }
            else -> {
                val remembered = A5.d_2.k(1065955040, -1061466959, p1)
                val interactionSource = (if (remembered === V.k_2.a) v.h0_2.d(p1) else remembered) as A.k_2
                p1.p(false)
                val value = androidx.compose.foundation.a_2.d(
                    p0,
                    interactionSource,
                    null,
                    false,
                    null,
                    WorkCallback(onPress, settings, 2),
                    28,
                )
                p1.p(false)
                return value
            }
        }
    }
}
