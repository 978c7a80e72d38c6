/*
 * Draws or wires a click target depending on `index`. Indices 14 and 24 each draw an icon button
 * labelled "Get Follow Up Questions". The two differ only in icon size, group key and the handler
 * index they pass to `IconClickHandler`. Every other index casts `p1` to a modifier and returns it
 * combined with a `ClickHandler` and an interaction source kept by the composer. In the icon cases
 * the click lambda is stored in the composer, so later recompositions reuse it.
 */
package app.followup

import app.ui.IconButtons
import kotlin.jvm.functions.Function0

class ClickableModifierLambda(
    val index: Int,
    val onClick: () -> Unit,
) : B7.e_2 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (index) {
            14 -> {
                p1 as u.k_2
                val composer = p2 as V.p_2
                (p3 as Number).toInt()
                val modifier = D7.a_2.I(h0.m_2.a, 30.0f)
                val iconSize = 29.6f
                val tint = (composer.k(S.A_2.a) as S.y_2).a
                composer.T(147570791)
                val onClickLocal = onClick
                val changed = composer.g(onClickLocal)
                var clickHandler = composer.H()
                // A new `IconClickHandler` is built and stored only when `composer.g` reports that
                // `onClick` changed or the slot holds the `V.k_2.a` marker. Otherwise the stored
                // handler is reused.
                if (changed || clickHandler === V.k_2.a) {
                    clickHandler = IconClickHandler(11, onClickLocal)
                    composer.e0(clickHandler)
                }
                val onIconClick = clickHandler as Function0<*>
                composer.p(false)
                IconButtons.IconButton(modifier, 2131165320, onIconClick, "Get Follow Up Questions", iconSize, tint, composer, 27654, 0)
                return Unit
            }
            24 -> {
                p1 as u.k_2
                val composer = p2 as V.p_2
                (p3 as Number).toInt()
                val modifier = D7.a_2.I(h0.m_2.a, 30.0f)
                // Apart from this size (30.2 against 29.6), the group key and handler index 22
                // against 11, this branch repeats the one above.
                val iconSize = 30.2f
                val tint = (composer.k(S.A_2.a) as S.y_2).a
                composer.T(-122445846)
                val onClickLocal = onClick
                val changed = composer.g(onClickLocal)
                var clickHandler = composer.H()
                if (changed || clickHandler === V.k_2.a) {
                    clickHandler = IconClickHandler(22, onClickLocal)
                    composer.e0(clickHandler)
                }
                val onIconClick = clickHandler as Function0<*>
                composer.p(false)
                IconButtons.IconButton(modifier, 2131165320, onIconClick, "Get Follow Up Questions", iconSize, tint, composer, 27654, 0)
                return Unit
            }
        }
        // Click handler indices skip the two icon-button cases (14 and 24)
        val handlerIndex = when (index) {
            in 0..13 -> index
            in 15..23 -> index - 1
            in 25..28 -> index - 2
            else -> 27
        }
        val modifier = p1 as h0.p_2
        val composer = p2 as V.p_2
        (p3 as Number).toInt()
        val remembered = A5.d_2.k(1065955040, -1061466959, composer)
        // The remembered value is used unless it is the `V.k_2.a` marker. In that case `v.h0_2.d`
        // supplies a new one, which is then cast to `A.k_2`.
        val interactionSource = (if (remembered === V.k_2.a) v.h0_2.d(composer) else remembered) as A.k_2
        composer.p(false)
        // The handler index shifts down past the two icon cases. For example, index 20 gives 19
        // and index 26 gives 24. Any index outside 0..28, including negatives, gives 27.
        val result = androidx.compose.foundation.a_2.d(
            modifier,
            interactionSource,
            null,
            false,
            null,
            ClickHandler(handlerIndex, onClick),
            28,
        )
        composer.p(false)
        return result
    }
}
