/*
 * Carries one optional tag as a navigation key; writeToParcel writes only that string, and CREATOR
 * rebuilds the key through KeyCreator.
 */
package app.command

import android.os.Parcel
import android.os.Parcelable
import parcel.KeyCreator

data class AddPrompt(val tag: String?) : NavigationKey() {
  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(tag)
  }

  companion object {
    @JvmField
    val CREATOR : Parcelable.Creator<AddPrompt> = KeyCreator(9)
  }
}
