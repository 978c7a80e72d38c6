/*
 * Parcelable Key subclass carrying a single Int index value.
 */
package app.command

import kotlinx.parcelize.Parcelize

@Parcelize
class IndexKey(val index: Int) : Key()
