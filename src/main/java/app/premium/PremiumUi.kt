/*
 * Holds the app's premium paywall UI in Jetpack Compose, plus helpers for a tagged binary
 * key/value format, Bundle building and string and content-type parsing. PremiumScreen reads
 * package and UI state from OnboardingViewModel, lays out PremiumFooter, a headline and a row of
 * PriceOption boxes, and routes taps back to the view model's select, restore and purchase calls.
 * writeValue and readValue share the private tag constants at the end of the file, so the tag
 * table is the only link between encoding and decoding. The other helpers do not depend on each
 * other.
 */
@file:JvmName("PremiumUiKt")
@file:JvmMultifileClass

package app.premium

import android.content.res.Configuration
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.onboarding.OnboardingViewModel
import app.onboarding.SelectPlanHint
import app.onboarding.packageTitle
import app.ui.HeadlineText
import app.ui.PillButton
import io.ktor.http.BadContentTypeFormatException
import io.ktor.http.ContentType
import io.ktor.http.parseHeaderValue
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException
import java.io.Serializable

/**
 * Encodes one entry as a tag byte, then the payload, then the key as modified UTF-8. readValue
 * decodes only the payload for a tag its caller has already read, so the caller must read the key
 * with readUTF after readValue returns.
 */
@Throws(IOException::class)
fun writeValue(outputStream: DataOutputStream, key: String, value: Any?) {
    when (value) {
        null -> {
            outputStream.writeByte(NULL_VALUE)
        }

        is Boolean -> {
            outputStream.writeByte(BOOLEAN_VALUE)
            outputStream.writeBoolean(value)
        }

        is Byte -> {
            outputStream.writeByte(BYTE_VALUE)
            outputStream.writeByte(value.toInt())
        }

        is Int -> {
            outputStream.writeByte(INT_VALUE)
            outputStream.writeInt(value)
        }

        is Long -> {
            outputStream.writeByte(LONG_VALUE)
            outputStream.writeLong(value)
        }

        is Float -> {
            outputStream.writeByte(FLOAT_VALUE)
            outputStream.writeFloat(value)
        }

        is Double -> {
            outputStream.writeByte(DOUBLE_VALUE)
            outputStream.writeDouble(value)
        }

        is String -> {
            outputStream.writeByte(STRING_VALUE)
            outputStream.writeUTF(value)
        }

        is Array<*> -> {
            // Matches on the runtime class, so only boxed object arrays such as Array<Int> match
            // here; primitive arrays such as IntArray are not Array<*> and reach the final else
            // branch, which throws.
            val type = when (value::class) {
                Array<Boolean>::class -> BOOLEAN_ARRAY_VALUE
                Array<Byte>::class -> BYTE_ARRAY_VALUE
                Array<Int>::class -> INT_ARRAY_VALUE
                Array<Long>::class -> LONG_ARRAY_VALUE
                Array<Float>::class -> FLOAT_ARRAY_VALUE
                Array<Double>::class -> DOUBLE_ARRAY_VALUE
                Array<String>::class -> STRING_ARRAY_VALUE
                else -> throw IllegalArgumentException("Unsupported value type ${value::class.qualifiedName}")
            }
            // The array layout is tag, element count as an Int, then each element in order; an
            // empty array writes only the tag and a count of 0.
            outputStream.writeByte(type)
            outputStream.writeInt(value.size)
            for (element in value) {
                when (type) {
                    // Null elements become the type's default (false, 0, 0L, 0f, 0.0), except in
                    // string arrays, where the marker constant is written and readValue turns it
                    // back into null.
                    BOOLEAN_ARRAY_VALUE -> outputStream.writeBoolean((element as? Boolean) ?: false)
                    BYTE_ARRAY_VALUE -> outputStream.writeByte(((element as? Byte)?.toInt()) ?: 0)
                    INT_ARRAY_VALUE -> outputStream.writeInt((element as? Int) ?: 0)
                    LONG_ARRAY_VALUE -> outputStream.writeLong((element as? Long) ?: 0L)
                    FLOAT_ARRAY_VALUE -> outputStream.writeFloat((element as? Float) ?: 0f)
                    DOUBLE_ARRAY_VALUE -> outputStream.writeDouble((element as? Double) ?: 0.0)
                    STRING_ARRAY_VALUE -> outputStream.writeUTF((element as? String) ?: NULL_STRING_VALUE)
                }
            }
        }

        else -> {
            throw IllegalArgumentException("Unsupported value type ${value::class.simpleName}")
        }
    }
    // writeUTF throws a UTFDataFormatException, an IOException, when the encoded key or string
    // value is longer than 65535 bytes.
    outputStream.writeUTF(key)
}

