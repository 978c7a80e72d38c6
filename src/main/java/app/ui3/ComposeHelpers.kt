/*
 * Top-level helpers: packing two 32-bit values into a Long, string keys for dates and times,
 * ByteBuffer slicing and copying, IME text extraction, small text builders, and PackItem, which
 * draws one pack row by driving the Composer directly. PackItem runs library composables through
 * Composer.call and keeps its background drawer in the composer's remembered slots. packInts,
 * floatPairToRawBits and swapLongHalves share one layout, with the first value in the high 32 bits
 * and the second in the low. formatDateKey and parseDateKey are inverses.
 */
@file:JvmName("ComposeHelpers")
@file:JvmMultifileClass

package app.ui3

import android.content.Context
import android.text.InputFilter
import android.view.inputmethod.ExtractedText
import android.widget.ImageView
import androidx.compose.animation.animateColor
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.datastore.dataStoreFile
import app.R
import app.journal.state.PackWithDateInfo as Pack
import app.ui2.CombinedClickModifier
import components.AppIcon
import io.ktor.util.StringValuesBuilder
import java.io.EOFException
import java.io.File
import java.nio.Buffer
import java.nio.ByteBuffer
import java.time.LocalDate
import java.time.LocalTime
import java.util.Collections
import packs.PackBackgroundDrawer
import packs.PackRowRestart

/**
 * Runs a source-form composable from compiled-form code with this composer: the Compose plugin
 * gives `@Composable () -> R` the form (Composer, Int) -> R.
 */
@Suppress("UNCHECKED_CAST")
internal fun <R> Composer.call(content: @Composable () -> R): R = (content as (Composer, Int) -> R).invoke(this, 0)

abstract class TextViewHelperInternal {
    // Subclasses decide whether the returned array is the given one or a new one.
    abstract fun applyFilters(filters: Array<InputFilter>): Array<InputFilter>
    abstract fun setMarked(marked: Boolean)
    abstract fun setPinned(pinned: Boolean)
}

// Halves both packed 32-bit values.
fun swapLongHalves(packed: Long): Long = ((packed shl 32 shr 33) and 0xffffffffL) or (packed shr 33 shl 32)

/**
 * The file name gets ".preferences_pb" appended, so "settings" resolves to
 * datastore/settings.preferences_pb under the app's files directory.
 */
fun Context.preferencesProtoFile(storeName: String): File = dataStoreFile("$storeName.preferences_pb")

/**
 * duplicate shares the bytes but has its own position and limit, so this buffer's markers stay
 * unchanged. The casts bind the calls to Buffer's methods rather than ByteBuffer's covariant
 * overrides. Example: position 4, capacity 8 gives a view of bytes 4..11. position + capacity must
 * not exceed this buffer's capacity.
 */
fun ByteBuffer.sliceBuffer(position: Int, capacity: Int): ByteBuffer =
    duplicate().apply {
        (this as Buffer).position(position)
        (this as Buffer).limit(position + capacity)
    }.slice()

fun parseLocalTime(text: String): LocalTime {
    val split = text.split(":")
    // The first and last parts are used, so "8:30" gives 08:30, "8:30:15" gives 08:15, and "7"
    // gives 07:07. Non-numeric parts throw NumberFormatException; out-of-range values throw
    // DateTimeException.
    return LocalTime.of(split.first().toInt(), split.last().toInt())
}

fun TextFieldValue.toExtractedText(): ExtractedText = ExtractedText().apply {
    text = this@toExtractedText.text
    startOffset = 0
    partialEndOffset = this@toExtractedText.text.length
    // -1 tells the input method that the full text is reported, not a partial change.
    partialStartOffset = -1
    val selection = this@toExtractedText.selection
    // min and max keep start at or before end even when the selection was made backwards.
    selectionStart = selection.min
    selectionEnd = selection.max
    // 1 is ExtractedText.FLAG_SINGLE_LINE, set only when the text has no newline.
    flags = if (this@toExtractedText.text.contains('\n')) 0 else 1
}

/**
 * Turns both packed ints into floats and stores their raw IEEE-754 bits in the same halves, so
 * packInts(1, 2) becomes 0x3F800000 high and 0x40000000 low.
 */
fun Long.floatPairToRawBits(): Long {
    val high = (this shr 32).toInt().toFloat().toRawBits().toLong()
    // The low mask is needed because a negative float's bits sign-extend in toLong and would
    // overwrite the high half.
    return ((this and 0xffffffffL).toInt().toFloat().toRawBits().toLong() and 0xffffffffL) or (high shl 32)
}

/**
 * Parts are not zero-padded, so month and day have one or two digits; parseDateKey reads the key
 * back.
 */
fun LocalDate.formatDateKey(): String = "$year;$monthValue;$dayOfMonth"

