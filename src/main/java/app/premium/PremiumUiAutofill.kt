/*
 * Wraps one autofill hint in an AndroidContentType; toStringArray casts back to that type, so
 * others throw.
 */
package app.premium

import androidx.compose.ui.autofill.AndroidContentType
import androidx.compose.ui.autofill.ContentType as AutofillContentType

fun createContentType(value: String): AndroidContentType {
    return AndroidContentType(setOf(value))
}

fun AutofillContentType.toStringArray(): Array<String> {
    return (this as AndroidContentType).b.toTypedArray()
}