/**
 * Full-screen paywall that recomposes from the view model's package state and lifecycle-aware
 * uiState; its layout depends on the measured height of the bottom column and on the screen width.
 */
@Composable
fun PremiumScreen(
    viewModel: OnboardingViewModel,
    onStopPurchasing: () -> Unit,
    upgrade: () -> Unit,
) {
    val state = viewModel.getPackageState()
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    viewModel.purchaseEvents.collectAsState()

    val selected = state.selectedSubscriptionOption
    val defaultPackage = state.isPackageSelected
    // True once any subscription option or the default package is chosen; it hides the plan hint,
    // dims unselected prices, sets the button to "Continue" and lets the button start a purchase.
    val disabled = selected != null || defaultPackage

    val context = LocalContext.current
    val density = LocalDensity.current
    // Measured height of the bottom column; it is 0.dp on the first frame and is set by
    // onGloballyPositioned, which triggers a second layout pass.
    var footerHeight by remember { mutableStateOf(0.dp) }

    val width = LocalConfiguration.current.screenWidthDp

    val boxSpace = 25f
    // Each price box gets a quarter of the width left after removing 75dp; on a 400dp screen (400
    // - 50 - 25) / 4 = 81.25dp wide, and the next line makes it 81.25 / 1.618 ≈ 50.2dp tall.
    val inner = (width - 50 - boxSpace) / 4f

    val boxHeight = inner / 1.618f

    val titleStyle = MaterialTheme.typography.bodyMedium.copy(
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        lineHeight = 26.sp
    )

    Box(
        modifier = Modifier.fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .windowInsetsPadding(WindowInsets.systemBars)
    ) {
        // True only when uiState is ready and closeDelay's current value is not 6000; it drives
        // only the colour of the footer's close text.
        val showBottomSheet = uiState.isReady && viewModel.closeDelay.value != 6000L

        PremiumFooter(
            modifier = Modifier.padding(
                start = 22.dp, top = 10.dp, end = boxSpace.dp
            ),
            isEnabled = showBottomSheet,
            onRestorePurchase = { viewModel.restorePurchases() },
            onClose = { onStopPurchasing() },
        )

        val oneTimePackage = state.lifetimePackage
        // The headline is centred, then lifted by 80% of the bottom column's height, for example
        // 160dp of bottom padding when the column measures 200dp.
        HeadlineText(
            packageTitle(oneTimePackage),
            Modifier.align(Alignment.Center)
                .padding(horizontal = boxSpace.dp)
                .padding(bottom = (footerHeight.value * 0.8f).dp),
            titleStyle,
            MaterialTheme.colorScheme.onBackground.copy(alpha = 0.9f)
        )

        // Runs after each layout and writes the column's pixel height, converted to dp, into
        // footerHeight.
        Column(
            modifier = Modifier.fillMaxWidth()
                .onGloballyPositioned { coordinates ->
                    footerHeight = with(density) { coordinates.size.height.toDp() }
                }
                .align(Alignment.BottomCenter)
                .padding(bottom = 8.dp)
        ) {
            AnimatedVisibility(visible = !disabled) {
                SelectPlanHint()
            }

            Row(
                modifier = Modifier.padding(horizontal = boxSpace.dp)
                    .padding(bottom = 12.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // One box is drawn per subscription option of the selected package, in the
                // product's order; nothing is drawn when there is no selected package or product.
                val subTypes = state.selectedPackage?.product?.subscriptionOptions
                if (subTypes != null) {
                    for (type in subTypes) {
                        // Shows the first pricing phase's formatted price, which for a trial can
                        // be the intro price rather than the full price.
                        val price = type.pricingPhases.first().price.formatted

                        val basePhase = type.fullPricePhase
                        // A "USD" code becomes "$"; any other code is followed by a space, so a
                        // free EUR phase shows as "EUR 0".
                        val currency =
                            when (basePhase?.price?.currencyCode) {
                                "USD" -> "$"
                                else -> basePhase?.price?.currencyCode + " "
                            }

                        val finalPrice = if (price == "Free") {
                            currency + "0"
                        } else {
                            price
                        }

                        PriceOption(
                            modifier = Modifier.size(inner.dp, boxHeight.dp).composed {
                                clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) { viewModel.selectOption(type) }
                            },
                            selected = type.id == selected?.id,
                            highlighted = disabled,
                            amount = finalPrice
                        )
                    }
                }

                // The lifetime package box comes after the subscription boxes and counts as
                // selected whenever isPackageSelected is true.
                if (oneTimePackage != null) {
                    PriceOption(
                        modifier = Modifier.size(inner.dp, boxHeight.dp).composed {
                            clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) { viewModel.selectPackage(oneTimePackage) }
                        },
                        selected = defaultPackage,
                        highlighted = disabled,
                        amount = oneTimePackage.product.price.formatted
                    )
                }
            }

            val titleText = if (disabled) "Continue" else "Unlock one year of Shadow Work"
            val containerColor = if (disabled) {
                MaterialTheme.colorScheme.primary
            } else {
                MaterialTheme.colorScheme.onBackground.copy(alpha = 0.08f)
            }
            val textColor = if (disabled) {
                MaterialTheme.colorScheme.background
            } else {
                MaterialTheme.colorScheme.onBackground
            }
            // The onClick checks disabled, so a tap before any plan is chosen does nothing;
            // afterwards it passes the context and the current state to purchase.
            PillButton(
                modifier = Modifier.fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .padding(vertical = 14.dp),
                contentColor = textColor,
                containerColor = containerColor,
                text = titleText,
                onClick = { if (disabled) viewModel.purchase(context, state) }
            )

            // When the default package is selected the text is empty; otherwise it embeds the
            // selected package's formatted yearly price.
            val priceText: String? = state.selectedPackage?.product?.price?.formatted
            val descriptionText =
                if (defaultPackage) "" else "Only " + priceText + "/year after. Cancel anytime."

            Text(
                text = descriptionText,
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.8f),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.displaySmall.copy(
                    fontSize = 11.4.sp,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 16.sp
                )
            )
        }
    }
}

