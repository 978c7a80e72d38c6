package app.command

import app.shadowjournal.util.mergeHeaders

class ValueHandler(val sink: H6.p_2, val kind: Int) : B7.b_2 {
    /**
     * o must be a String for kinds 0, 1 and 4 and an Int for all others. A wrong type or null
     * makes the cast throw.
     */
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val s = o as String
                mergeHeaders(sink, AddPrompt(s))
            }
            1 -> {
                val s = o as String
                mergeHeaders(sink, TagKey(s))
            }
            2 -> {
                val intValue = o as Int
                mergeHeaders(sink, ItemIdKey(intValue))
            }
            3 -> {
                val intValue = o as Int
                mergeHeaders(sink, IndexKey(intValue))
            }
            4 -> {
                val s = o as String
                mergeHeaders(sink, AddPrompt(s))
            }
            5 -> {
                val intValue = o as Int
                mergeHeaders(sink, InputSequenceKey(intValue))
            }
            6 -> {
                val intValue = o as Int
                mergeHeaders(sink, InputSequenceKey(intValue))
            }
            else -> {
                // Any kind below 0 or above 6 is handled the same as kinds 5 and 6.
                val intValue = o as Int
                mergeHeaders(sink, InputSequenceKey(intValue))
            }
        }
        // The result is always Unit, whichever kind ran.
        return Unit
    }
}
