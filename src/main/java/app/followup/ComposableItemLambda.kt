/*
 * Acts as a three-argument lambda whose [switch] picks the body: 0 renders an item from [label]
 * with a callback remembered around [onClick], and any other value returns a clickable modifier
 * built from the first argument and a ChipLambda over [label] and [onClick].
 */
package app.followup

import androidx.compose.foundation.lazy.LazyItemScope

public final class ComposableItemLambda(
    val label: String,
    val onClick: Function0<*>,
    val switch: Int,
) : (Any?, Any?, Any?) -> Any? {

    private fun invoke(
        itemScope: LazyItemScope,
        composer: V.p_2,
        changed: Int,
    ) {
        // The item body is skipped only when changed has the 0x10 flag without 0x01 and
        // composer.x() is true: changed = 16 passes the mask test, while 17 does not.
        if ((changed and 0x11) == 16 && composer.x()) {
            composer.N()
        } else {
            composer.T(1112696458)

            val onClick = this.onClick
            val changedOnClick = composer.g(onClick)
            var remembered = composer.H()
            // A new ComposableRefLambda is built and stored only when composer.g(onClick) returns
            // true or the remembered value is V.k_2.a; otherwise the earlier callback is reused.
            if (changedOnClick || remembered === V.k_2.a) {
                remembered = ComposableRefLambda(23, onClick)
                composer.e0(remembered)
            }
            val callback = remembered as Function0<*>
            composer.p(false)
            F3.x_2.b(this.label, callback, composer, 0)
        }
    }

    private fun invoke(
        modifier: h0.p_2,
        composer: V.p_2,
    ): Any? {
        val remembered = A5.d_2.k(1065955040, -1061466959, composer)
        val interactionSource = (if (remembered === V.k_2.a) v.h0_2.d(composer) else remembered) as A.k_2

        composer.p(false)
        val clickableModifier = androidx.compose.foundation.a_2.d(
            modifier,
            interactionSource,
            null,
            false,
            null,
            ChipLambda(this.label, this.onClick, 12),
            28,
        )
        composer.p(false)
        return clickableModifier
    }

    public override operator fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        return when (this.switch) {
            0 -> {
                invoke(p1 as LazyItemScope, p2 as V.p_2, (p3 as Number).toInt())
                Unit
            }
            else -> invoke(p1 as h0.p_2, p2 as V.p_2)
        }
    }
}
