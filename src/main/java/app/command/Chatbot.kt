/*
 * Defines a navigation key with no data: equals accepts any Chatbot, hashCode and toString are
 * constants, writeToParcel writes only the int 1, and CREATOR comes from KeyCreator.
 */
package app.command

import android.os.Parcel
import android.os.Parcelable
import parcel.KeyCreator

object Chatbot : NavigationKey() {
  @JvmField
  val CREATOR : Parcelable.Creator<Chatbot> = KeyCreator(10)

  override fun describeContents(): Int = 0

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    return other is Chatbot
  }

  override fun hashCode(): Int = -1959086687

  override fun toString(): String = "Chatbot"

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(1)
  }
}
