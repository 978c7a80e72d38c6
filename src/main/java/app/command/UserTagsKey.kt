/*
 * Singleton Parcelable Key shown as UserTags, with type-based equality.
 */
package app.command

import kotlinx.parcelize.Parcelize

@Parcelize
object UserTagsKey : Key() {
    /**
     * Matches any UserTagsKey, not only this exact reference.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || other is UserTagsKey
    }

    /**
     * A fixed constant, consistent with the type-based equals above.
     */
    override fun hashCode(): Int {
        return 1988514450
    }

    override fun toString(): String {
        return "UserTags"
    }
}
