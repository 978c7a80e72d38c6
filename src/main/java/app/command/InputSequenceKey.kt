/*
 * Parcelable data-class Key compared by its integer sequenceId.
 */
package app.command

import kotlinx.parcelize.Parcelize

@Parcelize
data class InputSequenceKey(val sequenceId: Int) : Key() {
    override fun toString(): String {
        return "InputSequence(sequenceId=$sequenceId)"
    }
}
