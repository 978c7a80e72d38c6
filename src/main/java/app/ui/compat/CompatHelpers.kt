/*
 * Static helpers for the UI layer. They set text baselines and line height, build async Handlers,
 * check tracing through cached reflection, turn request errors and chat replies into display text,
 * and pick random longs. Two fields hold the reflected tracing lookup once it has been done, so
 * later calls skip it.
 */
package app.ui.compat

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.icu.text.DecimalFormatSymbols
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Trace
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.util.SparseArray
import android.util.TypedValue
import android.view.ActionMode
import android.view.KeyEvent
import android.view.View
import android.view.ViewStructure
import android.view.autofill.AutofillId
import android.view.autofill.AutofillValue
import android.widget.EdgeEffect
import android.widget.RemoteViews
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.addCallback
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import androidx.core.util.Preconditions
import androidx.lifecycle.LifecycleOwner
import app.usage.SimplifiedChatCompletionResponse
import errors.RequestError
import io.ktor.http.HeaderValueWithParameters
import io.ktor.utils.io.bits.copyTo
import java.io.EOFException
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.nio.charset.Charset
import kotlin.math.abs
import kotlin.random.Random

object CompatHelpers {

    @JvmField
    var cachedFlag: Boolean = false

    @JvmField
    var cachedMethod: Method? = null

    /**
     * Value of Trace.TRACE_TAG_APP, read by reflection on the first pre-29 call to isTraceEnabled.
     */
    @JvmField
    var traceTagApp: Long = 0L

    /**
     * Also marks whether the lookup has run: while it is null, isTraceEnabled looks up both the
     * tag and the method again.
     */
    @JvmField
    var isTagEnabledMethod: Method? = null

    @JvmField
    var extraMethod: Method? = null

    @JvmField
    var spareMethod: Method? = null

    /**
     * Sets the distance from the view's top to the first baseline. Before API 28 it uses padding:
     * metrics.top or ascent is negative, so with topPadding 40 and top -30 the top padding becomes
     * 10. If topPadding is no more than abs(top), the padding is left unchanged.
     */
    fun applyTopFontPadding(view: TextView, topPadding: Int) {
        Preconditions.checkArgumentNonnegative(topPadding)
        if (Build.VERSION.SDK_INT >= 28) {
            view.setFirstBaselineToTopHeight(topPadding)
            return
        }
        val metrics = view.paint.fontMetricsInt
        val top = if (view.includeFontPadding) metrics.top else metrics.ascent
        if (topPadding > abs(top)) {
            view.setPadding(
                view.paddingLeft,
                topPadding + top,
                view.paddingRight,
                view.paddingBottom
            )
        }
    }

    /**
     * Bottom counterpart: bottom or descent is positive, so bottomPadding 20 with bottom 8 gives
     * 12px of bottom padding. Smaller requests are ignored.
     */
    fun applyBottomFontPadding(view: TextView, bottomPadding: Int) {
        Preconditions.checkArgumentNonnegative(bottomPadding)
        val metrics = view.paint.fontMetricsInt
        val bottom = if (view.includeFontPadding) metrics.bottom else metrics.descent
        if (bottomPadding > abs(bottom)) {
            view.setPadding(
                view.paddingLeft,
                view.paddingTop,
                view.paddingRight,
                bottomPadding - bottom
            )
        }
    }

    fun applyLineSpacing(view: TextView, lineHeight: Int) {
        Preconditions.checkArgumentNonnegative(lineHeight)
        // With a null argument this returns the font's recommended line spacing, so the difference
        // is applied as extra spacing. Target 24 with metrics 19 gives +5 at multiplier 1.
        val metrics = view.paint.getFontMetricsInt(null)
        if (lineHeight != metrics) {
            view.setLineSpacing((lineHeight - metrics).toFloat(), 1f)
        }
    }

