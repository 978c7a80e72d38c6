/*
 * Parcelable Key subclass carrying a single Int itemId.
 */
package app.command

import kotlinx.parcelize.Parcelize

@Parcelize
class ItemIdKey(val itemId: Int) : Key()
