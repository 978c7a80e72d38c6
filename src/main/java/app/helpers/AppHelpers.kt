package app.helpers

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.util.LongSparseArray
import android.view.translation.TranslationResponseValue
import android.view.translation.ViewTranslationResponse
import androidx.compose.foundation.layout.FillElement
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.work.impl.WorkDatabase
import androidx.work.impl.background.systemjob.SystemJobService
import collection.AddButtonContent
import collection.AddButtonRestart
import collection.ClickAction
import collection.ClickableLabelContent
import collection.ClickableLabelRestart
import collection.CollectionCallback
import collection.CollectionEditorRestart
import collection.CollectionHeaderContent
import collection.CollectionHeaderRestart
import collection.CollectionListContent
import collection.ColorGridContent
import collection.ColorSelectorRestart
import collection.EditorAction
import collection.EditorFieldSetter
import collection.FocusRequestEffect
import collection.KeyboardDoneAction
import collection.LifecycleObserverEffect
import collection.LoadCollectionEffect
import collection.NavigationEventHandler
import components.FocusOnStartEffect
import components.HintDecoration
import components.HintedTextFieldRestart
import components.MainScreenNavContent
import components.TextFieldSync
import components.TextFieldValueChange
import app.journal.state.CollectionState
import entities.CollectionRef
import app.command.MainKey
import app.command.NavigationKey
import navigation.OnboardingKey
import navigation.OnboardingScreenRestart
import onboarding.BoldMarkupTextRestart
import app.onboarding.OnboardingViewModel
import palette.CollectionColorSet
import viewmodels.CollectionEditorViewModel
import app.journal.MainScreenViewModel
import app.journal.ReflectionViewModel
import java.io.Closeable
import java.io.IOException
import java.io.Serializable
import kotlin.math.abs
import kotlin.math.pow
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONStringer

/**
 * Only kind 14 changes hashCode and toString. Every other kind keeps the inherited behaviour.
 */
abstract class AppHelpers(@JvmField val kind: Int) {
    abstract fun onLayoutChange(direction: Int)
    abstract fun onTypefaceChanged(typeface: Typeface?, isFallback: Boolean)

    override fun hashCode(): Int = when (kind) {
        // For kind 14 the hash comes from the simple class name, so all kind-14 instances of one
        // class hash alike.
        14 -> toString().hashCode()
        else -> super.hashCode()
    }

    override fun toString(): String = when (kind) {
        // simpleName is null for anonymous classes, so kind 14 on one of them throws here.
        14 -> this::class.simpleName!!
        else -> super.toString()
    }

