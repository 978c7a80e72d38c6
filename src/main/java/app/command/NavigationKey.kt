package app.command

import android.os.Parcelable

/**
 * A destination on the back stack. The back stack is saved with the instance state, so every key
 * is Parcelable.
 */
abstract class NavigationKey : Parcelable
