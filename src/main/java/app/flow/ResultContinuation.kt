package app.flow

class ResultContinuation(completion: r7.d_2?) : t7.c_2(completion) {
    var state: kotlin.jvm.internal.z_2? = null
    var result: Any? = null
    var label: Int = 0

    override fun g(result: Any?): Any? {
        this.result = result
        // The sign bit marks this as a resumed call.
        label = label or Int.MIN_VALUE
        // Re-entry passes only this continuation, which carries the saved result and label.
        return FlowResults.collectResult(null, null, this)
    }
}
