/*
 * Acts as a two-argument function whose branch is fixed by kind. Kind 0, and any kind other than 1
 * and 2, renders a composable from payload and the first argument and returns Unit. Kinds 1 and 2
 * search a CharSequence starting at the index given as the second argument. A search returns an
 * index-and-length pair, or null when nothing matches.
 */
package app.followup

import app.components.ModifierContent
import app.screens.ExportContent
import app.viewmodel.ExportPresenter

/**
 * Two-argument function whose behaviour is selected by [kind] and applied to [payload].
 */
class MappedFunction2(
    val payload: Any,
    val kind: Int
) : (Any?, Any?) -> Any? {

    /**
     * The middle constructor argument is ignored.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(payload: Any, unused: Int, kind: Int) : this(payload, kind)

    /** Applies the function selected by [kind] to the given arguments. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            ExportContent(
                payload as ExportPresenter,
                p1 as V.p_2,
                V.b_2.C(1)
            )
            Unit
        }
        // Finds the first of the strings at or after the start index; yields (index, length).
        1 -> (p1 as CharSequence).run {
            val needles = payload as List<String>
            if (needles.size == 1) {
                // A single needle is found with plain indexOf; "abcabc" with needle "ca" from
                // start 0 gives (2, 2).
                val needle = needles.first()
                val index = this.indexOf(needle, p2 as Int)
                if (index >= 0) index to needle.length else null
            } else {
                val index: Int
                var bestIndex = p2 as Int
                var bestLength = -1
                // A negative start is clamped to 0, and i runs up to the length inclusive, so a
                // match can be tested at the very end.
                var i = bestIndex.coerceAtLeast(0)
                val n = this.length
                if (this is String) {
                    // At each position, the first needle in list order that matches wins, not the
                    // longest: needles ab and abc on "xabc" give (1, 2).
                    while (i <= n) {
                        val matchingOpt =
                            needles.firstOrNull { it.regionMatches(0, this as String, i, it.length, false) }
                        if (matchingOpt != null) {
                            bestIndex = i
                            bestLength = matchingOpt.length
                            break
                        }
                        if (i == n) break
                        i++
                    }
                } else {
                    while (i <= n) {
                        val matchingOpt =
                            needles.firstOrNull { it.regionMatches(0, this, i, it.length, false) }
                        if (matchingOpt != null) {
                            bestIndex = i
                            bestLength = matchingOpt.length
                            break
                        }
                        if (i == n) break
                        i++
                    }
                }
                index = bestIndex
                if (bestLength < 0) null else index to bestLength
            }
        }
        2 -> (p1 as CharSequence).run {
            val chars = payload as CharArray
            // The length is always 1; chars a and b on "xxb" from 0 give (2, 1).
            val index = this.indexOfAny(chars, p2 as Int, false)
            if (index < 0) null
            else index to 1
        }
        else -> {
            ModifierContent(
                payload as h0.p_2,
                p1 as V.p_2,
                V.b_2.C(7)
            )
            Unit
        }
    }
}