    fun errorMessageFor(error: RequestError): String {
        // Matches on the constant's position, not its name, so reordering or inserting
        // RequestError constants changes which message is shown.
        return when (error.ordinal) {
            0 -> "The request took too long to complete. Please try again later."
            1 -> "You've made too many requests in a short period. Please try again after a few minutes."
            2 -> "No internet connection detected. Please check your network settings and try again."
            3 -> "The server encountered an error. Please try again later or contact support if the issue persists."
            4 -> "An error occurred while processing your request. Please try again or contact support for assistance."
            5 -> "An unexpected error occurred. Please try again or contact support if the issue continues."
            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun truncateTo127(value: String): String {
        return if (value.length > 127) value.substring(0, 127) else value
    }

    fun addBackCallback(onBackPressedDispatcher: OnBackPressedDispatcher, lifecycleOwner: LifecycleOwner, onBack: OnBackPressedCallback.() -> Unit) {
        onBackPressedDispatcher.addCallback(lifecycleOwner, true, onBack)
    }

    /**
     * Returns null when the header has no charset parameter, or when charset() rejects the name as
     * illegal or unsupported. Both exceptions are IllegalArgumentException subclasses.
     */
    fun charsetOrNull(header: HeaderValueWithParameters): Charset? {
        val charsetName = header.parameter("charset") ?: return null
        return try {
            charset(charsetName)
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    /**
     * Gives a Handler whose messages are asynchronous. Before API 28 it calls the non-public
     * (Looper, Callback, boolean) constructor with true. If that constructor can't be reached, it
     * logs and falls back to a plain Handler(looper).
     */
    fun createHandler(looper: Looper): Handler {
        if (Build.VERSION.SDK_INT >= 28) {
            return Handler.createAsync(looper)
        }
        return try {
            val handlerClass = Handler::class.java
            val constructor = handlerClass.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            )
            constructor.newInstance(looper, null, true) as Handler
        } catch (e: IllegalAccessException) {
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
            Handler(looper)
        } catch (e: InstantiationException) {
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
            Handler(looper)
        } catch (e: NoSuchMethodException) {
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
            Handler(looper)
        } catch (e: InvocationTargetException) {
            // A failure inside the constructor itself is not hidden. Runtime exceptions and Errors
            // are rethrown as they are, and anything else is wrapped.
            val cause = e.cause
            if (cause is RuntimeException) {
                throw cause
            }
            if (cause is Error) {
                throw cause
            }
            throw RuntimeException(cause)
        }
    }

    fun normalizeResponseText(response: SimplifiedChatCompletionResponse): String? {
        // Null when there is no first choice, message or content.
        val candidate = response.choices.firstOrNull() ?: return null
        val content = candidate.message ?: return null
        val text = content.content ?: return null
        val trimmed = text.trim()
        // "[?]\s+" removes the whitespace after every question mark. Then all newlines are dropped
        // with no space in their place.
        val compactQuestions = Regex("[?]\\s+").replace(trimmed, "?")
        val singleLine = Regex("\\n+").replace(compactQuestions, "")
        // Break after each sentence-ending period that is not part of a number
        val spacedSentences = Regex("(?<!\\d)[.](\\s*)(?!\\n)").replace(singleLine, ".\n\n")
        // The final trim removes the breaks this adds after a closing question mark or period.
        val spacedQuestions = spacedSentences.replace("?", "?\n\n")
        return spacedQuestions.trim()
    }

    fun getSemanticsValue(semanticsActions: SemanticsConfiguration, key: SemanticsPropertyKey<*>): Any? {
        return semanticsActions.getOrNull(key)
    }

    /**
     * An InvocationTargetException means the reflected method itself threw, so its cause is
     * rethrown. Other reflection failures are only logged at verbose level.
     */
    fun logReflectionError(methodName: String, e: Exception) {
        if (e is InvocationTargetException) {
            val cause = e.cause
            if (cause is RuntimeException) {
                throw cause
            }
            throw RuntimeException(cause)
        }
        Log.v("Trace", "Unable to call $methodName via reflection", e)
    }

    fun isTraceEnabled(): Boolean {
        if (Build.VERSION.SDK_INT >= 29) {
            return Trace.isEnabled()
        }
        return try {
            if (isTagEnabledMethod == null) {
                traceTagApp = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
                isTagEnabledMethod = Trace::class.java.getMethod("isTagEnabled", java.lang.Long.TYPE)
            }
            // If the lookup or the call fails, tracing is reported as disabled.
            isTagEnabledMethod!!.invoke(null, traceTagApp) as Boolean
        } catch (e: Exception) {
            logReflectionError("isTagEnabled", e)
            false
        }
    }

    /**
     * a must be the same length as b or one character longer. For example, "ace" and "bd" give
     * "abcde".
     */
    fun interleave(a: String, b: String): String {
        val diff = a.length - b.length
        if (diff < 0 || diff > 1) {
            throw IllegalArgumentException("Invalid input received")
        }
        val sb = StringBuilder(b.length + a.length)
        for (i in 0 until a.length) {
            sb.append(a[i])
            if (b.length > i) {
                sb.append(b[i])
            }
        }
        return sb.toString()
    }

    fun randomLongInRange(range: LongRange): Long {
        if (range.isEmpty()) {
            throw IllegalArgumentException("Cannot get random in empty range: $range")
        }
        val last = range.last
        val first = range.first
        // nextLong's upper bound is exclusive, so last + 1 is used unless it would overflow.
        return if (last < Long.MAX_VALUE) {
            Random.Default.nextLong(first, last + 1L)
        } else if (first > Long.MIN_VALUE) {
            // When last is Long.MAX_VALUE, the range is shifted down by one and back up. For
            // 5..MAX this draws from 4 until MAX and adds 1.
            Random.Default.nextLong(first - 1L, last) + 1L
        } else {
            // Only the full Long range reaches this branch, and any long is a valid result.
            Random.Default.nextLong()
        }
    }

    @JvmStatic
    fun openPlayStore(context: Context) {
        val intent = Intent()
        intent.setAction("android.intent.action.VIEW")
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.app"))
        // A failure such as having no activity that can handle the VIEW intent is printed, not
        // thrown.
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            println(e.toString())
        }
    }

    fun readBufferFully(source: io.ktor.utils.io.core.Buffer, destination: ByteBuffer, count: Int) {
        val buffer = source.memory
        val readPosition = source.readPosition
        val available = source.writePosition - readPosition
        // Fails before anything is copied, so the source is not changed on EOF.
        if (available < count) {
            throw EOFException("Not enough bytes to read a buffer content of size $count.")
        }
        val limit = destination.limit()
        try {
            // Narrowing the limit makes copyTo write exactly count bytes into destination. The
            // finally block restores the caller's limit even if the copy throws.
            destination.limit(destination.position() + count)
            buffer.copyTo(destination, readPosition)
        } finally {
            destination.limit(limit)
        }
        // Moves the source's read position past the bytes just copied.
        source.discardExact(count)
    }
}