/**
 * Bordered box showing one price; the caller's modifier sets its size and click handling.
 */
@Composable
fun PriceOption(
    modifier: Modifier, selected: Boolean, highlighted: Boolean, amount: String
) {
    // A selected box gets a 2.4dp primary border; any other box gets a 1dp border in onBackground
    // at 20% alpha.
    val stroke = if (selected) {
        BorderStroke(2.4.dp, MaterialTheme.colorScheme.primary)
    } else {
        BorderStroke(1.dp, MaterialTheme.colorScheme.onBackground.copy(alpha = 0.2f))
    }
    // selected is checked before highlighted, so a selected box stays in the primary colour while
    // the other boxes dim to 50% alpha once a choice exists.
    val textColor =
        when {
            selected -> MaterialTheme.colorScheme.primary
            highlighted -> MaterialTheme.colorScheme.onBackground.copy(alpha = 0.5f)
            else -> MaterialTheme.colorScheme.onBackground
        }
    Box(
        modifier = modifier.border(stroke.width, stroke.brush, MaterialTheme.shapes.extraLarge),
        contentAlignment = Alignment.Center
    ) {
        // includeFontPadding = false removes the platform's extra font padding, so the amount sits
        // centred vertically in the short box.
        Text(
            text = amount,
            color = textColor,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium.copy(
                fontWeight = if (selected) FontWeight.Bold else FontWeight.Medium,
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            )
        )
    }
}

