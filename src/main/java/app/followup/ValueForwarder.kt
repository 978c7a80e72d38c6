package app.followup

/**
 * Passes the received value on to [target]. [kind] tells whether a text or a number is expected.
 */
internal class ValueForwarder(
    private val target: (Any?) -> Any?,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Kind 0 allows null text; kinds 1 and 8–10 require text; all others require Int.
        when (kind) {
            0 -> target(value as String?)
            1, 8, 9, 10 -> target(value as String)
            else -> target(value as Int)
        }
    }
}
