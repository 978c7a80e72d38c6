/*
 * Singleton Parcelable Key shown as Onboarding, with type-based equality.
 */
package app.command

import kotlinx.parcelize.Parcelize

@Parcelize
object OnboardingKey : Key() {
    /**
     * Matches any OnboardingKey, not only this exact reference.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || other is OnboardingKey
    }

    /**
     * A fixed constant, consistent with the type-based equals above.
     */
    override fun hashCode(): Int {
        return -1879832919
    }

    override fun toString(): String {
        return "Onboarding"
    }
}