/**
 * Top row with a close link on the left and a restore link on the right.
 */
@Composable
fun PremiumFooter(
    modifier: Modifier, isEnabled: Boolean, onRestorePurchase: () -> Unit, onClose: () -> Unit
) {
    // Fades the close text between 50% onBackground and fully transparent as isEnabled changes;
    // the close click handler is attached either way.
    val paintColor by animateColorAsState(
        targetValue = if (isEnabled) {
            MaterialTheme.colorScheme.onBackground.copy(alpha = 0.5f)
        } else {
            Color.Transparent
        },
        label = "Close Color"
    )
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "Not now",
            modifier = Modifier.composed {
                // Ripple-free click targets; each composed block remembers its own interaction
                // source.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { onClose() }
            },
            color = paintColor,
            style = MaterialTheme.typography.bodySmall.copy(fontSize = 14.sp)
        )
        Text(
            text = "Restore Purchase",
            modifier = Modifier.composed {
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { onRestorePurchase() }
            },
            color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.7f),
            style = MaterialTheme.typography.bodySmall.copy(
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold
            )
        )
    }
}

/**
 * Packs two floats into one Long: val1's raw IEEE bits go in the high 32 bits and val2's in the
 * low 32. For example, 1f (0x3F800000) and 2f (0x40000000) give 0x3F80000040000000.
 */
fun packFloats(val1: Float, val2: Float): Long {
    val v1 = val1.toRawBits().toLong()
    val v2 = val2.toRawBits().toLong()
    // The mask is needed because toLong sign-extends; a negative float such as -1f has raw bits
    // that are a negative Int, which would otherwise set all the high bits and overwrite val1.
    return (v1 shl 32) or (v2 and 0xFFFFFFFFL)
}

/**
 * Builds a Bundle sized for the pairs, choosing the typed put method by checking the value's
 * runtime type in branch order; a repeated key keeps the last value.
 */
