/*
 * Parcelable Key subclass carrying a single Boolean flag value.
 */
package app.command

import kotlinx.parcelize.Parcelize

@Parcelize
class FlagKey(val flag: Boolean) : Key()
