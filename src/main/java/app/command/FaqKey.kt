/*
 * Singleton Parcelable Key shown as FAQScreen, equal to any FaqKey instance.
 */
package app.command

import kotlinx.parcelize.Parcelize

@Parcelize
object FaqKey : Key() {
    override fun equals(other: Any?): Boolean {
        return this === other || other is FaqKey
    }

    /**
     * A fixed constant, so equal instances always hash alike.
     */
    override fun hashCode(): Int {
        return 171897044
    }

    override fun toString(): String {
        return "FAQScreen"
    }
}
