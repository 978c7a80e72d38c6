/*
 * Singleton Parcelable Key shown as Main, equal to any MainKey instance.
 */
package app.command

import kotlinx.parcelize.Parcelize

@Parcelize
object MainKey : Key() {
    override fun equals(other: Any?): Boolean {
        return this === other || other is MainKey
    }

    /**
     * A fixed constant, so equal instances always hash alike.
     */
    override fun hashCode(): Int {
        return -1434986297
    }

    override fun toString(): String {
        return "Main"
    }
}
