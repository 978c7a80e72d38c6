package app.followup

import androidx.compose.runtime.MutableState
import java.text.BreakIterator
import java.text.StringCharacterIterator
import kotlinx.coroutines.delay

suspend fun sentenceSplit(
    initialDelay: Long,
    iterator: BreakIterator,
    text: String,
    frameDelay: Long,
    output: MutableState<String>
) {
    delay(initialDelay)
    iterator.setText(StringCharacterIterator(text))
    // With empty text, next() returns DONE at once and output is never set.
    var end = iterator.next()
    // Each step shows the text from the start up to the next boundary.
    while (end != BreakIterator.DONE) {
        output.value = text.subSequence(0, end).toString()
        end = iterator.next()
        // The wait follows each update, even the last.
        delay(frameDelay)
    }
}
