/*
 * Groups stateless helpers used across the app, attached to an abstract base whose kind value
 * decides its identity behavior. The companion functions form several groups. There are HSL and
 * packed-color conversions in both directions, and character tests that feed a per-character cost
 * look-ahead in findLineBreak, where computeMinCost turns float weights into rounded costs and tie
 * counts. Others convert between org.json trees and plain Kotlin maps and lists, or pack two
 * floats into one Long, a layout that toOffset writes and lineIndexAt reads back. Two composables
 * each register a restart lambda with the composer after their group ends: one draws
 * asterisk-marked text in bold and one hosts onboarding navigation. The rest are small
 * text-layout, SQLite, Closeable and integer-progression utilities that share no state.
 */
package app.helpers

import android.graphics.Color
import android.graphics.PointF
import android.graphics.Typeface
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.sqlite.SQLiteConnection
import app.followup.SwitchLambda as NavigationEventHandler
import components.MainScreenNavContent
import app.command.ShadowWorkKey
import app.command.NavigationKey
import app.command.OnboardingKey
import dev.olshevski.navigation.reimagined.NavBackHandler
import dev.olshevski.navigation.reimagined.NavController
import dev.olshevski.navigation.reimagined.navController
import navigation.OnboardingScreenRestart
import app.onboarding.DeferredCall as BoldMarkupTextRestart
import app.onboarding.OnboardingViewModel
import app.journal.MainScreenViewModel
import app.journal.ReflectionViewModel
import java.io.Closeable
import java.io.IOException
import kotlin.math.abs
import kotlin.math.pow
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONStringer

/**
 * Subclasses fix kind at construction, and only kind 14 changes hashCode and toString; every other
 * kind keeps the default identity hash and string.
 */
abstract class AppHelpers(@JvmField val kind: Int) {
    abstract fun onLayoutChange(direction: Int)
    abstract fun onTypefaceChanged(typeface: Typeface?, isFallback: Boolean)

    /**
     * With kind 14 every instance of the same subclass gets the same hash, because toString
     * returns only the class's simple name; equals is not overridden here, so equality stays by
     * reference.
     */
    override fun hashCode(): Int = when (kind) {
        14 -> toString().hashCode()
        else -> super.hashCode()
    }

    override fun toString(): String = when (kind) {
        // Kotlin reports no simple name for an anonymous class, so the !! makes kind 14 usable
        // only with named subclasses.
        14 -> this::class.simpleName!!
        else -> super.toString()
    }

