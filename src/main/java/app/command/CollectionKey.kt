/*
 * Parcelable Key holding a nullable tag, compared by value as a data class.
 */
package app.command

import kotlinx.parcelize.Parcelize

@Parcelize
data class CollectionKey(
    val tag: String?,
) : Key() {
    override fun toString(): String {
        return "Collection(tag=$tag)"
    }
}
