/*
 * Serves random by reading randomHolder on every access instead of caching one Random.
 */
package app.rng

import java.util.Random

class ThreadRandomProvider : RandomSource() {
    override val random: Random
        get() = randomHolder.get()
    val randomHolder = ThreadLocalHolder(0)
}