    companion object {
        /**
         * SQLite's changes() gives the rows touched by the connection's latest INSERT, UPDATE or
         * DELETE; use closes the prepared statement even if step throws.
         */
        @JvmStatic fun changedRowCount(connection: SQLiteConnection): Int =
            connection.prepare("SELECT changes()").use { it.step(); it.getLong(0) }.toInt()

        /**
         * Expects hue in degrees with saturation and lightness in 0..1. For example, h=120, s=1,
         * l=0.5 gives c=1, m=0, x=0, falls in sector 2 and yields pure green.
         */
        @JvmStatic fun hslToColor(hsl: FloatArray): Int {
            val h = hsl[0]; val s = hsl[1]; val l = hsl[2]
            val c = (1f - abs(l * 2f - 1f)) * s
            val m = l - 0.5f * c
            val x = (1f - abs(h / 60f % 2f - 1f)) * c
            val r: Int
            val g: Int
            val b: Int
            // Each 60-degree sector decides which channel gets the full chroma c and which gets x.
            // Hues of 420 or more, or at most -60, hit the else branch and come out black.
            when (h.toInt() / 60) {
                0 -> { r = Math.round((c + m) * 255f); g = Math.round((x + m) * 255f); b = Math.round(m * 255f) }
                1 -> { r = Math.round((x + m) * 255f); g = Math.round((c + m) * 255f); b = Math.round(m * 255f) }
                2 -> { r = Math.round(m * 255f); g = Math.round((c + m) * 255f); b = Math.round((x + m) * 255f) }
                3 -> { r = Math.round(m * 255f); g = Math.round((x + m) * 255f); b = Math.round((c + m) * 255f) }
                4 -> { r = Math.round((x + m) * 255f); g = Math.round(m * 255f); b = Math.round((c + m) * 255f) }
                // Sector 6 covers a hue of exactly 360, treating it like 0.
                5, 6 -> { r = Math.round((c + m) * 255f); g = Math.round(m * 255f); b = Math.round((x + m) * 255f) }
                else -> { r = 0; g = 0; b = 0 }
            }
            // Rounding can overshoot by one step, so each channel is clamped to 0..255 before
            // packing.
            return Color.rgb(androidx.core.math.MathUtils.clamp(r, 0, 255), androidx.core.math.MathUtils.clamp(g, 0, 255), androidx.core.math.MathUtils.clamp(b, 0, 255))
        }

        @JvmStatic fun throwIllegalCharacter(ch: Char): Nothing {
            val hex = Integer.toHexString(ch.code)
            // Char codes fit in four hex digits, so the substring never goes negative; for
            // example, 'A' gives "41", which is padded to "0041".
            val padded = "0000".substring(0, 4 - hex.length) + hex
            throw IllegalArgumentException("Illegal character: $ch (0x$padded)")
        }

        @JvmStatic fun isAsciiDigit(ch: Char): Boolean = ch in '0'..'9'
        @JvmStatic fun isLatin1Supplement(ch: Char): Boolean = ch in '\u0080'..'\u00ff'
        /**
         * These are the characters that weights[3] in findLineBreak charges least for, and the
         * same set the x12 tie look-ahead scans.
         */
        @JvmStatic fun isPlainGlyph(ch: Char): Boolean =
            ch == '\r' || ch == '*' || ch == '>' || ch == ' ' || ch in '0'..'9' || ch in 'A'..'Z'

        /**
         * These values are java.lang.Character's punctuation categories: dash, start, end,
         * connector and other punctuation, plus initial and final quotes.
         */
        @JvmStatic fun isPunctuationType(cp: Int): Boolean = when (Character.getType(cp)) {
            20, 21, 22, 23, 24, 29, 30 -> true
            else -> false
        }

        /**
         * Adds U+00A0 (no-break space), which Character.isWhitespace rejects.
         */
        @JvmStatic fun isSpaceChar(cp: Int): Boolean =
            Character.isWhitespace(cp) || cp == 160

        /**
         * Excludes the line and paragraph separator categories (13 and 14) and line feed (10), so
         * only spaces that may sit inside a line pass.
         */
        @JvmStatic fun isBreakingSpace(ch: Int): Boolean =
            isSpaceChar(ch) && Character.getType(ch) !in 13..14 && ch != 10

        // Picks the cheapest encodation mode for the text that follows.
        @JvmStatic fun findLineBreak(text: CharSequence, start: Int, maxEnd: Int): Int {
            // maxEnd is the index of the mode currently in use (0..5); it indexes weights
            // directly, so other values throw. Text already exhausted keeps that mode.
            if (start >= text.length) return maxEnd
            // The current mode starts at zero cost and every other mode pays one extra unit to
            // switch. For example, maxEnd=3 gives [1,2,2,0,2,2.25].
            val weights = if (maxEnd == 0) floatArrayOf(0f, 1f, 1f, 1f, 1f, 1.25f)
            else floatArrayOf(1f, 2f, 2f, 2f, 2f, 2.25f).also { it[maxEnd] = 0f }

            var scanned = 0
            while (true) {
                // When the text ends, ascii wins if it ties for the minimum. Otherwise a lone
                // winner is taken in the order 5, 4, 2, 3, and anything else falls back to 1.
                if (start + scanned == text.length) {
                    val countBuffer = ByteArray(6)
                    val minInt = IntArray(6)
                    val min = computeMinCost(weights, minInt, countBuffer)
                    val count = countBuffer.sum()
                    if (minInt[0] != min) {
                        if (count == 1 && countBuffer[5] > 0) return 5
                        if (count == 1 && countBuffer[4] > 0) return 4
                        if (count == 1 && countBuffer[2] > 0) return 2
                        if (count == 1 && countBuffer[3] > 0) return 3
                        return 1
                    }
                    return 0
                }
                val char = text[start + scanned]
                scanned += 1
                // In the ascii column a digit adds half a unit, so two digits cost one, while any
                // other character first rounds the running cost up. For example, "1A" goes 0, 0.5,
                // then ceil to 1 plus 1 = 2.
                if (isAsciiDigit(char)) weights[0] += 0.5f
                else if (isLatin1Supplement(char)) weights[0] = kotlin.math.ceil(weights[0].toDouble()).toFloat() + 2f
                else weights[0] = kotlin.math.ceil(weights[0].toDouble()).toFloat() + 1f

                // The c40 column charges 2/3 for space, digits and uppercase, 8/3 for the Latin-1
                // supplement, and 4/3 for anything else.
                weights[1] += if (char == ' ' || char in '0'..'9' || char in 'A'..'Z') 0.6666667f
                else if (isLatin1Supplement(char)) 2.6666667f else 1.3333334f

                // Index 2 uses the same prices as c40 but favors lowercase instead of uppercase.
                weights[2] += if (char == ' ' || char in '0'..'9' || char in 'a'..'z') 0.6666667f
                else if (isLatin1Supplement(char)) 2.6666667f else 1.3333334f

                // x12 is cheap only for plain glyphs; everything else is priced much higher.
                weights[3] += if (isPlainGlyph(char)) 0.6666667f
                else if (isLatin1Supplement(char)) 4.3333335f else 3.3333333f

                // Index 4 is cheap for the printable range from space to '^'.
                weights[4] += if (char in ' '..'^') 0.75f
                else if (isLatin1Supplement(char)) 4.25f else 3.25f

                // base256 pays a flat unit per character.
                weights[5] += 1f
                // No decision is made before four characters have been priced.
                if (scanned < 4) continue

                val minInt = IntArray(6); val countBuffer = ByteArray(6)
                computeMinCost(weights, minInt, countBuffer)
                val count = countBuffer.sum()
                val ascii = minInt[0]
                val base256 = minInt[5]
                // For example, "1234" from mode 0 gives rounded costs [2,4,4,4,4,6], so ascii is
                // strictly cheapest and 0 is returned.
                if (ascii < base256 && ascii < minInt[1] && ascii < minInt[2] && ascii < minInt[3] && ascii < minInt[4]) {
                    return 0
                }
                // Breaking out of the loop returns 5, so base256 wins as soon as it undercuts
                // ascii.
                if (base256 < ascii) break
                // If none of modes 1 to 4 ties for the minimum, base256 is chosen.
                if (countBuffer[1] + countBuffer[2] + countBuffer[3] + countBuffer[4] == 0) return 5
                if (count == 1 && countBuffer[4] > 0) return 4
                if (count == 1 && countBuffer[2] > 0) return 2
                if (count == 1 && countBuffer[3] > 0) return 3
                val c40 = minInt[1]
                val c40Next = c40 + 1
                // c40 is picked only if it stays ahead even after one extra unit. On a tie with
                // x12, the rest of the text decides: a CR, '*' or '>' picks x12, and any non-plain
                // glyph picks c40.
                if (c40Next < ascii && c40Next < base256 && c40Next < minInt[4] && c40Next < minInt[2]) {
                    val x12 = minInt[3]
                    if (c40 < x12) return 1
                    if (c40 == x12) {
                        var i = start + scanned + 1
                        while (i < text.length) {
                            val c2 = text[i]
                            if (c2 == '\r' || c2 == '*' || c2 == '>') return 3
                            if (!isPlainGlyph(c2)) return 1
                            i += 1
                        }
                        return 1
                    }
                }
            }
            return 5
        }

        /**
         * Nested objects and arrays come back as HashMaps and ArrayLists, and a JSONException is
         * rethrown as an IOException.
         */
        @JvmStatic fun parseJsonToMap(json: String): HashMap<*, *> =
            try {
                jsonObjectToMap(JSONObject(json))
            } catch (e: JSONException) {
                throw IOException(e)
            }

        /**
         * Scalars are encoded directly. Numbers that org.json refuses, such as NaN, surface as an
         * IOException.
         */
        @JvmStatic fun toJsonString(value: Any?): String {
            if (value == null) return "null"
            if (value is String) return JSONObject.quote(value)
            if (value is Number) {
                try {
                    return JSONObject.numberToString(value)
                } catch (e: JSONException) {
                    throw IOException("Could not serialize number", e)
                }
            }
            if (value is Boolean) return if (value) "true" else "false"
            try {
                val stringer = JSONStringer()
                writeJsonValue(value, stringer)
                return stringer.toString()
            } catch (e: JSONException) {
                throw IOException("Failed to serialize JSON", e)
            }
        }

        /**
         * Map keys are cast to String, so any other key type throws ClassCastException. Values
         * that are neither maps nor collections are handed to JSONStringer.value.
         */
        @JvmStatic fun writeJsonValue(value: Any?, stringer: JSONStringer) {
            if (value is Map<*, *>) {
                stringer.`object`()
                for (entry in value.entries) {
                    stringer.key(entry.key as String)
                    writeJsonValue(entry.value, stringer)
                }
                stringer.endObject()
            } else if (value is Collection<*>) {
                stringer.array()
                for (el in value) writeJsonValue(el, stringer)
                stringer.endArray()
            } else {
                stringer.value(value)
            }
        }

        /**
         * Rounds half up to one decimal place, since digits is always 1. For example, 2.46 scales
         * to 24.6, rounds to 25 and prints "2.5"; -2.46 prints "-2.4".
         */
        @JvmStatic fun formatFloat(value: Float): String {
            if (value.isNaN()) return "NaN"
            if (value.isInfinite()) return if (value < 0f) "-Infinity" else "Infinity"
            val digits = 0.coerceAtLeast(1)
            val pow = 10.0.pow(digits).toFloat()
            val scaled = value * pow
            val truncated = scaled.toInt()
            val rounded = (if (scaled - truncated >= 0.5f) truncated + 1 else truncated) / pow
            return if (digits > 0) "$rounded" else rounded.toInt().toString()
        }

        /**
         * Walks the tree recursively so that no org.json types remain, turning JSONObject.NULL
         * into Kotlin null.
         */
        @JvmStatic fun unwrapJson(obj: Any?): Any? = when (obj) {
            is JSONObject -> jsonObjectToMap(obj)
            is JSONArray -> ArrayList<Any?>(obj.length()).apply {
                var i = 0
                while (i < obj.length()) {
                    add(unwrapJson(obj[i]))
                    i++
                }
            }
            JSONObject.NULL -> null
            else -> obj
        }

        /**
         * The map is presized to the key count; key order follows the JSONObject's iterator.
         */
        @JvmStatic fun jsonObjectToMap(json: JSONObject): HashMap<String, Any?> {
            val map = HashMap<String, Any?>(json.length())
            val keys = json.keys()
            while (keys.hasNext()) {
                val k = keys.next()
                map[k] = unwrapJson(json[k])
            }
            return map
        }

        /**
         * Places first's raw bits in the high 32 bits and second's in the low 32, the same layout
         * toOffset produces.
         */
        @JvmStatic fun packFloats(first: Float, second: Float): Long {
            val high = first.toRawBits().toLong()
            return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        /**
         * The text, modifier, labelStyle and textColor parameters feed the dirty flags below.
         * modifier and labelStyle are dereferenced with !!, so callers must pass non-null values.
         */
        @JvmStatic
        fun RenderBoldMarkup(
            text: String, modifier: Modifier?, labelStyle: TextStyle?,
            textColor: Long, composer: Composer, changed: Int
        ) {
            composer.startRestartGroup(-1981595225)
            // Each parameter adds 4, 32, 256 or 2048 when the composer reports a change, and
            // otherwise the lower flag (2, 16, 128 or 1024).
            val dirty = changed or (if (composer.changed(text)) 4 else 2) or (if (composer.changed(modifier)) 32 else 16) or
                (if (composer.changed(labelStyle)) 256 else 128) or (if (composer.changed(textColor)) 2048 else 1024)
            // The masked value equals 1170 only when all four lower flags are set and bit 0 is
            // clear; body drawing is skipped only then, and only while the composer allows
            // skipping.
            if ((dirty and 0x493) == 1170 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startDefaults()
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                }
                composer.endDefaults()
                // Matches an asterisk, at least one non-asterisk character, and a closing
                // asterisk. For "a *b* c" this yields "a ", a bold "b", then " c"; a lone or
                // doubled asterisk stays literal.
                val pattern = Regex("(\\*[^*]+\\*)")
                val builder = AnnotatedString.Builder()
                var lastIndex = 0
                for (match in pattern.findAll(text)) {
                    builder.append(text.substring(lastIndex, match.range.first))
                    val boldText = match.value.let { v ->
                        if (v.length >= 2 && v.startsWith("*") && v.endsWith("*")) v.substring(1, v.length - 1) else v
                    }
                    // pop in finally closes the bold span even if append throws, keeping the
                    // builder's style stack balanced.
                    val mark = builder.pushStyle(
                        SpanStyle(fontWeight = FontWeight.Bold)
                    )
                    try {
                        builder.append(boldText)
                    } finally {
                        builder.pop(mark)
                    }
                    lastIndex = match.range.last + 1
                }
                // Text after the last match, or the whole string when nothing matched, is appended
                // unstyled.
                if (lastIndex < text.length) builder.append(text.substring(lastIndex))
                val markup: @Composable () -> Unit = {
                    Text(
                        builder.toAnnotatedString(), modifier = modifier!!,
                        color = androidx.compose.ui.graphics.Color(textColor.toULong()), style = labelStyle!!
                    )
                }
                @Suppress("UNCHECKED_CAST")
                (markup as Function2<Composer, Int, Unit>).invoke(composer, 0)
            }
            // The restart lambda captures the same arguments, so a recomposition of just this
            // scope redraws it without its caller.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                @Suppress("UNCHECKED_CAST")
                scope.updateScope(BoldMarkupTextRestart(text, modifier, labelStyle, textColor, changed) as (Composer, Int) -> Unit)
            }
        }

