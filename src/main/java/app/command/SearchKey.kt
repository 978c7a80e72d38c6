/*
 * Singleton Parcelable Key shown as Search, equal to any SearchKey instance.
 */
package app.command

import kotlinx.parcelize.Parcelize

@Parcelize
object SearchKey : Key() {
    override fun equals(other: Any?): Boolean {
        return this === other || other is SearchKey
    }

    /**
     * A fixed constant, so equal instances always hash alike.
     */
    override fun hashCode(): Int {
        return -162091722
    }

    override fun toString(): String {
        return "Search"
    }
}
