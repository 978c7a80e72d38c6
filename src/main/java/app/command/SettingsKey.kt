/*
 * Singleton Parcelable Key shown as Settings, with type-based equality.
 */
package app.command

import kotlinx.parcelize.Parcelize

@Parcelize
object SettingsKey : Key() {
    /**
     * Matches any SettingsKey, not only this exact reference.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || other is SettingsKey
    }

    /**
     * A fixed constant, consistent with the type-based equals above.
     */
    override fun hashCode(): Int {
        return -605333455
    }

    override fun toString(): String {
        return "Settings"
    }
}