        @JvmStatic
        fun OnboardingScreen(
            mainScreenViewModel: MainScreenViewModel, onboardingViewModel: OnboardingViewModel,
            sessionViewModel: ReflectionViewModel?, useSessionViewModel: Boolean, composer: Composer, changed: Int
        ) {
            composer.startRestartGroup(-398926223)
            // Skips under the same rule as RenderBoldMarkup, comparing the view models by
            // instance.
            if (((changed or (if (composer.changedInstance(mainScreenViewModel)) 4 else 2) or
                    (if (composer.changedInstance(onboardingViewModel)) 32 else 16) or (if (composer.changedInstance(sessionViewModel)) 256 else 128) or
                    (if (composer.changed(useSessionViewModel)) 2048 else 1024)) and 0x493) == 1170 && composer.skipping
            ) {
                composer.skipToGroupEnd()
            } else {
                // Collecting through composer-backed State makes this function recompose whenever
                // the text or selected flow emits.
                val collectEvents: @Composable () -> State<Any?> = { onboardingViewModel.textState.collectAsState() }
                @Suppress("UNCHECKED_CAST")
                val events = (collectEvents as Function2<Composer, Int, State<Any?>>).invoke(composer, 0)
                val collectSelected: @Composable () -> State<Any?> = { onboardingViewModel.selectedState.collectAsState() }
                @Suppress("UNCHECKED_CAST")
                val startKey: NavigationKey = if ((collectSelected as Function2<Composer, Int, State<Any?>>).invoke(composer, 0).value == true) {
                    ShadowWorkKey(false)
                } else {
                    OnboardingKey
                }
                // The navigator keeps its first start key, so it waits for the stored flag (null
                // until DataStore has answered); reading it above recomposes this when it comes.
                if (onboardingViewModel.selectedState.value != null) {
                composer.startReplaceableGroup(-774510766)
                val backStack = listOf(startKey)
                composer.startReplaceableGroup(-1335795708)
                // rememberSaveable keeps the navigator, with its back stack, across configuration
                // changes and process recreation.
                val rememberNavigator: @Composable () -> NavController<NavigationKey> = { rememberSaveable { navController(backStack) } }
                @Suppress("UNCHECKED_CAST")
                val navigator = (rememberNavigator as Function2<Composer, Int, NavController<NavigationKey>>).invoke(composer, 0)
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                // NavBackHandler routes system back presses through the navigator.
                val backHandler: @Composable () -> Unit = { NavBackHandler(navigator) }
                @Suppress("UNCHECKED_CAST")
                (backHandler as Function2<Composer, Int, Unit>).invoke(composer, 0)
                val event = events.value
                composer.startReplaceGroup(628116210)
                // The handler is rebuilt only when the events State or the navigator object
                // changes; otherwise the remembered instance is reused.
                val handlerChanged = composer.changed(events) or composer.changed(navigator)
                var handlerHolder = composer.rememberedValue()
                if (handlerChanged || handlerHolder === Composer.Empty) {
                    handlerHolder = NavigationEventHandler(events, navigator, 6)
                    composer.updateRememberedValue(handlerHolder)
                }
                @Suppress("UNCHECKED_CAST")
                val onEvent = handlerHolder as LifecycleResumePauseEffectScope.() -> LifecyclePauseOrDisposeEffectResult
                composer.endReplaceGroup()
                // Keying on the latest event value restarts the resume effect each time a new
                // event arrives.
                val resumeEffect: @Composable () -> Unit = { LifecycleResumeEffect(event, effects = onEvent) }
                @Suppress("UNCHECKED_CAST")
                (resumeEffect as Function2<Composer, Int, Unit>).invoke(composer, 0)
                // The nav content is wrapped as a tracked composable lambda so the Surface can
                // recompose it by key.
                val content = composableLambda(
                    composer, -1984362506, true,
                    MainScreenNavContent(navigator, mainScreenViewModel, sessionViewModel, onboardingViewModel, useSessionViewModel)
                )
                // Fills the screen with the theme background and pads for both the status and
                // navigation bars.
                val surface: @Composable () -> Unit = {
                    val background = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background, RectangleShape)
                    @Suppress("UNCHECKED_CAST")
                    Surface(
                        modifier = background.windowInsetsPadding(WindowInsets.statusBars).windowInsetsPadding(WindowInsets.navigationBars),
                        content = content as @Composable () -> Unit
                    )
                }
                @Suppress("UNCHECKED_CAST")
                (surface as Function2<Composer, Int, Unit>).invoke(composer, 0)
                }
            }
            // Registers a restart lambda that re-invokes this function with the same arguments.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                @Suppress("UNCHECKED_CAST")
                scope.updateScope(OnboardingScreenRestart(
                    mainScreenViewModel, onboardingViewModel, sessionViewModel, useSessionViewModel, changed
                ) as (Composer, Int) -> Unit)
            }
        }

        /**
         * Inside a line, a boundary is a change of bidi run direction between offset-1 and offset.
         * At a line's start or end it is a run whose direction differs from the paragraph's, such
         * as an RTL word that opens an LTR line.
         */
        @JvmStatic fun isBidiBoundary(layout: TextLayoutResult, offset: Int): Boolean {
            val paragraph = layout.multiParagraph
            val line = paragraph.getLineForOffset(offset)
            return if (offset != layout.getLineStart(line) && offset != paragraph.getLineEnd(line, false)) {
                layout.getBidiRunDirection(offset) != layout.getBidiRunDirection(offset - 1)
            } else {
                layout.getParagraphDirection(offset) != layout.getBidiRunDirection(offset)
            }
        }

        /**
         * Puts x in the high 32 bits and y in the low 32, the layout lineIndexAt decodes.
         */
        @JvmStatic fun toOffset(point: PointF): Long {
            val x = point.x
            val y = point.y
            return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
        }

        /**
         * Without a pending cause, an exception from close propagates. With one, it is attached to
         * the cause as suppressed and swallowed, so the original failure stays primary.
         */
        @JvmStatic fun closeFinally(closeable: Closeable?, cause: Throwable?) {
            if (closeable != null) {
                if (cause == null) {
                    closeable.close()
                    return
                }
                try {
                    closeable.close()
                } catch (e: Throwable) {
                    cause.addSuppressed(e)
                }
            }
        }

        /**
         * color is a packed Compose Color; converting to ARGB first lets the platform channel
         * getters read it.
         */
        @JvmStatic fun colorToHsl(color: Long): FloatArray {
            val argb = androidx.compose.ui.graphics.Color(color.toULong()).toArgb()
            val red = Color.red(argb) / 255f
            val green = Color.green(argb) / 255f
            val blue = Color.blue(argb) / 255f
            val max = Math.max(red, Math.max(green, blue))
            val min = Math.min(red, Math.min(green, blue))
            val delta = max - min
            val lightness = (max + min) / 2f
            val hueSector: Float
            val saturation: Float
            if (max == min) {
                hueSector = 0f
                saturation = 0f
            } else {
                // Picks the hue sector from the largest channel. For example, red=1, green=0,
                // blue=0.5 gives -0.5, which becomes -30 degrees and then 330.
                hueSector = if (max == red) {
                    (green - blue) / delta % 6f
                } else if (max == green) {
                    (blue - red) / delta + 2f
                } else {
                    (red - green) / delta + 4f
                }
                // The max == min branch avoids a zero divisor here, since lightness only reaches 0
                // or 1 when max equals min.
                saturation = delta / (1f - abs(2f * lightness - 1f))
            }
            var hue = hueSector * 60f % 360f
            if (hue < 0f) {
                hue += 360f
            }
            // Clamps each component to its range: hue to 0..360, saturation and lightness to 0..1.
            return floatArrayOf(
                if (hue < 0f) 0f else Math.min(hue, 360f),
                if (saturation < 0f) 0f else Math.min(saturation, 1f),
                if (!(lightness < 0f)) Math.min(lightness, 1f) else 0f
            )
        }

        /**
         * Fills minInt with the ceiling of every weight and counts holding one for each index that
         * ties for the smallest. For example, [2,3.67,3.67,3.67,4,5.25] gives minInt
         * [2,4,4,4,4,6], minimum 2 and counts[0]=1.
         */
        @JvmStatic fun computeMinCost(weights: FloatArray, minInt: IntArray, counts: ByteArray): Int {
            counts.fill(0)
            var minVal = Int.MAX_VALUE
            for (i in 0..5) {
                val rounded = kotlin.math.ceil(weights[i].toDouble()).toInt()
                minInt[i] = rounded
                // A new, smaller minimum wipes the tie counts gathered so far.
                if (minVal > rounded) {
                    counts.fill(0)
                    minVal = rounded
                }
                if (minVal == rounded) counts[i]++
            }
            return minVal
        }

        /**
         * position uses toOffset's layout. Touch slop widens the line's vertical band and the
         * paragraph width, and a null configuration means no slop. Returns -1 when the point falls
         * outside.
         */
        @JvmStatic fun lineIndexAt(paragraph: MultiParagraph, position: Long, viewConfiguration: ViewConfiguration?): Int {
            val slop = if (viewConfiguration != null) viewConfiguration.touchSlop else 0f
            val yBits = (0xffffffffL and position).toInt()
            val line = paragraph.getLineForVerticalPosition(Float.fromBits(yBits))
            // getLineForVerticalPosition always returns some line, so the point is checked against
            // that line's bounds.
            if (!(Float.fromBits(yBits) < paragraph.getLineTop(line) - slop) && !(Float.fromBits(yBits) > paragraph.getLineBottom(line) + slop)) {
                val xBits = (position shr 32).toInt()
                if (!(Float.fromBits(xBits) < -slop) && !(Float.fromBits(xBits) > paragraph.width + slop)) {
                    return line
                }
            }
            return -1
        }

        /**
         * Computes the last value a progression actually reaches. For example, start 0, end 10,
         * step 3 gives 9, and start 10, end 0, step -3 gives 1.
         */
        @JvmStatic fun progressionLastElement(start: Int, end: Int, step: Int): Int {
            if (step > 0) {
                if (start < end) {
                    val endMod = end % step
                    val endPositive = if (endMod < 0) endMod + step else endMod
                    val startMod = start % step
                    // Both remainders are normalized into 0 until step, so negative bounds give
                    // the same answer as positive ones.
                    val diff = (endPositive - (if (startMod < 0) startMod + step else startMod)) % step
                    return end - (if (diff < 0) diff + step else diff)
                }
            } else {
                // step is not positive here, so this throws only for zero.
                if (step >= 0) {
                    throw IllegalArgumentException("Step is zero.")
                }
                if (start > end) {
                    val negStep = -step
                    val startMod = start % negStep
                    val startPositive = if (startMod < 0) startMod + negStep else startMod
                    val endMod = end % negStep
                    val diff = (startPositive - (if (endMod < 0) endMod + negStep else endMod)) % negStep
                    return (if (diff < 0) diff + negStep else diff) + end
                }
            }
            // An empty progression, where start is not before end in the step's direction, returns
            // end unchanged.
            return end
        }

    }
}
