/*
 * Supplies lazy-list item content through a three-argument callback, where p1 is the item scope,
 * p2 the composer and p3 the changed flags. Kind 0 draws a ReviewCard with fixed review-request
 * text and an onClick built from ReflectionAction(viewModel, 2). Any other kind shows
 * historyState.value as text between newlines. Both branches call composer.N() and draw nothing
 * when the masked flags equal 16 and composer.x() returns true.
 */
package app.followup

import app.journal.ReflectionViewModel
import app.ui.ReviewCard

class ReviewPromptItem(
    val viewModel: ReflectionViewModel,
    val kind: Int
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as V.p_2
                val changedFlags = (p3 as Number).toInt()
                // Skip when nothing changed and the composer allows skipping
                if ((changedFlags and 17) == 16 && composer.x()) {
                    composer.N()
                } else {
                    // The same modifier expression is built in both branches.
                    val modifier: h0.p_2 = androidx.compose.foundation.layout.a_2.m(h0.m_2.a, 20f, 0f, 2)
                    composer.T(610976000)
                    val invalid = composer.i(viewModel)
                    var rememberedValue = composer.H()
                    // A new ReflectionAction is created and passed to composer.e0 only when
                    // composer.i(viewModel) returns true or composer.H() returns V.k_2.a.
                    // Otherwise the value from composer.H() is reused as onClick.
                    if (invalid || rememberedValue === V.k_2.a) {
                        rememberedValue = ReflectionAction(viewModel, 2)
                        composer.e0(rememberedValue)
                    }
                    val onClick = rememberedValue as () -> Unit
                    composer.p(false)
                    ReviewCard(
                        modifier,
                        "\nFound our shadow work journal prompts helpful?\n\nPlease take a minute to leave review or rating and help others discover our app!",
                        null,
                        onClick,
                        composer,
                        54
                    )
                }
            }
            else -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as V.p_2
                val changedFlags = (p3 as Number).toInt()
                // This is the kind 0 condition inverted: flags of 17 mask to 17 and draw, while
                // flags of 16 mask to 16 and skip whenever composer.x() is true.
                if ((changedFlags and 17) != 16 || !composer.x()) {
                    val modifier: h0.p_2 = androidx.compose.foundation.layout.a_2.m(h0.m_2.a, 20f, 0f, 2)
                    // The text is the string form of historyState.value between two newlines, for
                    // example "\nabc\n" for a value whose toString is "abc".
                    val text = "\n${viewModel.historyState.value}\n"
                    val style = R0.M_2.a(
                        (composer.k(S.m3_2.a) as S.l3_2).k, 0L, 0L, V0.t_2.s, null, 0L, 0L, null, null, 0, 16777211
                    )
                    S.L2_2.b(
                        text, modifier, (composer.k(S.A_2.a) as S.y_2).o, 0L, 0L,
                        null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65528
                    )
                } else {
                    composer.N()
                }
            }
        }
    }
}
