package parcel

import android.os.Parcel
import android.os.Parcelable
import app.command.AddPrompt
import app.command.Chatbot

/**
 * One creator for the keys with hand-written Parcelable code, chosen by kind: 9 is AddPrompt,
 * 10 is Chatbot.
 */
@Suppress("UNCHECKED_CAST")
class KeyCreator<T>(val kind: Int) : Parcelable.Creator<T> {
    override fun createFromParcel(source: Parcel): T {
        return when (kind) {
            9 -> AddPrompt(source.readString())
            else -> {
                // Chatbot writes a single fixed int.
                source.readInt()
                Chatbot
            }
        } as T
    }

    override fun newArray(size: Int): Array<T?> {
        return when (kind) {
            9 -> arrayOfNulls<AddPrompt>(size)
            else -> arrayOfNulls<Chatbot>(size)
        } as Array<T?>
    }
}