fun bundleOf(vararg pairs: Pair<String, Any?>) = Bundle(pairs.size).apply {
    for ((key, value) in pairs) {
        when (value) {
            // A null value is stored as a null String under its key, so the key is still present
            // in the Bundle.
            null -> putString(key, null)
            // Scalars
            is Boolean -> putBoolean(key, value)
            is Byte -> putByte(key, value)
            is Char -> putChar(key, value)
            is Double -> putDouble(key, value)
            is Float -> putFloat(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Short -> putShort(key, value)
            // References
            is Bundle -> putBundle(key, value)
            is CharSequence -> putCharSequence(key, value)
            is Parcelable -> putParcelable(key, value)
            // Scalar arrays
            is BooleanArray -> putBooleanArray(key, value)
            is ByteArray -> putByteArray(key, value)
            is CharArray -> putCharArray(key, value)
            is DoubleArray -> putDoubleArray(key, value)
            is FloatArray -> putFloatArray(key, value)
            is IntArray -> putIntArray(key, value)
            is LongArray -> putLongArray(key, value)
            is ShortArray -> putShortArray(key, value)
            // Reference arrays
            is Array<*> -> {
                // componentType is non-null for any Array<*>, since its runtime class is always a
                // JVM array class.
                val componentType = value::class.java.componentType!!
                @Suppress("UNCHECKED_CAST") // Checked by reflection.
                when {
                    Parcelable::class.java.isAssignableFrom(componentType) -> {
                        putParcelableArray(key, value as Array<Parcelable>)
                    }

                    // String is checked before CharSequence so that String arrays use
                    // putStringArray rather than the broader CharSequence array method.
                    String::class.java.isAssignableFrom(componentType) -> {
                        putStringArray(key, value as Array<String>)
                    }

                    CharSequence::class.java.isAssignableFrom(componentType) -> {
                        putCharSequenceArray(key, value as Array<CharSequence>)
                    }

                    // Any other serializable component type, such as Array<Int> with boxed
                    // Integer, is stored whole through putSerializable.
                    Serializable::class.java.isAssignableFrom(componentType) -> {
                        putSerializable(key, value)
                    }

                    else -> {
                        val valueType = componentType.canonicalName
                        throw IllegalArgumentException(
                            "Illegal value array type $valueType for key \"$key\""
                        )
                    }
                }
            }
            // Last resort. Also we must check this after Array<*> as all arrays are serializable.
            is Serializable -> putSerializable(key, value)
            is IBinder -> putBinder(key, value)
            is Size -> putSize(key, value)
            is SizeF -> putSizeF(key, value)
            else -> {
                val valueType = value.javaClass.canonicalName
                throw IllegalArgumentException(
                    "Illegal value type $valueType for key \"$key\""
                )
            }
        }
    }
}

/**
 * Builds a per-widget key, for example appWidgetId 7 gives "appWidget-7".
 */
fun appWidgetKey(appWidgetId: Int) = "appWidget-$appWidgetId"

/**
 * True when current equals s, or when current is a single pair of parentheses around text that
 * equals s after trimming. Only one layer is removed: "((a))" matches "(a)" but not "a".
 */
fun matchesWrapped(current: String, s: String?): Boolean {
    if (current == s) {
        return true
    }
    if (current.isNotEmpty()) {
        var openedParenthesesCount = 0
        // The first character must be '(' or the method returns false at once; an empty current
        // skips the loop and returns false unless s is also empty.
        current.forEachIndexed { index, c ->
            if (index == 0 && c != '(') {
                return false
            }

            when (c) {
                '(' -> openedParenthesesCount += 1
                ')' -> {
                    openedParenthesesCount -= 1
                    // The count reaching zero before the last character means the outer
                    // parenthesis closed early, as in "(a)(b)", so current is not one wrapped
                    // expression.
                    if (openedParenthesesCount == 0 && index != current.length - 1) {
                        return false
                    }
                }
            }
        }

        // An unbalanced string such as "(a" ends with a count above zero and falls through to
        // false.
        if (openedParenthesesCount == 0) {
            return current.substring(
                startIndex = 1,
                endIndex = current.length - 1
            ).trim() == s
        }
    }
    return false
}

/**
 * Replaces only the plain space character, then lowercases; "My Key" with "_" gives "my_key".
 */
fun replaceSpacesLowercase(s: String, replacement: String): String {
    return s.replace(" ", replacement).lowercase()
}

/**
 * Puts each element on its own line with a comma between elements, indents every line by four
 * spaces, and ends the result with "},".
 */
fun formatCollection(collection: Collection<*>): String {
    if (collection.isNotEmpty()) {
        val elements = collection.joinToString(",\n", "\n", "\n")
            .prependIndent("    ")
        return "$elements},"
    }
    // An empty collection gives only " }", with no trailing comma.
    return " }"
}

/**
 * Decodes the payload for a tag byte read by the caller; unknown tags throw IllegalStateException,
 * and a truncated stream makes the DataInputStream reads throw EOFException.
 */
@Throws(IOException::class)
fun readValue(stream: DataInputStream, valueType: Byte): Serializable? {
    return when (valueType.toInt()) {
        NULL_VALUE -> null
        BOOLEAN_VALUE -> stream.readBoolean()
        BYTE_VALUE -> stream.readByte()
        INT_VALUE -> stream.readInt()
        LONG_VALUE -> stream.readLong()
        FLOAT_VALUE -> stream.readFloat()
        DOUBLE_VALUE -> stream.readDouble()
        STRING_VALUE -> stream.readUTF()
        BOOLEAN_ARRAY_VALUE -> {
            val size = stream.readInt()
            // Arrays come back as boxed Array types, matching what writeValue accepts, and a count
            // of 0 gives an empty array.
            Array(size) { stream.readBoolean() }
        }

        BYTE_ARRAY_VALUE -> {
            val size = stream.readInt()
            Array(size) { stream.readByte() }
        }

        INT_ARRAY_VALUE -> {
            val size = stream.readInt()
            Array(size) { stream.readInt() }
        }

        LONG_ARRAY_VALUE -> {
            val size = stream.readInt()
            Array(size) { stream.readLong() }
        }

        FLOAT_ARRAY_VALUE -> {
            val size = stream.readInt()
            Array(size) { stream.readFloat() }
        }

        DOUBLE_ARRAY_VALUE -> {
            val size = stream.readInt()
            Array(size) { stream.readDouble() }
        }

        STRING_ARRAY_VALUE -> {
            val size = stream.readInt()
            // Strings equal to the marker constant become null elements, reversing what writeValue
            // does for null strings.
            Array<String?>(size) {
                val value = stream.readUTF()
                if (value == NULL_STRING_VALUE) null else value
            }
        }

        else -> {
            throw IllegalStateException("Unsupported type $valueType")
        }
    }
}

/**
 * Masks the night bits of the current configuration's uiMode; reading LocalConfiguration makes
 * callers recompose when the night mode changes.
 */
inline val isDarkTheme: Boolean
    @Composable get() = (LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
            Configuration.UI_MODE_NIGHT_YES

/**
 * Parses a Content-Type header into type, subtype and parameters; a blank string or a bare "*"
 * gives ContentType.Any, and malformed input throws BadContentTypeFormatException.
 */
@Throws(BadContentTypeFormatException::class)
fun parseContentType(contentType: String): ContentType = if (contentType.isBlank()) ContentType.Any
else {
    // When the header holds several comma-separated values, only the last one is used.
    val hv = parseHeaderValue(contentType).last()
    val slash = hv.value.indexOf('/')

    // A value with no slash is accepted only if it is "*" once trimmed; any other value, such as
    // "text", throws.
    if (slash == -1) {
        if (hv.value.trim() == "*") {
            ContentType.Any
        } else {
            throw BadContentTypeFormatException("Bad Content-Type format: $contentType")
        }
    } else {

        // The text is split at the first slash, so "text/html; charset=utf-8" gives type "text",
        // subtype "html" and the charset parameter.
        val type = hv.value
            .substring(
                startIndex = 0,
                endIndex = slash
            )
            .trim()

        if (type.isEmpty()) {
            throw BadContentTypeFormatException("Bad Content-Type format: $contentType")
        }

        val subtype = hv.value
            .substring(
                startIndex = slash + 1
            ).trim()

        // Spaces inside a part are rejected, as in "te xt/html"; spaces at either end were already
        // trimmed off.
        if (type.contains(' ') || subtype.contains(' ')) {
            throw BadContentTypeFormatException("Bad Content-Type format: $contentType")
        }

        // "text/" fails because the subtype is empty, and "a/b/c" fails because the subtype "b/c"
        // still holds a slash.
        if (subtype.isEmpty() || subtype.contains('/')) {
            throw BadContentTypeFormatException("Bad Content-Type format: $contentType")
        }

        ContentType(type, subtype, hv.params)
    }
}

// Type tags of the serialized key/value format
private const val NULL_VALUE = 0
private const val BOOLEAN_VALUE = 1
private const val BYTE_VALUE = 2
private const val INT_VALUE = 3
private const val LONG_VALUE = 4
private const val FLOAT_VALUE = 5
private const val DOUBLE_VALUE = 6
private const val STRING_VALUE = 7
/**
 * Array tags follow the scalar tags in the same type order; writeValue and readValue both use
 * these values, so changing one makes data already written unreadable.
 */
private const val BOOLEAN_ARRAY_VALUE = 8
private const val BYTE_ARRAY_VALUE = 9
private const val INT_ARRAY_VALUE = 10
private const val LONG_ARRAY_VALUE = 11
private const val FLOAT_ARRAY_VALUE = 12
private const val DOUBLE_ARRAY_VALUE = 13
private const val STRING_ARRAY_VALUE = 14

// Stands for a null element inside a serialized string array
private const val NULL_STRING_VALUE = "androidx.work.Data-95ed6082-b8e9-46e8-a73f-ff56f00f5d9d"

