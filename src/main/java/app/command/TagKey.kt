/*
 * Parcelable Key subclass carrying a single tag string.
 */
package app.command

import kotlinx.parcelize.Parcelize

@Parcelize
class TagKey(val tagString: String) : Key()