/**
 * Masking stops a negative second value from sign-extending over the first: packInts(1, -1) gives
 * 0x00000001FFFFFFFF.
 */
fun packInts(first: Int, second: Int): Long = (second.toLong() and 0xffffffffL) or (first.toLong() shl 32)

fun PackItem(
    modifier: Modifier,
    pack: Pack,
    onClick: (Pack) -> Unit,
    locked: Boolean,
    navToPremium: () -> Unit,
    highlighted: Boolean,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    // Must pair with endRestartGroup at the end so the runtime can skip or restart this row alone.
    composer.startRestartGroup(-2048141627)
    // Each parameter has a 3-bit slot. For pack, 16 is set when the composer reports no change and
    // 32 when it changed; onClick uses 128 and 256.
    val dirty = changed or (if (composer.changedInstance(pack)) 32 else 16) or (if (composer.changedInstance(onClick)) 256 else 128)
    val lockedDefault = defaults and 8
    // Defaults bit 8 means the caller omitted locked. Its slot is then set to 0xc00, and isLocked
    // falls back to false.
    val dirty1 = if (lockedDefault != 0) {
        dirty or 0xc00
    } else {
        dirty or (if (composer.changed(locked)) 2048 else 1024)
    }
    val dirty2 = dirty1 or (if (composer.changedInstance(navToPremium)) 16384 else 8192) or (if (composer.changed(highlighted)) 131072 else 65536)
    var isLocked = locked
    // The mask covers bit 0 and the lowest bit of each of the six slots. Equality with 74898 means
    // bit 0 is clear and each slot is marked unchanged or static, so the body is skipped when the
    // composer allows.
    if ((0x12493 and dirty2) == 74898 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        if (lockedDefault != 0) {
            isLocked = false
        }
        val transition = composer.call { rememberInfiniteTransition("") }
        val transparent = Color.Transparent
        val colorScheme = composer.call { MaterialTheme.colorScheme }
        // Pulses from transparent to onBackground at 9% alpha over 2500 ms, reversing forever.
        val animatedColor = composer.call {
            transition.animateColor(
                transparent, colorScheme.onBackground.copy(alpha = 0.09f),
                infiniteRepeatable(tween(2500, easing = LinearOutSlowInEasing), RepeatMode.Reverse), "color"
            )
        }
        val modifierCompanion = Modifier
        // drawBehind comes after the top padding, so the 10.45 dp gap stays unpainted, while the 6
        // dp vertical padding lies inside the painted area.
        val topPadding = Modifier.fillMaxWidth().padding(top = 10.45f.dp)
        composer.startReplaceGroup(636923152)
        // A new drawer is built only when highlighted was flagged changed (slot value 131072) or
        // the animated color changed. Composer.Empty covers the first composition.
        val backgroundChanged = ((dirty2 and 0x70000) == 131072) or composer.changed(animatedColor)
        var drawer = composer.rememberedValue()
        if (backgroundChanged || drawer == Composer.Empty) {
            drawer = PackBackgroundDrawer(highlighted, animatedColor)
            composer.updateRememberedValue(drawer)
        }
        @Suppress("UNCHECKED_CAST")
        val drawBackground = drawer as (DrawScope) -> Unit
        composer.endReplaceGroup()
        // A locked pack leads to premium; an open one to onClick(pack).
        val rowModifier = CombinedClickModifier(isLocked, { onClick(pack) }, navToPremium)(
            topPadding.drawBehind(drawBackground).padding(vertical = 6f.dp).then(modifier)
        )
        val titleStyle = composer.call { MaterialTheme.typography }.bodySmall.copy(fontWeight = FontWeight.Bold)
        val titleColor = colorScheme.onBackground
        val gap = 15f
        val thickness = 0.8f
        val dividerColor = colorScheme.onBackground.copy(alpha = 0.08f)
        // The row is laid out by the library's Row.
        composer.call {
            // Two 15 dp spacers flank the divider, whose weight 1 without fill lets it take up to
            // the width left between the name and the icon.
            Row(rowModifier, Arrangement.SpaceBetween, Alignment.CenterVertically) {
                Text(pack.name, modifierCompanion, titleColor, style = titleStyle)
                Spacer(Modifier.width(gap.dp))
                HorizontalDivider(Modifier.weight(1.0f, false), thickness.dp, dividerColor)
                Spacer(Modifier.width(gap.dp))
                if (isLocked) {
                    AppIcon(contentDescription = "locked", iconRes = R.drawable.ic_pack_locked, size = 16.25f, tint = colorScheme.onBackground.copy(alpha = 0.5f))
                } else {
                    AppIcon(
                        modifierCompanion.padding(end = 1f.dp), "open sequence",
                        R.drawable.ic_open_sequence, 19f, colorScheme.onBackground.copy(alpha = 0.45f)
                    )
                }
            }
        }
    }
    // A null scope needs no restart lambda. Otherwise the row recomposes with the resolved
    // isLocked and the original flags.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(PackRowRestart(modifier, pack, onClick, isLocked, navToPremium, highlighted, changed, defaults))
    }
}

