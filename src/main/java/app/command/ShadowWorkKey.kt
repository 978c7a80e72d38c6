/*
 * Parcelable data-class Key compared by its Boolean ask flag.
 */
package app.command

import kotlinx.parcelize.Parcelize

@Parcelize
data class ShadowWorkKey(val ask: Boolean) : Key() {
    override fun toString(): String {
        return "ShadowWork(ask=$ask)"
    }
}
