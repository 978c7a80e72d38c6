/*
 * Adapts a no-argument callback to a one-argument function that ignores its argument; kinds 0 and
 * 1 return Unit, and any other kind returns the callback's own result.
 */
package app.followup

import kotlin.jvm.functions.Function1 as UnaryFunction

class KeyboardActionCallback(
    val kind: Int,
    val onAction: Function0<*>,
) : UnaryFunction<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                onAction.invoke()
                return Unit
            }

            1 -> {
                onAction.invoke()
                return Unit
            }

            else -> {
                return onAction.invoke()
            }
        }
    }
}
