/*
 * Singleton Parcelable Key shown as Premium, equal to any PremiumKey instance.
 */
package app.command

import kotlinx.parcelize.Parcelize

@Parcelize
object PremiumKey : Key() {
    override fun equals(other: Any?): Boolean {
        return this === other || other is PremiumKey
    }

    /**
     * A fixed constant, so equal instances always hash alike.
     */
    override fun hashCode(): Int {
        return 1278310537
    }

    override fun toString(): String {
        return "Premium"
    }
}