/**
 * Every key of builder is added to this builder, appending to values already present.
 */
fun StringValuesBuilder.appendAllValues(builder: StringValuesBuilder) {
    @Suppress("UNCHECKED_CAST")
    for (entry in builder.entries() as Set<Map.Entry<String, List<String>>>) {
        // Each key is passed to appendAll together with its whole value list.
        appendAll(entry.key, entry.value)
    }
}

// Appends "?" placeholders separated by commas.
fun appendPlaceholders(count: Int, builder: StringBuilder) {
    // count 3 gives "?,?,?"; zero or a negative count appends nothing, and no comma follows the
    // last mark.
    for (index in 0 until count) {
        builder.append("?")
        if (index < count - 1) {
            builder.append(",")
        }
    }
}

/**
 * Always throws, so callers never continue past it.
 */
fun failDiscardForWriting(count: Int, available: Int) {
    throw EOFException("Unable to discard $count bytes: only $available available for writing")
}

/**
 * 4 and any index outside 0..6 fall through to CENTER.
 */
fun scaleTypeFor(index: Int): ImageView.ScaleType = when (index) {
    0 -> ImageView.ScaleType.FIT_XY
    1 -> ImageView.ScaleType.FIT_START
    2 -> ImageView.ScaleType.FIT_CENTER
    3 -> ImageView.ScaleType.FIT_END
    5 -> ImageView.ScaleType.CENTER_CROP
    6 -> ImageView.ScaleType.CENTER_INSIDE
    else -> ImageView.ScaleType.CENTER
}

/**
 * Copies destination.remaining() bytes from this buffer's absolute index offset, ignoring its
 * position, and advances only the destination's position. Example: 4 bytes remaining and offset 2
 * copy source bytes 2..5.
 */
fun ByteBuffer.copyTo(destination: ByteBuffer, offset: Int) {
    val remaining = destination.remaining()
    // array() throws for read-only buffers, so the arraycopy path needs both buffers array-backed
    // and writable.
    if (hasArray() && !isReadOnly && destination.hasArray() && !destination.isReadOnly) {
        val position = destination.position()
        System.arraycopy(array(), arrayOffset() + offset, destination.array(), destination.arrayOffset() + position, remaining)
        (destination as Buffer).position(position + remaining)
        return
    }
    // The limit is set before the position because a position past the current limit throws.
    val source = duplicate()
    (source as Buffer).limit(remaining + offset)
    (source as Buffer).position(offset)
    destination.put(source)
}

// Lowercase initials (at most 12) followed by a random number from 10 to 99.
fun initialsWithRandomSuffix(name: String): String {
    val initials = ArrayList<Char>()
    for (part in name.split(" ")) {
        // Consecutive spaces yield empty parts, which add no initial.
        val first = if (part.length == 0) null else part[0]
        if (first != null) {
            initials.add(first)
        }
    }
    val lower = initials.joinToString("").lowercase()
    // Lowercasing happens before the cut, so "Ann Lee" becomes "al". An empty name leaves only the
    // number.
    val prefix = lower.take(12)
    val numbers = (10..99).toList().toMutableList()
    // Taking the first of the shuffled 90 numbers picks 10..99 evenly, always two digits.
    Collections.shuffle(numbers)
    return prefix + numbers.first()
}

fun failDiscardForReading(count: Int, available: Int) {
    throw EOFException("Unable to discard $count bytes: only $available available for reading")
}

fun fontScaleLabel(scale: Float): String {
    // Ranges share endpoints and earlier checks win, so 0.9 gives "Tiny" and 1.0 gives "Moderate".
    // Values below 0.85, above 1.25 or NaN give "Unknown Size".
    if (0.85f <= scale && scale <= 0.9f) {
        return "Tiny"
    }
    if (0.9f <= scale && scale <= 0.95f) {
        return "Small"
    }
    if (0.95f <= scale && scale <= 1.0f) {
        return "Moderate"
    }
    if (1.0f <= scale && scale <= 1.1f) {
        return "Standard"
    }
    if (1.1f <= scale && scale <= 1.15f) {
        return "Large"
    }
    if (1.15f <= scale && scale <= 1.2f) {
        return "Extra Large"
    }
    if (1.2f <= scale && scale <= 1.25f) {
        return "Huge"
    }
    return "Unknown Size"
}

fun String.parseDateKey(): LocalDate {
    val parts = split(";")
    // Fewer than three parts throw IndexOutOfBoundsException, extra parts are ignored, and an
    // invalid day throws DateTimeException.
    return LocalDate.of(parts[0].toInt(), parts[1].toInt(), parts[2].toInt())
}
