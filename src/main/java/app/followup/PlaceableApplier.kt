/*
 * Applies one of several placement loops to a shared list of items, picked by kind. Most kinds
 * pass every item, with zero offsets, to one of the static functions g, f or d on E0.T_2, using
 * the scope given as the argument. Kind 2 instead walks each item's b list and reads one
 * coordinate pair per entry from k. It packs the pair into a Long, adjusting it when h is set, and
 * hands the result through e1.j_2.d to j or h depending on i.
 */
package app.followup

import java.util.ArrayList
import kotlin.jvm.internal.Lambda

internal class PlaceableApplier(
    private val kind: Int,
    private val items: ArrayList<Any?>
) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p: Any?): Any? =  when(kind){
        0 -> {
            // Only indexes the list. An index outside 0 until size throws, and otherwise the
            // result is always null.
            items[(p as Number).toInt()]
            null
        }
        1 -> {
            val scope = p as E0.T_2
            // Iterate directly over the list
            val size = items.size
            for (i in 0 until size) {
                E0.T_2.g(scope, items[i] as E0.U_2, 0, 0)
            }
            Unit
        }
        2 -> {
            val scope = p as E0.T_2
            val size = items.size
            for (j in 0 until size) {
                val rawItem = items[j] as G.k_2
                val dx1 = rawItem.m
                // Int.MIN_VALUE in m is checked before any offsets are read, and B.a_2.a is called
                // with the message given here.
                if (dx1 == Int.MIN_VALUE) {
                    B.a_2.a("position() should be called first")
                }
                val placeables = rawItem.b
                val placeableCount = placeables.size
                for (index in 0 until placeableCount) {
                    val placeable = placeables[index] as E0.U_2
                    // k holds two ints per entry in b, so entry 2 reads k[4] and k[5].
                    val vectorIndex = index * 2
                    val value = rawItem.k[vectorIndex]
                    val int = rawItem.k[vectorIndex + 1]
                    // The first value goes into the high 32 bits and the second into the low 32
                    // bits. The mask keeps a negative low value from filling the high half through
                    // sign extension: 3 and 5 give 0x0000000300000005, and 3 and -1 give
                    // 0x00000003FFFFFFFF.
                    val packedValue = (value.toLong() shl 32) or (int.toLong() and 0xFFFFFFFFL)
                    val absoluteOffset = if (rawItem.h) {
                        // When i is false, this evaluates to m - value - placeable.l. When i is
                        // true, the first value is kept unchanged.
                        val isLeading = if (rawItem.i) value else rawItem.m - value - if (rawItem.i) {
                            placeable.m
                        } else {
                            placeable.l
                        }
                        // Mirrors the branch above on the other half: when i is true the second
                        // value becomes m - int - placeable.m, and otherwise it is kept unchanged.
                        val x = if (rawItem.i) {
                            rawItem.m - int - if (rawItem.i) placeable.m else placeable.l
                        } else {
                            int
                        }
                        (isLeading.toLong() shl 32) or (x.toLong() and 0xFFFFFFFFL)
                    } else {
                        packedValue
                    }
                    val offset = e1.j_2.d(absoluteOffset, rawItem.c)
                    val placementBlock = rawItem.i
                    if (placementBlock) {
                        E0.T_2.j(scope, placeable, offset)
                    } else {
                        E0.T_2.h(scope, placeable, offset)
                    }
                }
            }
            Unit
        }
        3 -> {
            val scope = p as E0.T_2
            for (i in 0 until items.size) {
                E0.T_2.f(scope, items[i] as E0.U_2, 0, 0)
            }
            Unit
        }
        4 -> {
            val scope = p as E0.T_2
            for (i in 0 until items.size) {
                E0.T_2.d(scope, items[i] as E0.U_2, 0, 0)
            }
            Unit
        }
        5 -> {
            val scope = p as E0.T_2
            for (i in 0 until items.size) {
                E0.T_2.f(scope, items[i] as E0.U_2, 0, 0)
            }
            Unit
        }
        6 -> {
            val scope = p as E0.T_2
            // 0..lastIndex covers the same indexes as 0 until size, and an empty list gives the
            // empty range 0..-1, so no call is made.
            for (i in 0..items.lastIndex) {
                E0.T_2.f(scope, items[i] as E0.U_2, 0, 0)
            }
            Unit
        }
        else-> {
            val scope = p as E0.T_2
            for (i in 0 until items.size) {
                E0.T_2.d(scope, items[i] as E0.U_2, 0, 0)
            }
            Unit
        }

    }
}
