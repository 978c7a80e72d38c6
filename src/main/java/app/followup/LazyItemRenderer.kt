/*
 * Renders one lazy-list item per index from the CollectionColorSet at that index in [surface],
 * passing its color through U3.a_2.J when [adjustColors] is true. The item gets a modifier
 * carrying an ItemClickLambda over [onItemClick] and the set, plus a remembered ColorLambda built
 * from the item color, [dropdownItem], the set, [adjustColors], [startColor] and [endColor].
 */
package app.followup

import androidx.compose.foundation.lazy.LazyItemScope
import app.colors.CollectionColorSet

public final class LazyItemRenderer(
    val surface: Array<Any?>,
    val adjustColors: Boolean,
    val dropdownItem: CollectionColorSet,
    val startColor: Long,
    val endColor: Long,
    val onItemClick: (Any?) -> Any?,
) : (Any?, Any?, Any?, Any?) -> Any? {

    private fun invoke(
        itemScope: LazyItemScope,
        index: Int,
        composer: V.p_2,
        changed: Int,
    ) {
        var dirty = changed
        // Flag 4 or 2 comes from composer.g(itemScope) only when changed holds neither 0x02 nor
        // 0x04. Flag 32 or 16 comes from composer.e(index) on the same terms for 0x30. With
        // changed = 0 and both calls true, dirty = 36.
        if ((changed and 6) == 0) {
            dirty = (if (composer.g(itemScope)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.e(index)) 32 else 16)
        }
        // The second argument of composer.K is false only when dirty masked by 0x93 is exactly
        // 146, so dirty = 36 gives true.
        if (composer.K(dirty and 1, (dirty and 0x93) != 146)) {
            val transform = this.surface[index] as CollectionColorSet

            composer.T(-1256328161)

            val adjust = this.adjustColors
            val itemColor = if (adjust) U3.a_2.J(transform.color) else transform.color

            val modifier = androidx.compose.foundation.layout.c_2.g(h0.m_2.a, 30)
            val callback = this.onItemClick

            val clickModifier = h0.a_2.a(modifier, ItemClickLambda(callback, transform, 2))

            composer.T(-1148897963)

            val changedColors = composer.f(itemColor) or composer.g(this.dropdownItem) or composer.g(transform)
            // Infix or does not short-circuit, so all six calls run even after one of them returns
            // true.
            val invalid = composer.h(adjust) or changedColors or composer.f(this.startColor) or composer.f(this.endColor)
            var remembered = composer.H()
            if (invalid || remembered === V.k_2.a) {
                val colorLambda = ColorLambda(
                    itemColor,
                    this.dropdownItem,
                    transform,
                    adjust,
                    this.startColor,
                    this.endColor,
                )
                composer.e0(colorLambda)
                remembered = colorLambda
            }
            val onDraw = remembered as (Any?) -> Any?

            composer.p(false)

            Z2.f_2.a(clickModifier, onDraw, composer, 0)

            composer.p(false)
        } else {
            composer.N()
        }
    }

    public override operator fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
    ): Any? {
        invoke(
            p1 as LazyItemScope,
            (p2 as Number).toInt(),
            p3 as V.p_2,
            (p4 as Number).toInt(),
        )
        return Unit
    }
}