    companion object {
        /**
         * SQLite's changes() counts rows touched by the latest INSERT, UPDATE or DELETE on the
         * same connection. Call this on the connection that did the write, before any other write.
         * The long is narrowed to Int.
         */
        @JvmStatic fun changedRowCount(connection: H2.a_2): Int =
            connection.V("SELECT changes()").use { it.P(); it.getLong(0) }.toInt()

        /**
         * Expects hsl in the layout colorToHsl returns. c is the chroma, x the intermediate
         * component and m the offset shared by all three channels. Example: hue 120, saturation 1
         * and lightness 0.5 give c 1, x 0, m 0 and sector 2.
         */
        @JvmStatic fun hslToColor(hsl: FloatArray): Int {
            val h = hsl[0]; val s = hsl[1]; val l = hsl[2]
            val c = (1f - abs(l * 2f - 1f)) * s
            val m = l - 0.5f * c
            val x = (1f - abs(h / 60f % 2f - 1f)) * c
            val r: Int
            val g: Int
            val b: Int
            // Each 60-degree sector decides which channel gets c, which gets x and which only m.
            // Hue 360 lands in sector 6 and shares sector 5's mapping. A sector outside 0..6 gives
            // black.
            when (h.toInt() / 60) {
                0 -> { r = A5.d_2.f(c, m, 255f); g = A5.d_2.f(x, m, 255f); b = Math.round(m * 255f) }
                1 -> { r = A5.d_2.f(x, m, 255f); g = A5.d_2.f(c, m, 255f); b = Math.round(m * 255f) }
                2 -> { r = Math.round(m * 255f); g = A5.d_2.f(c, m, 255f); b = A5.d_2.f(x, m, 255f) }
                3 -> { r = Math.round(m * 255f); g = A5.d_2.f(x, m, 255f); b = A5.d_2.f(c, m, 255f) }
                4 -> { r = A5.d_2.f(x, m, 255f); g = Math.round(m * 255f); b = A5.d_2.f(c, m, 255f) }
                5, 6 -> { r = A5.d_2.f(c, m, 255f); g = Math.round(m * 255f); b = A5.d_2.f(x, m, 255f) }
                else -> { r = 0; g = 0; b = 0 }
            }
            return Color.rgb(v1.a_2.d(r), v1.a_2.d(g), v1.a_2.d(b))
        }

        @JvmStatic fun throwIllegalCharacter(ch: Char): Nothing {
            // A Char code is at most 0xFFFF, so hex has 1 to 4 digits and the substring end never
            // goes negative. Example: 'é' gives "e9", padded to "00e9".
            val hex = Integer.toHexString(ch.code)
            val padded = "0000".substring(0, 4 - hex.length) + hex
            throw IllegalArgumentException("Illegal character: $ch (0x$padded)")
        }

        @JvmStatic fun isAsciiDigit(ch: Char): Boolean = ch in '0'..'9'
        @JvmStatic fun isLatin1Supplement(ch: Char): Boolean = ch in '\u0080'..'\u00ff'
        /**
         * These are the characters index 3 of findLineBreak charges 2/3 each, and the set its
         * look-ahead checks.
         */
        @JvmStatic fun isPlainGlyph(ch: Char): Boolean =
            ch == '\r' || ch == '*' || ch == '>' || ch == ' ' || ch in '0'..'9' || ch in 'A'..'Z'

        @JvmStatic fun isPunctuationType(cp: Int): Boolean = when (Character.getType(cp)) {
            // Character types 20 to 24 are the dash, start, end, connector and other punctuation
            // categories. Types 29 and 30 are the initial and final quote categories.
            20, 21, 22, 23, 24, 29, 30 -> true
            else -> false
        }

        @JvmStatic fun isEmptyPriority(node: G5.n_2): Boolean =
            node.b().isEmpty() && (node.isEmpty() || node is G5.h_2 || node is G5.p_2 || node is G5.g_2)

        /**
         * 160 is the no-break space, which Character.isWhitespace excludes.
         */
        @JvmStatic fun isSpaceChar(cp: Int): Boolean =
            Character.isWhitespace(cp) || cp == 160

        /**
         * Types 13 and 14 are the line and paragraph separators, and 10 is the line feed, so none
         * of these count. The no-break space still does.
         */
        @JvmStatic fun isBreakingSpace(ch: Int): Boolean =
            isSpaceChar(ch) && Character.getType(ch) !in 13..14 && ch != 10

        // Picks the cheapest encodation mode for the text that follows.
        @JvmStatic fun findLineBreak(text: CharSequence, start: Int, maxEnd: Int): Int {
            // maxEnd is also used as an index into the six costs, so it must be 0..5. Index 0 is
            // the mode the code calls ascii, 1 c40, 3 x12 and 5 base256. Index 2 is cheapest for
            // lowercase letters and index 4 for characters from space to '^'. With start at or
            // past the end, nothing is scanned and maxEnd comes back as is.
            if (start >= text.length) return maxEnd
            // The mode at index maxEnd starts at zero. When that is 0, the others start at 1
            // (base256 at 1.25). Otherwise ascii starts at 1 and the rest one higher, so leaving a
            // mode other than ascii costs an extra unit.
            val weights = if (maxEnd == 0) floatArrayOf(0f, 1f, 1f, 1f, 1f, 1.25f)
            else floatArrayOf(1f, 2f, 2f, 2f, 2f, 2.25f).also { it[maxEnd] = 0f }

            var scanned = 0
            while (true) {
                // At the end of text the choice rests on the rounded-up costs alone. Ascii wins
                // whenever it ties for the minimum. Otherwise a sole winner is returned in the
                // order 5, 4, 2, 3, and any other tie falls back to 1.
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
                // Two digits share one ascii unit, so a digit adds a half. Any other character
                // first rounds the running cost up to a whole unit. Example from zero: "12a" gives
                // 0.5, then 1.0, then ceil(1.0) + 1 = 2.
                if (isAsciiDigit(char)) weights[0] += 0.5f
                else if (isLatin1Supplement(char)) weights[0] = kotlin.math.ceil(weights[0].toDouble()).toFloat() + 2f
                else weights[0] = kotlin.math.ceil(weights[0].toDouble()).toFloat() + 1f

                weights[1] += if (char == ' ' || char in '0'..'9' || char in 'A'..'Z') 0.6666667f
                else if (isLatin1Supplement(char)) 2.6666667f else 1.3333334f

                weights[2] += if (char == ' ' || char in '0'..'9' || char in 'a'..'z') 0.6666667f
                else if (isLatin1Supplement(char)) 2.6666667f else 1.3333334f

                weights[3] += if (isPlainGlyph(char)) 0.6666667f
                else if (isLatin1Supplement(char)) 4.3333335f else 3.3333333f

                weights[4] += if (char in ' '..'^') 0.75f
                else if (isLatin1Supplement(char)) 4.25f else 3.25f

                // Index 5 charges exactly one unit per character, whatever it is.
                weights[5] += 1f
                // No decision is made before four characters have been costed, unless the text
                // ends first.
                if (scanned < 4) continue

                val minInt = IntArray(6); val countBuffer = ByteArray(6)
                computeMinCost(weights, minInt, countBuffer)
                val count = countBuffer.sum()
                val ascii = minInt[0]
                val base256 = minInt[5]
                // Here ascii must beat every other mode strictly. A tie does not keep it, unlike
                // at the end of text.
                if (ascii < base256 && ascii < minInt[1] && ascii < minInt[2] && ascii < minInt[3] && ascii < minInt[4]) {
                    return 0
                }
                // Base256 cheaper than ascii ends the scan, and the method returns 5 below.
                if (base256 < ascii) break
                // At this point the minimum is shared only by ascii and base256, and that tie goes
                // to 5.
                if (countBuffer[1] + countBuffer[2] + countBuffer[3] + countBuffer[4] == 0) return 5
                if (count == 1 && countBuffer[4] > 0) return 4
                if (count == 1 && countBuffer[2] > 0) return 2
                if (count == 1 && countBuffer[3] > 0) return 3
                // C40 is taken only when it beats ascii, base256, index 4 and index 2 by more than
                // one unit. A tie between c40 and x12 is settled by looking ahead.
                val c40 = minInt[1]
                val c40Next = c40 + 1
                if (c40Next < ascii && c40Next < base256 && c40Next < minInt[4] && c40Next < minInt[2]) {
                    val x12 = minInt[3]
                    if (c40 < x12) return 1
                    if (c40 == x12) {
                        // The look-ahead starts one character past the scanned ones. The first
                        // '\r', '*' or '>' picks x12, and the first character outside isPlainGlyph
                        // picks c40. Reaching the end also picks c40.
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
            // This is reached only through the break above, when base256 undercuts ascii.
            return 5
        }

        @JvmStatic fun pairsToMap(vararg pairs: Y1.d_2): Y1.f_2 {
            val list = ArrayList<Pair<Any?, Any?>>(pairs.size)
            if (pairs.isNotEmpty()) throw NullPointerException()
            val arr = list.toTypedArray()
            return Y1.f_2(linkedMapOf(*arr))
        }

        /**
         * Parse errors surface as IOException, so callers handle a single failure type.
         */
        @JvmStatic fun parseJsonToMap(json: String): HashMap<*, *> =
            try {
                jsonObjectToMap(JSONObject(json))
            } catch (e: JSONException) {
                throw IOException(e)
            }

        @JvmStatic fun validatePriority(path: z5.d_2?, value: Any?): G5.n_2 {
            val empty = G5.i.o
            var node = Q2.J_2.f(value, empty)
            if (node is G5.k_2) {
                node = G5.h_2(node.m.toDouble(), empty)
            }
            if (!isEmptyPriority(node)) {
                throw u5.b_2(
                    V3.c_2.r(
                        StringBuilder(), if (path != null) "Path '$path'" else "Node",
                        " contains invalid priority: Must be a string, double, ServerValue, or null"
                    )
                )
            }
            return node
        }

        /**
         * Null, strings, numbers and booleans are written directly. Anything else goes through
         * writeJsonValue. Every JSONException comes out as an IOException.
         */
        @JvmStatic fun toJsonString(value: Any?): String {
            if (value == null) return "null"
            if (value is String) return JSONObject.quote(value)
            if (value is Number) {
                try {
                    // org.json rejects NaN and infinite numbers here.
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

        @JvmStatic fun writeJsonValue(value: Any?, stringer: JSONStringer) {
            if (value is Map<*, *>) {
                stringer.`object`()
                for (entry in value.entries) {
                    // Map keys must be Strings. Any other key throws ClassCastException.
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

        @JvmStatic suspend fun receiveFromChannel(channel: io.ktor.utils.io.t_2): Serializable =
            v3.k_2.M(y3.i.A(channel) as j7.d_2)

        @JvmStatic fun formatFloat(value: Float): String {
            // Handled first because toInt() turns NaN into 0 and clamps infinities.
            if (value.isNaN()) return "NaN"
            if (value.isInfinite()) return if (value < 0f) "-Infinity" else "Infinity"
            // digits is always 1, so values round to one decimal place. Example: 1.25f scales to
            // 12.5, becomes 13 and prints "1.3".
            val digits = 0.coerceAtLeast(1)
            val pow = 10.0.pow(digits).toFloat()
            val scaled = value * pow
            val truncated = scaled.toInt()
            val rounded = (if (scaled - truncated >= 0.5f) truncated + 1 else truncated) / pow
            return if (digits > 0) "$rounded" else rounded.toInt().toString()
        }

        /**
         * Converts recursively, so nested objects and arrays become HashMap and ArrayList at every
         * depth, and JSONObject.NULL becomes null.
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

        @JvmStatic fun jsonObjectToMap(json: JSONObject): HashMap<String, Any?> {
            val map = HashMap<String, Any?>(json.length())
            val keys = json.keys()
            while (keys.hasNext()) {
                val k = keys.next()
                map[k] = unwrapJson(json[k])
            }
            return map
        }

        @JvmStatic fun buildHttpRequest(call: J6.c_2, content: io.ktor.utils.io.t_2): R6.a_2 {
            val client = call.l
            val httpRequestData = R6.a_2(client)
            val request = call.d()
            httpRequestData.m = J6.g_2(httpRequestData, request)
            val response = call.e()
            httpRequestData.n = R6.b_2(httpRequestData, content, response)
            return httpRequestData
        }

        /**
         * changed1 bits select defaults. Bit 4 takes textColor and bit 8 takes bgColor from the
         * theme. Bit 0x10 makes horizontalPadding 0.5f, and bit 0x20 uses the V0.t_2.s style. A
         * value passed for a defaulted parameter is ignored, so a call with changed1 48 gets
         * padding 0.5f even when it passes 0f.
         */
        @JvmStatic
        fun ClickableLabel(
            modifier: h0.p_2, text: String, textColor: Long, bgColor: Long,
            horizontalPadding: Float, labelStyle: V0.t_2?, onClick: () -> Unit,
            composer: V.p_2, changed: Int, changed1: Int
        ) {
            var textColor = textColor
            var bgColor = bgColor
            var horizontalPadding = horizontalPadding
            composer.V(-1319731363)
            var dirty = if ((changed and 6) == 0) (if (composer.g(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.g(text)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if ((changed1 and 4) == 0 && composer.f(textColor)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if ((changed1 and 8) == 0 && composer.f(bgColor)) 2048 else 1024)
            }
            val paddingDefault = changed1 and 0x10
            // A defaulted parameter is flagged in dirty as unchanged, so it never forces this
            // function to run again.
            if (paddingDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.d(horizontalPadding)) 16384 else 8192)
            }
            val styleDefault = changed1 and 0x20
            var style = labelStyle
            if (styleDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.g(labelStyle)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.i(onClick)) 1048576 else 524288)
            }
            if ((0x92493 and dirty) == 599186 && composer.x()) {
                composer.N()
            } else {
                composer.P()
                // On this path defaults are not recomputed. The values already held are kept, and
                // only their dirty bits are cleared.
                if ((changed and 1) != 0 && !composer.w()) {
                    composer.N()
                    if ((changed1 and 4) != 0) {
                        dirty = dirty and 0x380.inv()
                    }
                    dirty = if ((changed1 and 8) != 0) dirty and 0x1c00.inv() else dirty
                } else {
                    if ((changed1 and 4) != 0) {
                        textColor = (composer.k(S.A_2.a) as S.y_2).o
                        dirty = dirty and 0x380.inv()
                    }
                    if ((changed1 and 8) != 0) {
                        bgColor = (composer.k(S.A_2.a) as S.y_2).h
                        dirty = dirty and 0x1c00.inv()
                    }
                    horizontalPadding = if (paddingDefault != 0) 0.5f else horizontalPadding
                    style = if (styleDefault != 0) V0.t_2.s else style
                }
                composer.q()
                S.F2_2.a(
                    androidx.compose.foundation.layout.a_2.o(
                        h0.a_2.a(modifier.c(androidx.compose.foundation.layout.c_2.a), ClickAction(2, onClick)),
                        0f, 0f, 0f, 10f, 7
                    ),
                    (composer.k(S.d2_2.a) as S.c2_2).c, bgColor, 0L, 0f, 0f,
                    U4.b_2.a(horizontalPadding, o0.q_2.b(0.07f, (composer.k(S.A_2.a) as S.y_2).o)),
                    d0.e_2.e(-1148570782, ClickableLabelContent(style, text, textColor, 0), composer),
                    composer, ((dirty shr 3) and 0x380) or 0xc00000, 56
                )
            }
            val scope = composer.r()
            if (scope != null) {
                // The restart captures the resolved values together with the caller's changed and
                // changed1 flags, not dirty.
                scope.d = ClickableLabelRestart(
                    modifier, text, textColor, bgColor, horizontalPadding, style, onClick, changed, changed1
                )
            }
        }

        @JvmStatic
        fun HintedTextField(
            modifier: h0.p_2?, value: String, onValueChange: B7.b_2,
            singleLine: Boolean, hintText: String, textStyle: R0.M_2?,
            composer: V.p_2, changed: Int
        ) {
            composer.V(-1707353657)
            val dirty = changed or (if (composer.g(value)) 32 else 16) or (if (composer.i(onValueChange)) 256 else 128) or
                0xc00 or (if (composer.g(hintText)) 16384 else 8192) or 0x10000 or
                (if (composer.h(false)) 1048576 else 524288)
            // requestFocus starts as singleLine. The default path below forces it to true and
            // replaces textStyle with the theme style, so singleLine and textStyle survive only on
            // the other path.
            var requestFocus = singleLine
            var style = textStyle
            if ((0x92493 and dirty) == 599186 && composer.x()) {
                composer.N()
            } else {
                composer.P()
                val flags: Int
                if ((changed and 1) != 0 && !composer.w()) {
                    composer.N()
                    flags = dirty and 0x70000.inv()
                } else {
                    style = (composer.k(S.m3_2.a) as S.l3_2).k
                    flags = dirty and 0x70000.inv()
                    requestFocus = true
                }
                composer.q()
                composer.T(-908797102)
                var fieldHolder = composer.H()
                val empty = V.k_2.a
                // The field state is created once, with the range (value.length, value.length), or
                // R0.L_2.b for an empty value. Later changes to value reach it only through
                // TextFieldSync.
                if (fieldHolder === empty) {
                    fieldHolder = V.b_2.u(
                        W0.x_2(value, if (value.length == 0) R0.L_2.b else F3.x_2.f(value.length, value.length), 4)
                    )
                    composer.e0(fieldHolder)
                }
                val fieldState = fieldHolder as V.Z_2
                composer.p(false)
                composer.T(-908787528)
                var focusHolder = composer.H()
                if (focusHolder === empty) {
                    focusHolder = m0.m_2()
                    composer.e0(focusHolder)
                }
                val focusRequester = focusHolder as m0.m_2
                composer.p(false)
                composer.T(-908785739)
                var focusEffect = composer.H()
                // Created once, so the start-time focus request uses the requestFocus from the
                // first composition only.
                if (focusEffect === empty) {
                    focusEffect = FocusOnStartEffect(requestFocus, focusRequester, null)
                    composer.e0(focusEffect)
                }
                val onStart = focusEffect as B7.d_2
                composer.p(false)
                V.b_2.f(onStart, composer, Unit)
                val current = W0.x_2.b(fieldState.value as W0.x_2, value)
                composer.T(-908781060)
                val currentChanged = composer.g(current)
                var syncHolder = composer.H()
                // Rebuilt whenever the merged field value changes, so the sync step always sees
                // the latest one.
                if (currentChanged || syncHolder === empty) {
                    syncHolder = TextFieldSync(current, fieldState, 0)
                    composer.e0(syncHolder)
                }
                @Suppress("UNCHECKED_CAST")
                val sync = syncHolder as () -> Unit
                composer.p(false)
                V.b_2.i(sync, composer)
                composer.T(-908773180)
                // True when the dirty bits of value report a change. lastText is then reset to the
                // new value.
                val valueChanged = (flags and 0x70) == 32
                var textHolder = composer.H()
                if (valueChanged || textHolder === empty) {
                    textHolder = V.b_2.u(value)
                    composer.e0(textHolder)
                }
                val lastText = textHolder as V.Z_2
                composer.p(false)
                val fieldModifier = androidx.compose.ui.focus.a_2.a(h0.m_2.a, focusRequester)
                val colors = S.A_2.a
                val fieldStyle = R0.M_2.a(
                    style, (composer.k(colors) as S.y_2).o, 0L, null, null, 0L, 0L, null, null, 0, 16777214
                )
                composer.T(-908764409)
                val cursorColor = (composer.k(colors) as S.y_2).o
                composer.p(false)
                val cursorBrush = o0.K_2(cursorColor)
                composer.T(-908760816)
                // Rebuilt when lastText or onValueChange changes, so edits always report through
                // the current callback.
                val changeChanged = composer.g(lastText) or ((flags and 0x380) == 256)
                var changeHolder = composer.H()
                if (changeChanged || changeHolder === empty) {
                    changeHolder = TextFieldValueChange(onValueChange, fieldState, lastText, 0)
                    composer.e0(changeHolder)
                }
                val onChange = changeHolder as B7.b_2
                composer.p(false)
                K.n_2.a(
                    current, onChange, fieldModifier, false, fieldStyle, null, null, false, 0, 0, null, null, null,
                    cursorBrush,
                    d0.e_2.e(313856388, HintDecoration(modifier, value, hintText, style, 0), composer),
                    composer, 0, 16344
                )
            }
            val scope = composer.r()
            if (scope != null) {
                // The restart passes the resolved requestFocus and style, not the original
                // singleLine and textStyle.
                scope.d = HintedTextFieldRestart(modifier, value, onValueChange, requestFocus, hintText, style, changed)
            }
        }

        /**
         * Shows the collection list until uiState.collection is loaded, then the editor form.
         * Unless state is reused, the view model comes from the current ViewModelStoreOwner, and
         * this throws when there is none.
         */
        @JvmStatic
        fun CollectionEditorScreen(
            state: CollectionEditorViewModel?, navToAddPrompt: B7.b_2, navBack: () -> Unit,
            viewModelKey: String?, useViewModel: Boolean, composer: V.p_2, changed: Int
        ) {
            composer.V(-1946851989)
            val dirty = changed or 2 or (if (composer.i(navToAddPrompt)) 32 else 16) or
                (if (composer.g(viewModelKey)) 2048 else 1024) or (if (composer.h(useViewModel)) 16384 else 8192)
            var viewModel = state
            if ((dirty and 0x2413) == 9234 && composer.x()) {
                composer.N()
            } else {
                composer.P()
                val flags: Int
                val vm: CollectionEditorViewModel
                if ((changed and 1) != 0 && !composer.w()) {
                    composer.N()
                    flags = dirty and 0xe.inv()
                    // This path requires a non-null state. A null throws here.
                    vm = state!!
                } else {
                    composer.U(1890788296)
                    val owner = o2.b_2.a(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory = U3.a_2.z(owner, composer)
                    composer.U(1729797275)
                    // Owners that supply default creation extras hand them over. Any other owner
                    // gets n2.a_2.b.
                    val extras: n2.b_2 = if (owner is androidx.lifecycle.i) {
                        owner.defaultViewModelCreationExtras
                    } else {
                        n2.a_2.b
                    }
                    val created = m5.u0_2.F(CollectionEditorViewModel::class.java, owner, factory, extras, composer)
                    composer.p(false)
                    composer.p(false)
                    vm = created as CollectionEditorViewModel
                    flags = dirty and 0xe.inv()
                }
                viewModel = vm
                composer.q()
                val uiState: CollectionState = vm.currentState()
                val lifecycleOwner = composer.k(LocalLifecycleOwner) as androidx.lifecycle.t_2
                val lifecycle = lifecycleOwner.lifecycle
                composer.T(544627143)
                val observerChanged = composer.i(lifecycleOwner) or composer.i(vm)
                var observerHolder = composer.H()
                val empty = V.k_2.a
                if (observerChanged || observerHolder === empty) {
                    observerHolder = LifecycleObserverEffect(lifecycleOwner, vm, null)
                    composer.e0(observerHolder)
                }
                val observer = observerHolder as B7.d_2
                composer.p(false)
                V.b_2.f(observer, composer, lifecycle)
                val collection = uiState.collection
                val isEditing = uiState.isEditing
                // Back presses go to EditorAction 0 only while a collection is loaded or being
                // edited.
                val backEnabled = collection != null || isEditing
                composer.T(544641244)
                val backChanged = composer.i(vm)
                var backHolder = composer.H()
                if (backChanged || backHolder === empty) {
                    backHolder = EditorAction(vm, 0)
                    composer.e0(backHolder)
                }
                @Suppress("UNCHECKED_CAST")
                val onBack = backHolder as () -> Unit
                composer.p(false)
                x3.b_2.a(backEnabled, onBack, composer, 0, 0)
                val rectangle = o0.E_2.a
                val loaded = uiState.collection
                if (loaded == null) {
                    composer.T(-295834006)
                    composer.T(544646304)
                    // The load effect restarts when viewModelKey or vm changes, so switching keys
                    // reloads.
                    val loadChanged = ((flags and 0x1c00) == 2048) or composer.i(vm)
                    var loadHolder = composer.H()
                    if (loadChanged || loadHolder === empty) {
                        loadHolder = LoadCollectionEffect(vm, viewModelKey, null)
                        composer.e0(loadHolder)
                    }
                    val load = loadHolder as B7.d_2
                    composer.p(false)
                    V.b_2.f(load, composer, true)
                    val background = androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.c_2.a, (composer.k(S.A_2.a) as S.y_2).n, rectangle
                    )
                    composer.T(544654349)
                    // The list content is rebuilt when vm, uiState, useViewModel or navToAddPrompt
                    // change.
                    val listChanged = composer.i(vm) or composer.i(uiState) or ((0xe000 and flags) == 16384) or
                        ((flags and 0x70) == 32)
                    var listHolder = composer.H()
                    if (listChanged || listHolder === empty) {
                        listHolder = CollectionListContent(uiState, vm, useViewModel, navToAddPrompt)
                        composer.e0(listHolder)
                    }
                    val listContent = listHolder as B7.b_2
                    composer.p(false)
                    Z2.f_2.g(background, null, null, null, null, null, false, null, listContent, composer, 0, 510)
                    composer.p(false)
                } else {
                    composer.T(-294406270)
                    val modifierCompanion = h0.m_2.a
                    val fillMaxSize: FillElement = androidx.compose.foundation.layout.c_2.a
                    val background = androidx.compose.foundation.a_2.b(fillMaxSize, S.W1_2.i(composer).n, rectangle)
                    val arrangement = C.j_2.b
                    val alignment = h0.c_2.x
                    val columnPolicy = C.u_2.a(arrangement, alignment, composer, 0)
                    val columnHash = composer.P
                    val columnLocals = composer.m()
                    val columnModifier = h0.a_2.c(composer, background)
                    val constructor = G0.h_2.b
                    composer.X()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.h0()
                    }
                    val setMeasurePolicy = G0.h_2.e
                    V.b_2.z(setMeasurePolicy, composer, columnPolicy)
                    val setLocals = G0.h_2.d
                    V.b_2.z(setLocals, composer, columnLocals)
                    val setHash = G0.h_2.f
                    if (composer.O || composer.H() != columnHash) {
                        e5.j_2.q(columnHash, composer, columnHash, setHash)
                    }
                    val setModifier = G0.h_2.c
                    V.b_2.z(setModifier, composer, columnModifier)
                    composer.T(-172421727)
                    var focusHolder = composer.H()
                    // One focus requester serves the form. It is attached to the name field when
                    // creating and to the description when editing, and FocusRequestEffect focuses
                    // whichever field holds it.
                    if (focusHolder === empty) {
                        focusHolder = m0.m_2()
                        composer.e0(focusHolder)
                    }
                    val focusRequester = focusHolder as m0.m_2
                    composer.p(false)
                    val focusManager = composer.k(H0.v0_2.i) as m0.i
                    composer.T(-172417599)
                    var focusEffectHolder = composer.H()
                    if (focusEffectHolder === empty) {
                        focusEffectHolder = FocusRequestEffect(focusRequester, null)
                        composer.e0(focusEffectHolder)
                    }
                    val focusEffect = focusEffectHolder as B7.d_2
                    composer.p(false)
                    V.b_2.f(focusEffect, composer, true)
                    val innerPolicy = C.u_2.a(arrangement, alignment, composer, 0)
                    val innerHash = composer.P
                    val innerLocals = composer.m()
                    val innerModifier = h0.a_2.c(composer, modifierCompanion)
                    composer.X()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.h0()
                    }
                    V.b_2.z(setMeasurePolicy, composer, innerPolicy)
                    V.b_2.z(setLocals, composer, innerLocals)
                    if (composer.O || composer.H() != innerHash) {
                        e5.j_2.q(innerHash, composer, innerHash, setHash)
                    }
                    V.b_2.z(setModifier, composer, innerModifier)
                    // The name is entered only while creating. In edit mode it appears as a title
                    // and cannot change, as the text above the field says.
                    if (!isEditing) {
                        composer.T(-2130475976)
                        y3.i.a(null, "Choose carefully, you can't change collection name.", 0L, composer, 48, 5)
                        val nameModifier = androidx.compose.ui.focus.a_2.a(
                            androidx.compose.foundation.layout.a_2.o(
                                androidx.compose.foundation.layout.a_2.m(modifierCompanion, 10f, 0f, 2),
                                0f, 5f, 0f, 15f, 5
                            ).c(fillMaxSize),
                            focusRequester
                        )
                        composer.T(1593865222)
                        val doneChanged = composer.i(focusManager)
                        var doneHolder = composer.H()
                        if (doneChanged || doneHolder === empty) {
                            doneHolder = KeyboardDoneAction(focusManager, 4)
                            composer.e0(doneHolder)
                        }
                        val onDone = doneHolder as B7.b_2
                        composer.p(false)
                        val keyboardActions = K.b0_2(onDone, onDone, onDone, onDone, onDone, onDone)
                        composer.T(1593860234)
                        val nameChanged = composer.i(vm)
                        var nameHolder = composer.H()
                        if (nameChanged || nameHolder === empty) {
                            nameHolder = EditorFieldSetter(vm, 3)
                            composer.e0(nameHolder)
                        }
                        val onNameChange = nameHolder as B7.b_2
                        composer.p(false)
                        U4.b_2.b(
                            nameModifier, null, loaded.name, false, loaded.color, onNameChange, 0, " Collection Name",
                            null, null, keyboardActions, false, false, composer, 12582912, 4938
                        )
                        composer.p(false)
                    } else {
                        composer.T(-2129584354)
                        val titleModifier = androidx.compose.foundation.layout.a_2.o(modifierCompanion, 0f, 5f, 0f, 10f, 5)
                        val iconSize = 30.5f
                        composer.T(1593876453)
                        val cancelChanged = composer.i(vm)
                        var cancelHolder = composer.H()
                        if (cancelChanged || cancelHolder === empty) {
                            cancelHolder = EditorAction(vm, 2)
                            composer.e0(cancelHolder)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val onCancel = cancelHolder as () -> Unit
                        composer.p(false)
                        composer.T(1593880647)
                        val promptChanged = ((flags and 0x70) == 32) or composer.i(uiState)
                        var promptHolder = composer.H()
                        if (promptChanged || promptHolder === empty) {
                            promptHolder = CollectionCallback(navToAddPrompt, uiState, 3)
                            composer.e0(promptHolder)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val onAddPrompt = promptHolder as () -> Unit
                        composer.p(false)
                        val icon: Int? = 2131165305
                        I7.q_2.b(
                            titleModifier, onCancel, onAddPrompt, loaded.name, 0, icon, iconSize, null, null, composer,
                            1572870, 912
                        )
                        composer.p(false)
                    }
                    val error = uiState.errorMessage
                    // When errorMessage is set, it takes the description slot in the error colour.
                    // Otherwise a fixed placeholder line is shown.
                    val description = error ?: "One line description about collection."
                    val descriptionColor: Long
                    if (error != null) {
                        composer.T(1593896552)
                        descriptionColor = S.W1_2.i(composer).w
                    } else {
                        composer.T(1593898157)
                        descriptionColor = o0.q_2.b(0.6f, S.W1_2.i(composer).o)
                    }
                    composer.p(false)
                    y3.i.a(null, description, descriptionColor, composer, 0, 1)
                    val horizontalPadding = 10f
                    val paddedRow = androidx.compose.foundation.layout.a_2.m(modifierCompanion, horizontalPadding, 0f, 2)
                    val bottomPadding = 15f
                    // The focus requester is attached here only when editing. When creating, it
                    // already sits on the name field.
                    val descriptionModifier = androidx.compose.foundation.layout.a_2.o(
                        paddedRow, 0f, 0f, 0f, bottomPadding, 7
                    ).c(fillMaxSize).c(
                        if (isEditing) androidx.compose.ui.focus.a_2.a(modifierCompanion, focusRequester)
                        else modifierCompanion
                    )
                    composer.T(1593918654)
                    val descriptionDoneChanged = composer.i(focusManager)
                    var descriptionDoneHolder = composer.H()
                    if (descriptionDoneChanged || descriptionDoneHolder === empty) {
                        descriptionDoneHolder = KeyboardDoneAction(focusManager, 2)
                        composer.e0(descriptionDoneHolder)
                    }
                    val onDescriptionDone = descriptionDoneHolder as B7.b_2
                    composer.p(false)
                    val descriptionActions = K.b0_2(
                        onDescriptionDone, onDescriptionDone, onDescriptionDone,
                        onDescriptionDone, onDescriptionDone, onDescriptionDone
                    )
                    composer.T(1593913810)
                    val descriptionChanged = composer.i(vm)
                    var descriptionHolder = composer.H()
                    if (descriptionChanged || descriptionHolder === empty) {
                        descriptionHolder = EditorFieldSetter(vm, 0)
                        composer.e0(descriptionHolder)
                    }
                    val onDescriptionChange = descriptionHolder as B7.b_2
                    composer.p(false)
                    U4.b_2.b(
                        descriptionModifier, null, loaded.description, false, loaded.color, onDescriptionChange, 0,
                        " Description", null, null, descriptionActions, false, false, composer, 12582912, 4938
                    )
                    y3.i.a(null, "Text you see under prompt. You can leave it empty.", 0L, composer, 48, 5)
                    val hintModifier = androidx.compose.foundation.layout.a_2.o(
                        androidx.compose.foundation.layout.a_2.m(modifierCompanion, horizontalPadding, 0f, 2),
                        0f, 0f, 0f, bottomPadding, 7
                    ).c(fillMaxSize)
                    // A missing hint is edited as an empty string.
                    val hint = loaded.hint ?: ""
                    composer.T(1593942732)
                    val hintDoneChanged = composer.i(focusManager)
                    var hintDoneHolder = composer.H()
                    if (hintDoneChanged || hintDoneHolder === empty) {
                        hintDoneHolder = KeyboardDoneAction(focusManager, 3)
                        composer.e0(hintDoneHolder)
                    }
                    val onHintDone = hintDoneHolder as B7.b_2
                    composer.p(false)
                    val hintActions = K.b0_2(onHintDone, onHintDone, onHintDone, onHintDone, onHintDone, onHintDone)
                    composer.T(1593938347)
                    val hintChanged = composer.i(vm)
                    var hintHolder = composer.H()
                    if (hintChanged || hintHolder === empty) {
                        hintHolder = EditorFieldSetter(vm, 1)
                        composer.e0(hintHolder)
                    }
                    val onHintChange = hintHolder as B7.b_2
                    composer.p(false)
                    U4.b_2.b(
                        hintModifier, null, hint, false, loaded.color, onHintChange, 0, " Hint", null, null,
                        hintActions, false, false, composer, 12582918, 4938
                    )
                    y3.i.a(null, "Select the color for collection", 0L, composer, 48, 5)
                    composer.T(1593951562)
                    val colorChanged = composer.i(vm)
                    var colorHolder = composer.H()
                    if (colorChanged || colorHolder === empty) {
                        colorHolder = EditorFieldSetter(vm, 2)
                        composer.e0(colorHolder)
                    }
                    val onColorSelect = colorHolder as B7.b_2
                    composer.p(false)
                    // Shifting by 6 moves the dirty bits of useViewModel into ColorSelector's
                    // third parameter slot.
                    ColorSelector(onColorSelect, uiState.colors, useViewModel, composer, (flags shr 6) and 0x380)
                    C.c_2.a(composer, C.x_2.a(modifierCompanion, 1f))
                    val buttonsModifier = C.c_2.d(modifierCompanion)
                    val buttonsPolicy = C.u_2.a(arrangement, alignment, composer, 0)
                    val buttonsHash = composer.P
                    val buttonsLocals = composer.m()
                    val buttonsMaterialized = h0.a_2.c(composer, buttonsModifier)
                    composer.X()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.h0()
                    }
                    V.b_2.z(setMeasurePolicy, composer, buttonsPolicy)
                    V.b_2.z(setLocals, composer, buttonsLocals)
                    if (composer.O || composer.H() != buttonsHash) {
                        e5.j_2.q(buttonsHash, composer, buttonsHash, setHash)
                    }
                    V.b_2.z(setModifier, composer, buttonsMaterialized)
                    val saveText = if (isEditing) "Update Collection" else "Create Collection"
                    val saveModifier = androidx.compose.foundation.layout.a_2.m(modifierCompanion, horizontalPadding, 0f, 2)
                    val saveTextColor = S.W1_2.i(composer).n
                    val saveColor = S.W1_2.i(composer).a
                    composer.T(-356252686)
                    val saveChanged = composer.i(uiState) or composer.i(vm)
                    var saveHolder = composer.H()
                    if (saveChanged || saveHolder === empty) {
                        saveHolder = CollectionCallback(uiState, vm, 2)
                        composer.e0(saveHolder)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onSave = saveHolder as () -> Unit
                    composer.p(false)
                    // changed1 48 defaults both padding and style, so this button gets padding
                    // 0.5f, not the 0f passed.
                    ClickableLabel(saveModifier, saveText, saveTextColor, saveColor, 0f, null, onSave, composer, 6, 48)
                    composer.T(-356247005)
                    if (isEditing) {
                        // While confirmDelete is set, the label reads "Are You Sure?" with other
                        // colours and a fifth argument of 0. Otherwise the label names the
                        // collection.
                        val confirmDelete = uiState.confirmDelete
                        val deleteText = if (confirmDelete) "Are You Sure?" else e5.j_2.s("Delete ", loaded.name)
                        val deleteModifier = androidx.compose.foundation.layout.a_2.m(
                            modifierCompanion, horizontalPadding, 0f, 2
                        )
                        val deleteColor: Long
                        if (confirmDelete) {
                            composer.T(-356232921)
                            deleteColor = S.W1_2.i(composer).w
                        } else {
                            composer.T(-356231724)
                            deleteColor = S.W1_2.i(composer).h
                        }
                        composer.p(false)
                        val deleteTextColor: Long
                        if (confirmDelete) {
                            composer.T(-356228276)
                            deleteTextColor = S.W1_2.i(composer).n
                        } else {
                            composer.T(-356226930)
                            deleteTextColor = S.W1_2.i(composer).o
                        }
                        composer.p(false)
                        val deleteBorder = if (confirmDelete) 0f else 0.5f
                        composer.T(-356236955)
                        val deleteChanged = composer.i(vm)
                        var deleteHolder = composer.H()
                        if (deleteChanged || deleteHolder === empty) {
                            deleteHolder = EditorAction(vm, 1)
                            composer.e0(deleteHolder)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val onDelete = deleteHolder as () -> Unit
                        composer.p(false)
                        // changed1 32 defaults only the style, so deleteBorder is used as passed.
                        ClickableLabel(
                            deleteModifier, deleteText, deleteTextColor, deleteColor, deleteBorder, null, onDelete,
                            composer, 6, 32
                        )
                    }
                    composer.p(false)
                    // These three p(true) calls close the nodes begun by the three composer.X()
                    // calls above, innermost first, so their order must match.
                    composer.p(true)
                    composer.p(true)
                    composer.p(true)
                    composer.p(false)
                }
            }
            val scope = composer.r()
            if (scope != null) {
                // viewModel holds the resolved vm, so a restart reuses it through the state
                // parameter.
                scope.d = CollectionEditorRestart(viewModel, navToAddPrompt, navBack, viewModelKey, useViewModel, changed, 0)
            }
        }

        @JvmStatic
        fun CollectionHeader(
            modifier: h0.p_2?, entry: CollectionRef?, onAddClick: B7.b_2,
            showHideClick: () -> Unit, editCollectionClick: () -> Unit, borderColor: Long,
            composer: V.p_2, changed: Int
        ) {
            composer.V(-724455951)
            val dirty = changed or 6 or (if (composer.g(entry)) 32 else 16) or (if (composer.i(onAddClick)) 256 else 128) or
                (if (composer.i(showHideClick)) 2048 else 1024) or
                (if (composer.i(editCollectionClick)) 16384 else 8192) or (if (composer.f(borderColor)) 131072 else 65536)
            val currentModifier: h0.p_2?
            if ((0x12493 and dirty) == 74898 && composer.x()) {
                composer.N()
                currentModifier = modifier
            } else {
                val modifierCompanion = h0.m_2.a
                val fill: FillElement = androidx.compose.foundation.layout.c_2.a
                val padding = 10f
                val padded = androidx.compose.foundation.layout.a_2.o(fill, padding, 0f, padding, 15f, 2)
                val border = U4.b_2.a(0.6f, o0.q_2.b(0.04f, (composer.k(S.A_2.a) as S.y_2).q))
                S.F2_2.a(
                    padded, (composer.k(S.d2_2.a) as S.c2_2).d, borderColor, 0L, 0f, 0f, border,
                    d0.e_2.e(
                        -1239888052,
                        CollectionHeaderContent(entry, showHideClick, editCollectionClick, onAddClick, 0),
                        composer
                    ),
                    composer, ((dirty shr 9) and 0x380) or 0xc00000, 56
                )
                // Once composed, the restart receives h0.m_2.a rather than the caller's modifier.
                currentModifier = modifierCompanion
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = CollectionHeaderRestart(
                    currentModifier, entry, onAddClick, showHideClick, editCollectionClick, borderColor, changed
                )
            }
        }

        /**
         * first goes in the high 32 bits and second in the low 32 bits. Masking second stops its
         * sign extension from overwriting the high half. Example: 1f and -1f give
         * 0x3F800000BF800000.
         */
        @JvmStatic fun packFloats(first: Float, second: Float): Long {
            val high = first.toRawBits().toLong()
            return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        @JvmStatic
        fun RenderBoldMarkup(
            text: String, modifier: h0.p_2?, labelStyle: R0.M_2?,
            textColor: Long, composer: V.p_2, changed: Int
        ) {
            composer.V(-1981595225)
            val dirty = changed or (if (composer.g(text)) 4 else 2) or (if (composer.g(modifier)) 32 else 16) or
                (if (composer.g(labelStyle)) 256 else 128) or (if (composer.f(textColor)) 2048 else 1024)
            if ((dirty and 0x493) == 1170 && composer.x()) {
                composer.N()
            } else {
                composer.P()
                if ((changed and 1) != 0 && !composer.w()) {
                    composer.N()
                }
                composer.q()
                // Each *...* span with at least one character other than an asterisk inside
                // becomes bold without its asterisks. A lone '*' or "**" stays as typed. Example:
                // "Tap *Save* now" yields "Tap ", then bold "Save", then " now".
                val pattern = Regex("(\\*[^*]+\\*)")
                val builder = R0.d_2()
                var lastIndex = 0
                for (match in pattern.findAll(text)) {
                    builder.b(text.substring(lastIndex, match.range.first))
                    val boldText = match.value.let { v ->
                        if (v.length >= 2 && v.startsWith("*") && v.endsWith("*")) v.substring(1, v.length - 1) else v
                    }
                    val mark = builder.d(
                        R0.E_2(0L, 0L, V0.t_2.t, null, null, null, null, 0L, null, null, null, 0L, null, null, 65531)
                    )
                    // The style is closed in finally, so a failed append cannot leave it open over
                    // the rest of the text.
                    try {
                        builder.b(boldText)
                    } finally {
                        builder.c(mark)
                    }
                    lastIndex = match.range.last + 1
                }
                // Text after the last match, or the whole string when nothing matched, is appended
                // unstyled.
                if (lastIndex < text.length) builder.b(text.substring(lastIndex))
                S.L2_2.c(
                    builder.e(), modifier, textColor, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, labelStyle, composer,
                    (dirty and 0x70) or ((dirty shr 3) and 0x380), (dirty shl 15) and 0x1c00000, 131064
                )
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = BoldMarkupTextRestart(text, modifier, labelStyle, textColor, changed)
            }
        }

        @JvmStatic
        fun OnboardingScreen(
            mainScreenViewModel: MainScreenViewModel, onboardingViewModel: OnboardingViewModel,
            sessionViewModel: ReflectionViewModel?, useSessionViewModel: Boolean, composer: V.p_2, changed: Int
        ) {
            composer.V(-398926223)
            if (((changed or (if (composer.i(mainScreenViewModel)) 4 else 2) or
                    (if (composer.i(onboardingViewModel)) 32 else 16) or (if (composer.i(sessionViewModel)) 256 else 128) or
                    (if (composer.h(useSessionViewModel)) 2048 else 1024)) and 0x493) == 1170 && composer.x()
            ) {
                composer.N()
            } else {
                val events = V.b_2.m(onboardingViewModel.textState, composer)
                // Comparing with true also treats a null value as not selected, which starts on
                // OnboardingKey.
                val startKey: NavigationKey = if (V.b_2.m(onboardingViewModel.selectedState, composer).value == true) {
                    MainKey(false)
                } else {
                    OnboardingKey.instance
                }
                composer.U(-774510766)
                val backStack = v3.h_2.D(startKey)
                composer.U(-1335795708)
                val navigator = F3.x_2.H(arrayOf<Any?>(), null, G.c_2(backStack, 1), composer, 8, 6) as H6.p_2
                composer.p(false)
                composer.p(false)
                v3.k_2.k(0, navigator, composer, false)
                val event = events.value
                composer.T(628116210)
                // Rebuilt when either events or navigator changes, so events always reach the
                // current navigator.
                val handlerChanged = composer.g(events) or composer.g(navigator)
                var handlerHolder = composer.H()
                if (handlerChanged || handlerHolder === V.k_2.a) {
                    handlerHolder = NavigationEventHandler(events, navigator, 6)
                    composer.e0(handlerHolder)
                }
                val onEvent = handlerHolder as B7.b_2
                composer.p(false)
                I7.q_2.d(event, null, onEvent, composer, 0)
                val background = androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.c_2.b, (composer.k(S.A_2.a) as S.y_2).n, o0.E_2.a
                )
                S.F2_2.a(
                    C.j0_2.a(C.j0_2.a(background, C.b_2.e(composer).f), C.b_2.e(composer).e),
                    null, 0L, 0L, 0f, 0f, null,
                    d0.e_2.e(
                        -1984362506,
                        MainScreenNavContent(navigator, mainScreenViewModel, sessionViewModel, onboardingViewModel, useSessionViewModel),
                        composer
                    ),
                    composer, 12582912, 126
                )
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = OnboardingScreenRestart(
                    mainScreenViewModel, onboardingViewModel, sessionViewModel, useSessionViewModel, changed
                )
            }
        }

        @JvmStatic
        fun AddButton(modifier: h0.p_2?, onAddClick: B7.b_2, borderColor: Long, composer: V.p_2, changed: Int) {
            composer.V(-569483694)
            val dirty = changed or 6 or (if (composer.i(onAddClick)) 32 else 16) or (if (composer.f(borderColor)) 256 else 128)
            val currentModifier: h0.p_2?
            if ((dirty and 0x93) == 146 && composer.x()) {
                composer.N()
                currentModifier = modifier
            } else {
                currentModifier = h0.m_2.a
                val fill: FillElement = androidx.compose.foundation.layout.c_2.a
                val padding = 10f
                val padded = androidx.compose.foundation.layout.a_2.o(fill, padding, 0f, padding, 15f, 2)
                val border = U4.b_2.a(0.6f, o0.q_2.b(0.04f, (composer.k(S.A_2.a) as S.y_2).o))
                S.F2_2.a(
                    padded, (composer.k(S.d2_2.a) as S.c2_2).d, borderColor, 0L, 0f, 0f, border,
                    d0.e_2.e(1639138925, AddButtonContent(onAddClick, 0), composer),
                    composer, (dirty and 0x380) or 0xc00000, 56
                )
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = AddButtonRestart(currentModifier, onAddClick, borderColor, changed)
            }
        }

        @JvmStatic
        fun ColorSelector(
            onSelect: B7.b_2, currentColors: CollectionColorSet?, enabled: Boolean,
            composer: V.p_2, changed: Int
        ) {
            composer.V(456524426)
            var dirty = if ((changed and 6) == 0) (if (composer.i(onSelect)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.g(currentColors)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.h(enabled)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && composer.x()) {
                composer.N()
            } else {
                val colorScheme = S.A_2.a
                val background = (composer.k(colorScheme) as S.y_2).n
                val foreground = o0.q_2.b(0.8f, (composer.k(colorScheme) as S.y_2).o)
                val spacing = 15f
                val padded = androidx.compose.foundation.layout.a_2.o(h0.m_2.a, 0f, 0f, 0f, spacing, 7)
                val contentPadding = androidx.compose.foundation.layout.a_2.a(2f, 10f)
                val arrangement = C.j_2.g(spacing)
                val alignment = h0.c_2.v
                composer.T(-1294973896)
                // The grid content is rebuilt when enabled, onSelect or currentColors change, or
                // when either derived theme colour changes.
                val contentChanged = ((dirty and 0x380) == 256) or ((dirty and 0xe) == 4) or ((dirty and 0x70) == 32) or
                    composer.f(background) or composer.f(foreground)
                var contentHolder = composer.H()
                if (contentChanged || contentHolder === V.k_2.a) {
                    val grid = ColorGridContent(enabled, currentColors, background, foreground, onSelect)
                    composer.e0(grid)
                    contentHolder = grid
                }
                val content = contentHolder as B7.b_2
                composer.p(false)
                Z2.f_2.h(padded, null, contentPadding, arrangement, alignment, null, false, null, content, composer, 221574, 458)
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = ColorSelectorRestart(onSelect, currentColors, enabled, changed)
            }
        }

        @JvmStatic
        fun GlanceText(
            text: String?, glanceModifier: X1.j_2?, style: h2.g_2?, maxLines: Int,
            composer: V.p_2, changed: Int
        ) {
            var lines = maxLines
            composer.V(-192911377)
            val modifier: X1.j_2?
            if ((((if (composer.g(text)) 4 else 2) or changed or 0x30 or (if (composer.g(style)) 256 else 128) or 0xc00)
                    and 0x493) == 1170 && composer.x()
            ) {
                composer.N()
                modifier = glanceModifier
            } else {
                composer.P()
                if ((changed and 1) != 0 && !composer.w()) {
                    composer.N()
                    modifier = glanceModifier
                } else {
                    modifier = X1.j_2.a
                    lines = Int.MAX_VALUE
                }
                composer.q()
                composer.U(-1115894518)
                composer.U(1886828752)
                // composer.a must be an X1.a_2. Anything else ends in a NullPointerException here.
                if (composer.a !is X1.a_2) {
                    V.b_2.s()
                    throw NullPointerException()
                }
                composer.O(125, 1, null, null)
                composer.q = true
                if (composer.O) {
                    composer.l(X1.e_2(0, 5))
                } else {
                    composer.h0()
                }
                V.b_2.z(h2.f_2.m, composer, text)
                V.b_2.z(h2.f_2.n, composer, modifier)
                V.b_2.z(h2.f_2.o, composer, style)
                val setMaxLines = h2.f_2.p
                // maxLines is written only on insertion or when it differs from the remembered
                // value.
                if (composer.O || composer.H() != lines) {
                    composer.e0(lines)
                    composer.c(lines, setMaxLines)
                }
                composer.p(true)
                composer.p(false)
                composer.p(false)
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = E0.a0_2(text, modifier, style, lines, changed, 9)
            }
        }

        /**
         * Snaps both ends with boundaryFunction. crossed decides which half of each boundary range
         * is used.
         */
        @JvmStatic fun adjustToBoundaries(layout: O.J_2, boundaryFunction: O.i): O.o_2 {
            val crossed = layout.b() == O.j_2.CROSSED
            val info = layout.d as O.m_2
            return O.o_2(
                anchorOnBoundary(info, crossed, true, boundaryFunction),
                anchorOnBoundary(info, crossed, false, boundaryFunction),
                crossed
            )
        }

        /**
         * Returns -1 when the layout or coordinates are missing, or when the point misses every
         * line by more than the slop. The y is replaced by the midpoint of the line's f and b
         * values before the final lookup.
         */
        @JvmStatic fun lineOffsetAt(state: K.d0_2, position: Long, viewConfiguration: H0.W0_2?): Int {
            val layoutResult = state.d()
            if (layoutResult != null) {
                val paragraph = layoutResult.a.b
                val coordinates = state.c()
                if (coordinates != null) {
                    val local = coordinates.I(position)
                    val line = lineIndexAt(paragraph, local, viewConfiguration)
                    if (line != -1) {
                        val top = paragraph.f(line)
                        return paragraph.g(n0.b_2.a(local, (paragraph.b(line) + top) / 2f, 1))
                    }
                }
            }
            return -1
        }

        /**
         * Returns R0.L_2.b as soon as either rectangle yields it. Otherwise the start comes from
         * the high half of startRange and the end from the low half of endRange.
         */
        @JvmStatic fun rangeForRects(state: K.d0_2, startRect: n0.c_2, endRect: n0.c_2, granularity: Int): Long {
            val startRange = rangeInRect(state, startRect, granularity)
            if (R0.L_2.b(startRange)) return R0.L_2.b
            val endRange = rangeInRect(state, endRect, granularity)
            if (R0.L_2.b(endRange)) return R0.L_2.b
            val start = (startRange shr 32).toInt()
            val min = Math.min(start, start)
            val end = (endRange and 0xffffffffL).toInt()
            return F3.x_2.f(min, Math.max(end, end))
        }

        @JvmStatic fun isBidiBoundary(layout: R0.J_2, offset: Int): Boolean {
            val paragraph = layout.b
            val line = paragraph.d(offset)
            return if (offset != layout.g(line) && offset != paragraph.c(line, false)) {
                layout.a(offset) != layout.a(offset - 1)
            } else {
                layout.h(offset) != layout.a(offset)
            }
        }

        /**
         * Uses the same packing as packFloats, with x high and y low, which lineIndexAt unpacks.
         */
        @JvmStatic fun toOffset(point: PointF): Long {
            val x = point.x
            val y = point.y
            return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
        }

        /**
         * Decides whether a dragged handle keeps its raw offset or uses snapped. previous is
         * returned unchanged when the offset has not moved. snapped is used when previous.c is not
         * 1 or the line changed. Otherwise the raw offset is kept when the handle moves toward the
         * other one, or when the anchor is not at an edge of its word range.
         */
        @JvmStatic fun adjustBoundary(layout: O.J_2, info: O.m_2, previous: O.n_2): O.n_2 {
            val isStartHandle = layout.b
            val end = info.c
            val start = info.b
            val currentOffset = if (isStartHandle) start else end
            // Both values are lazy without locking. Each is computed at most once, only on the
            // paths that need it, on the calling thread.
            val currentLine = lazy(LazyThreadSafetyMode.NONE, O.r_2(currentOffset, info))
            val otherOffset = if (isStartHandle) end else start
            val snapped = lazy(LazyThreadSafetyMode.NONE, O.q_2(info, currentOffset, otherOffset, layout, currentLine))
            if (1L != previous.c) {
                return snapped.value as O.n_2
            }
            val previousOffset = info.d
            if (currentOffset == previousOffset) {
                return previous
            }
            val textLayout = info.e as R0.J_2
            val previousLine = textLayout.b.d(previousOffset)
            if ((currentLine.value as Number).toInt() != previousLine) {
                return snapped.value as O.n_2
            }
            val anchorOffset = previous.b
            val wordRange = textLayout.j(anchorOffset)
            if (previousOffset != -1) {
                if (currentOffset == previousOffset) {
                    return info.c(currentOffset)
                }
                val crossed = O.j_2.CROSSED
                val status = if (start < end) O.j_2.NOT_CROSSED else if (start > end) crossed else O.j_2.COLLAPSED
                // Moving toward the other handle shrinks the selection. Crossing flips which
                // direction that is for each handle.
                val shrinking = if (isStartHandle xor (status == crossed)) {
                    currentOffset >= previousOffset
                } else {
                    currentOffset <= previousOffset
                }
                if (shrinking) {
                    return info.c(currentOffset)
                }
            }
            // An anchor strictly inside textLayout.j(anchorOffset), at neither edge, keeps the raw
            // offset.
            if (anchorOffset != (wordRange shr 32).toInt() && anchorOffset != (0xffffffffL and wordRange).toInt()) {
                return info.c(currentOffset)
            }
            return snapped.value as O.n_2
        }

        /**
         * Ranges pack start in the high 32 bits and end in the low 32 bits. An uncrossed start
         * takes the range's start and an uncrossed end takes its end. Crossing swaps them.
         */
        @JvmStatic fun anchorOnBoundary(info: O.m_2, crossed: Boolean, isStart: Boolean, boundaryFunction: O.i): O.n_2 {
            val range = boundaryFunction.a(if (isStart) info.b else info.c, info)
            val offset = if (crossed xor isStart) range shr 32 else 0xffffffffL and range
            return info.c(offset.toInt())
        }

        /**
         * Keeps anchor.c and recomputes the first field from the layout at the new offset.
         */
        @JvmStatic fun changeOffset(anchor: O.n_2, info: O.m_2, offset: Int): O.n_2 {
            val direction = (info.e as R0.J_2).a(offset)
            return O.n_2(direction, offset, anchor.c)
        }

        /**
         * A null closeable does nothing. With no pending cause, a failure from close propagates.
         * With one, the close failure is added as suppressed so the original is not lost.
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
         * Returns hue in degrees 0..360 and saturation and lightness in 0..1, the layout
         * hslToColor reads. Example: full red gives max 1, min 0, lightness 0.5, saturation 1 and
         * hue 0.
         */
        @JvmStatic fun colorToHsl(color: Long): FloatArray {
            val argb = o0.E_2.y(color)
            val red = Color.red(argb) / 255f
            val green = Color.green(argb) / 255f
            val blue = Color.blue(argb) / 255f
            val max = Math.max(red, Math.max(green, blue))
            val min = Math.min(red, Math.min(green, blue))
            val delta = max - min
            val lightness = (max + min) / 2f
            val hueSector: Float
            val saturation: Float
            // Outside this branch max differs from min. That keeps lightness strictly between 0
            // and 1, so neither the hue nor the saturation division can be by zero.
            if (max == min) {
                hueSector = 0f
                saturation = 0f
            } else {
                hueSector = if (max == red) {
                    (green - blue) / delta % 6f
                } else if (max == green) {
                    (blue - red) / delta + 2f
                } else {
                    (red - green) / delta + 4f
                }
                saturation = delta / (1f - abs(2f * lightness - 1f))
            }
            // The red sector can come out negative because % keeps the sign, so it is lifted here.
            // Example: red 1, green 0, blue 0.5 gives sector -0.5, hue -30, then 330.
            var hue = hueSector * 60f % 360f
            if (hue < 0f) {
                hue += 360f
            }
            return floatArrayOf(
                if (hue < 0f) 0f else Math.min(hue, 360f),
                if (saturation < 0f) 0f else Math.min(saturation, 1f),
                if (!(lightness < 0f)) Math.min(lightness, 1f) else 0f
            )
        }

        @JvmStatic fun createWorkManager(context: Context, configuration: Q2.a_2): R2.t_2 {
            val executor = configuration.c
            val taskExecutor = Z2.i()
            val mainLooper = Looper.getMainLooper()
            // The task executor is filled in before the database builder reads it as
            // serialTaskExecutor.
            taskExecutor.n = Handler(mainLooper)
            taskExecutor.o = b3.a_2(taskExecutor, 0)
            val serialExecutor = a3.h_2(executor)
            taskExecutor.l = serialExecutor
            taskExecutor.m = M7.F_2.o(serialExecutor)
            val applicationContext: Context = context.applicationContext
            val serialTaskExecutor: a3.h_2 = taskExecutor.l as a3.h_2
            // This boolean resource chooses between an unnamed in-memory database and the on-disk
            // "androidx.work.workdb". That name locates stored work, so changing it starts from an
            // empty store.
            val useInMemoryDatabase = context.resources.getBoolean(2130968583)
            val clock = configuration.d
            val builder: z2.w_2
            if (useInMemoryDatabase) {
                builder = z2.w_2(applicationContext, WorkDatabase::class.java, null)
                builder.i = true
            } else {
                builder = v3.k_2.w(applicationContext, WorkDatabase::class.java, "androidx.work.workdb")
                builder.h = G1.b_2(applicationContext, 8)
            }
            builder.f = serialTaskExecutor
            builder.d.add(R2.a_2(clock))
            builder.a(R2.d_2.h)
            builder.a(R2.g_2(2, applicationContext, 3))
            builder.a(R2.d_2.i)
            builder.a(R2.d_2.j)
            builder.a(R2.g_2(5, applicationContext, 6))
            builder.a(R2.d_2.k)
            builder.a(R2.d_2.l)
            builder.a(R2.d_2.m)
            builder.a(R2.g_2(applicationContext))
            builder.a(R2.g_2(10, applicationContext, 11))
            builder.a(R2.d_2.d)
            builder.a(R2.d_2.e)
            builder.a(R2.d_2.f)
            builder.a(R2.d_2.g)
            builder.a(R2.g_2(21, applicationContext, 22))
            builder.p = false
            builder.q = true
            val database = builder.b() as WorkDatabase
            val trackersContext: Context = context.applicationContext
            val trackers = R0.r_2(trackersContext, taskExecutor)
            val processor = R2.f_2(context.applicationContext, configuration, taskExecutor, database)
            val jobScheduler = U2.c_2(context, database, configuration)
            // SystemJobService is enabled before the schedulers list is built around jobScheduler.
            a3.f_2.a(context, SystemJobService::class.java, true)
            Q2.x_2.d().a(R2.j_2.a, "Created SystemJobScheduler and enabled SystemJobService")
            val schedulers = listOf<R2.h_2>(
                jobScheduler,
                S2.c_2(context, configuration, trackers, processor, Z2.l_2(processor, taskExecutor), taskExecutor)
            )
            return R2.t_2(context.applicationContext, configuration, taskExecutor, database, schedulers, processor, trackers)
        }

        /**
         * Each response key is narrowed to Int for the node lookup. A missing response, value,
         * text, node, semantics node, action or callback skips that entry without error.
         */
        @JvmStatic fun applyTranslations(owner: j0.d_2, responses: LongSparseArray<*>) {
            val size = responses.size()
            for (i in 0 until size) {
                val key = responses.keyAt(i)
                val response = responses.get(key) as ViewTranslationResponse?
                if (response != null) {
                    val value: TranslationResponseValue? = j0.b_2.c(response)
                    if (value != null) {
                        val text = value.text
                        if (text != null) {
                            val node = owner.d().b(key.toInt()) as H0.R0_2?
                            if (node != null) {
                                val semanticsNode = node.a
                                if (semanticsNode != null) {
                                    val action = semanticsNode.d.l.g(O0.j_2.k) as O0.a_2?
                                    if (action != null) {
                                        val callback = action.b as B7.b_2?
                                        if (callback != null) {
                                            callback.invoke(R0.g_2(text.toString()))
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Rounds each cost up to whole units and stores the results in minInt. It also marks in
         * counts every index that ties for the minimum. Counts is cleared whenever a lower value
         * appears, so an earlier index that is not minimal never stays marked. Example: [1.5, 2,
         * 2, 2, 2, 2.25] gives minInt [2, 2, 2, 2, 2, 3], returns 2 and sets counts to [1, 1, 1,
         * 1, 1, 0].
         */
        @JvmStatic fun computeMinCost(weights: FloatArray, minInt: IntArray, counts: ByteArray): Int {
            // Cleared first so the same arrays can be passed again on later calls.
            counts.fill(0)
            var minVal = Int.MAX_VALUE
            for (i in 0..5) {
                val rounded = kotlin.math.ceil(weights[i].toDouble()).toInt()
                minInt[i] = rounded
                if (minVal > rounded) {
                    counts.fill(0)
                    minVal = rounded
                }
                if (minVal == rounded) counts[i]++
            }
            return minVal
        }

        /**
         * position packs x in the high 32 bits and y in the low 32 bits, as toOffset writes it.
         * The slop widens the accepted area on every side, and it is 0 without a
         * viewConfiguration.
         */
        @JvmStatic fun lineIndexAt(paragraph: R0.p_2, position: Long, viewConfiguration: H0.W0_2?): Int {
            val slop = if (viewConfiguration != null) viewConfiguration.f() else 0f
            val yBits = (0xffffffffL and position).toInt()
            val line = paragraph.e(Float.fromBits(yBits))
            if (!(Float.fromBits(yBits) < paragraph.f(line) - slop) && !(Float.fromBits(yBits) > paragraph.b(line) + slop)) {
                val xBits = (position shr 32).toInt()
                if (!(Float.fromBits(xBits) < -slop) && !(Float.fromBits(xBits) > paragraph.d + slop)) {
                    return line
                }
            }
            return -1
        }

        /**
         * Returns the last value actually reached when stepping from start toward end, for use as
         * an inclusive loop bound. Example: start 0, end 10, step 3 visits 0, 3, 6, 9 and returns
         * 9. Start 10, end 1, step -4 visits 10, 6, 2 and returns 2. When start is already past
         * end for the step's direction, end is returned as is. A step of 0 throws.
         */
        @JvmStatic fun progressionLastElement(start: Int, end: Int, step: Int): Int {
            if (step > 0) {
                if (start < end) {
                    val endMod = end % step
                    // Kotlin's % keeps the sign of the dividend, so each remainder is shifted into
                    // 0 until step before the two are compared.
                    val endPositive = if (endMod < 0) endMod + step else endMod
                    val startMod = start % step
                    val diff = (endPositive - (if (startMod < 0) startMod + step else startMod)) % step
                    return end - (if (diff < 0) diff + step else diff)
                }
            } else {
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
            return end
        }

        /**
         * Returns R0.L_2.b when there is no layout result or no coordinates.
         */
        @JvmStatic fun rangeInRect(state: K.d0_2, rect: n0.c_2, granularity: Int): Long {
            val containsCenter = R0.H_2.b
            val layoutResult = state.d()
            val paragraph = if (layoutResult != null) layoutResult.a.b else null
            val coordinates = state.c()
            if (paragraph != null && coordinates != null) {
                return paragraph.h(rect.g(coordinates.I(0L)), granularity, containsCenter)
            }
            return R0.L_2.b
        }
    }
}
