package app.ui.entry

import R0.J_2
import V.Z_2

class TextLayoutListener(
    val visibleState: Z_2,
    val kind: Int,
) : (J_2) -> Unit {
    /**
     * Every kind behaves the same. Once d() reports true, visibleState becomes true, and it is
     * never reset here.
     */
    override fun invoke(textLayoutResult: J_2) {
        when (kind) {
            0 -> if (textLayoutResult.d()) visibleState.setValue(true)
            1 -> if (textLayoutResult.d()) visibleState.setValue(true)
            else -> if (textLayoutResult.d()) visibleState.setValue(true)
        }
    }
}
