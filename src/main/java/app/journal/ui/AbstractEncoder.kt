/*
 * Combines two unrelated roles in one abstract class and its companion. The class implements
 * a8.d_2 and a8.b_2 so that each typed primitive write, with or without a descriptor and index,
 * ends in one primitive method per type; by default that method hands the value to e0, which
 * throws, and d0 tells subclasses which element comes next. Alongside sit abstract view and layout
 * hooks and p0, which binds an entity to a statement built from c0 and runs it. The companion
 * holds composable functions for a four-digit passcode screen built from key, header and cancel
 * pieces, a dated journal header, a review card, a typewriter text and a crossfade; each ends by
 * storing a rebuild object in the scope returned by composer.r(). It also holds standalone helpers
 * for index range checks, JSON entry loading, Content-Type lookup, future construction and alpha
 * scaling.
 */
package app.journal.ui

import A8.E1_2
import A8.H1_2
import A8.I1_2
import A8.J1_2
import A8.K1_2
import A8.L1
import A8.M1_2
import A8.N1_2
import A8.O1_2
import A8.P1_2
import A8.w_2
import C.W_2
import C.Z_2
import C.u_2
import Q2.C_2
import R0.E_2
import R0.M_2
import R2.v_2
import S.A_2
import S.L2_2
import S.O0_2
import S.l3_2
import S.m3_2
import S.y_2
import V0.t_2
import W6.r_2
import W6.s_2
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.coordinatorlayout.widget.CoordinatorLayout
import content.HeaderContent
import java.io.EOFException
import java.nio.ByteBuffer
import java.text.BreakIterator
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.Executor
import kotlin.coroutines.coroutineContext
import app.ui.compat.u0_2
import o0.q_2
import org.json.JSONObject
import passcode.ConfirmPasscode
import passcode.DisablePasscode
import passcode.NewPasscode
import passcode.PasscodeMode
import passcode.UnlockPasscode
import review.ReviewData
import s.H_2
import v.f0_2
import v.i0_2
import v.z_2
import app.journal.PasscodeViewModel

/**
 * Subclasses must override the primitive writers (C, h, i, k, m, o, q, u, v, r) for any type they
 * accept, because by default they all pass the value to e0, which throws X7.h_2 naming the value
 * class and this encoder class; f rejects null the same way. Structure calls are identity by
 * default: a, l and p return this and b does nothing, so nested and top-level writes reach one
 * object.
 */
abstract class AbstractEncoder : a8.d_2, a8.b_2 {

    /**
     * Writes a serializable element: d0 receives the position first, then D hands this encoder and
     * the value to serializer.serialize, so nested values are encoded through the same instance.
     */
    override fun A(descriptor: Z7.g_2, index: Int, serializer: X7.a_2, value: Any?) {
        d0(descriptor, index)
        D(serializer, value)
    }

    abstract fun A0(p0: View, p1: Int, p2: Int)

    /**
     * Reports the position through d0, then asks p for an encoder for the element descriptor
     * descriptor.i(index); with the default p that is this same object.
     */
    override fun B(descriptor: b8.f0_2, index: Int): a8.d_2 {
        d0(descriptor, index)
        return p(descriptor.i(index))
    }

    abstract fun B0(p0: View, p1: Float, p2: Float)

    /**
     * Strings are not accepted by default; a subclass that writes text must override this,
     * otherwise e0 throws.
     */
    override fun C(value: String) {
        e0(value)
    }

    /**
     * Both D and the element form A reach serializer.serialize with this encoder, so an override
     * of D also changes what A does.
     */
    override fun D(serializer: X7.a_2, value: Any?) {
        serializer.serialize(this, value)
    }

    abstract fun E0(p0: View, p1: Float): Boolean

    abstract fun G0(p0: View, p1: Int): Boolean

    abstract fun H0(p0: ViewGroup.MarginLayoutParams, p1: Int, p2: Int)

    abstract fun Q(p0: H2.c_2, p1: Any?)

    abstract fun R(p0: ViewGroup.MarginLayoutParams): Int

    abstract fun S(p0: Int): Float

    abstract fun W(p0: View, p1: Int): Int

    abstract fun X(p0: View, p1: Int): Int

    /**
     * Returns this so composite writes keep going to the same encoder; l delegates here, so
     * overriding a changes both.
     */
    override fun a(descriptor: Z7.g_2): a8.b_2 {
        return this
    }

    /**
     * Ending a structure needs no bookkeeping in the default encoder, so this is empty.
     */
    override fun b(descriptor: Z7.g_2) {}

    abstract fun c0(): String

    /**
     * Same order as every indexed writer except l: d0 gets descriptor and index before the value
     * reaches C. For example d(desc, 2, "x") calls d0(desc, 2) then C("x"), which throws through
     * e0 unless C is overridden.
     */
    override fun d(descriptor: Z7.g_2, index: Int, value: String) {
        d0(descriptor, index)
        C(value)
    }

    /**
     * Hook called with the element descriptor and index before each indexed value write; the
     * default ignores the position, so subclasses that need field names or positions override it.
     */
    open fun d0(descriptor: Z7.g_2, index: Int) {}

    override fun e(descriptor: Z7.g_2, index: Int, value: Float) {
        d0(descriptor, index)
        q(value)
    }

    /**
     * Common sink for each primitive writer left unoverridden: builds a message from value::class
     * and this::class and throws X7.h_2, so an unsupported value fails at write time rather than
     * being dropped.
     */
    open fun e0(value: Any) {
        throw X7.h_2("Non-serializable " + value::class + " is not supported by " + this::class + " encoder")
    }

    /**
     * Null is rejected outright with X7.h_2 whatever the serializer; a subclass that can store
     * null must override f.
     */
    override fun f() {
        throw X7.h_2("'null' is not supported by default")
    }

    abstract fun f0(): Int

    override fun g(descriptor: b8.f0_2, index: Int, value: Byte) {
        d0(descriptor, index)
        k(value)
    }

    override fun h(value: Double) {
        e0(value)
    }

    abstract fun h0(): Int

    override fun i(value: Short) {
        e0(value)
    }

    abstract fun i0(): Int

    override fun j(descriptor: Z7.g_2, index: Int, value: Boolean) {
        d0(descriptor, index)
        m(value)
    }

    abstract fun j0(): Int

    /**
     * Bytes reach here from g after d0; the default forwards to e0 and therefore throws.
     */
    override fun k(value: Byte) {
        e0(value)
    }

    abstract fun k0(p0: View): Int

    /**
     * Collection starts use the same path as structures: l ignores the index and delegates to a,
     * which returns this by default.
     */
    override fun l(descriptor: Z7.g_2, index: Int): a8.b_2 {
        return a(descriptor)
    }

    abstract fun l0(p0: CoordinatorLayout): Int

    override fun m(value: Boolean) {
        e0(value)
    }

    abstract fun m0(): Int

    /**
     * Like A, but the value goes through v3.h_2.u with this encoder and the serializer instead of
     * straight to D; d0 still runs first.
     */
    override fun n(descriptor: Z7.g_2, index: Int, serializer: X7.a_2, value: Any?) {
        d0(descriptor, index)
        v3.h_2.u(this, serializer, value)
    }

    /**
     * Default hook returning 0 for any view; subclasses supply real values.
     */
    open fun n0(view: View): Int {
        return 0
    }

    override fun o(value: Int) {
        e0(value)
    }

    /**
     * Returns 0 when not overridden.
     */
    open fun o0(): Int {
        return 0
    }

    /**
     * Inline element encoders are this same object by default, which B relies on.
     */
    override fun p(descriptor: Z7.g_2): a8.d_2 {
        return this
    }

    /** Binds the entity to a statement built from [c0], runs it and closes the statement. */
    open fun p0(connection: H2.a_2, entity: Any?) {
        // A null entity returns before c0 or the connection are touched, so no statement is
        // created.
        if (entity == null) {
            return
        }
        // The statement comes from connection.V with the text from c0, so c0 must return statement
        // text whose parameters match what Q binds.
        val statement = connection.V(c0())
        try {
            Q(statement, entity)
            statement.P()
        } catch (e: Throwable) {
            // On any Throwable from Q or P, F3.x_2.k receives the statement and the error in a
            // finally block and the original throwable is rethrown, so neither close nor v_2.A
            // below runs on that path.
            try {
                throw e
            } finally {
                F3.x_2.k(statement, e)
            }
        }
        // Reached only when Q and P both completed; closes the statement and then passes the
        // connection to v_2.A.
        statement.close()
        v_2.A(connection)
    }

    override fun q(value: Float) {
        e0(value)
    }

    /**
     * Enum values arrive as their index and go to e0 as an Int, so enum support needs r
     * overridden, not o.
     */
    override fun r(enumDescriptor: Z7.g_2, index: Int) {
        e0(index)
    }

    abstract fun r0(p0: Float): Boolean

    /**
     * Parameter order differs here: index and value come before the descriptor, unlike the other
     * indexed writers; d0 still gets (descriptor, index) before o(value).
     */
    override fun s(index: Int, value: Int, descriptor: Z7.g_2) {
        d0(descriptor, index)
        o(value)
    }

    abstract fun s0(p0: View): Boolean

    override fun t(descriptor: Z7.g_2, index: Int, value: Long) {
        d0(descriptor, index)
        u(value)
    }

    abstract fun t0(p0: Float, p1: Float): Boolean

    override fun u(value: Long) {
        e0(value)
    }

    override fun v(value: Char) {
        e0(value)
    }

    override fun w(descriptor: b8.f0_2, index: Int, value: Char) {
        d0(descriptor, index)
        v(value)
    }

    abstract fun w0(p0: Throwable)

    override fun x(descriptor: b8.f0_2, index: Int, value: Short) {
        d0(descriptor, index)
        i(value)
    }

    abstract fun x0(p0: Z2.i)

    override fun y(descriptor: Z7.g_2, index: Int, value: Double) {
        d0(descriptor, index)
        h(value)
    }

    open fun y0(view: View, index: Int) {}

    /**
     * Returns true for every descriptor, with no per-element decision in the default encoder.
     */
    override fun z(descriptor: Z7.g_2): Boolean {
        return true
    }

    abstract fun z0(p0: Int)

    companion object {

        // Looks up x_2.l in the current coroutine context and casts it to Z1.p_2; if absent it
        // throws IllegalStateException before anything is passed on. The found receiver gets the
        // content through a(content), and the function is declared to return Nothing.
        @JvmStatic
        suspend fun provideContent(content: d0.d_2): Nothing {
            val receiver = coroutineContext[x_2.l] as Z1.p_2?
                ?: throw IllegalStateException("provideContent requires a ContentReceiver and should only be called from GlanceAppWidget.provideGlance")
            receiver.a(content)
        }

        @JvmStatic
        fun j7.d_2.readFully(buffer: ByteBuffer) {
            // Fills the buffer from successive chunks until it has no room or u() yields null.
            // Example with 10 bytes free and chunks of 4 and 8 bytes: the 4-byte chunk is not
            // larger than 10, so it goes whole to u0_2.z and then to y; if that leaves 6 free, the
            // 8-byte chunk takes the partial branch with a count of 6 and the loop stops.
            while (buffer.hasRemaining()) {
                val chunk = this.u() ?: break
                val remaining = buffer.remaining()
                // Chunk length is c minus b; a chunk where c equals b has size 0 and, while the
                // buffer still has room, goes through the whole-chunk branch with a count of 0.
                val size = chunk.c - chunk.b
                // A chunk larger than the remaining space is only partly used: just remaining
                // bytes go to u0_2.z, the chunk is not handed to y, and o is set from chunk.b
                // before the loop breaks.
                if (remaining < size) {
                    u0_2.z(chunk, buffer, remaining)
                    this.o = chunk.b
                    break
                }
                u0_2.z(chunk, buffer, size)
                this.y(chunk)
            }
            // Space still left after the loop means the chunks ran out; the EOFException reports
            // how many bytes were still needed, so a short read never returns quietly.
            if (buffer.hasRemaining()) {
                throw EOFException("Not enough data in packet to fill buffer: " + buffer.remaining() + " more bytes required")
            }
        }

        // Draws nothing in UnlockPasscode mode; in any other mode shows a full-width bordered box
        // holding the text "Cancel" whose click runs onCancel through a remembered A8.i wrapper.
        @JvmStatic
        fun CancelButton(modifier: h0.p_2, onCancel: () -> Unit, mode: PasscodeMode, composer: V.p_2, changed: Int) {
            composer.V(562981329)
            // Builds the change mask: 32 if composer.i(onCancel) returns true, else 16; 256 if
            // composer.g(mode) returns true, else 128; the bits of changed are kept.
            val dirty = changed or (if (composer.i(onCancel)) 32 else 16) or (if (composer.g(mode)) 256 else 128)
            // 0x93 selects bits 0, 1, 4 and 7 and 146 is bits 1, 4 and 7, so composer.N() replaces
            // the body only when bit 0 is clear, bits 1, 4 and 7 are set, and composer.x() returns
            // true. For example changed = 2 with both checks false gives 2 | 16 | 128 = 146.
            if ((dirty and 0x93) == 146 && composer.x()) {
                composer.N()
            } else if (mode !is UnlockPasscode) {
                val fillWidth = modifier.c(androidx.compose.foundation.layout.c_2.a)
                val colorSchemeLocal = A_2.a
                val borderColor = q_2.b(0.15f, (composer.k(colorSchemeLocal) as y_2).o)
                val shape = J.e_2.a
                val styled = y3.i.i(U3.a_2.s(fillWidth, 0.4f, o0.K_2(borderColor), shape), shape)
                composer.T(5724240)
                // The wrapper is rebuilt only when bits 4 to 6 of dirty equal exactly 32, that is
                // composer.i(onCancel) returned true, or when composer.H() returns the V.k_2.a
                // sentinel; otherwise the stored A8.i(14, onCancel) is reused.
                val changedCallback = (dirty and 0x70) == 32
                var remembered = composer.H()
                if (changedCallback || remembered === V.k_2.a) {
                    remembered = A8.i(14, onCancel)
                    composer.e0(remembered)
                }
                val clickAction = remembered as () -> Unit
                composer.p(false)
                val clickable = androidx.compose.foundation.a_2.e(styled, null, clickAction, 7)
                val boxPolicy = C.q_2.d(h0.c_2.p, false)
                val boxHash = composer.P
                val boxLocals = composer.m()
                val boxModifier = h0.a_2.c(composer, clickable)
                val factory = G0.h_2.b
                // The same node sequence recurs in every layout in this file: composer.X(), then
                // composer.l(factory) when composer.O is true or composer.h0() otherwise, then
                // V.b_2.z with the policy, the locals and the materialized modifier, and e5.j_2.q
                // with the hash only when composer.O is true or composer.H() differs from the
                // value captured from composer.P. Each such node is later matched by a
                // composer.p(true).
                composer.X()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.h0()
                }
                V.b_2.z(G0.h_2.e, composer, boxPolicy)
                V.b_2.z(G0.h_2.d, composer, boxLocals)
                val setHash = G0.h_2.f
                if (composer.O || composer.H() != boxHash) {
                    e5.j_2.q(boxHash, composer, boxHash, setHash)
                }
                V.b_2.z(G0.h_2.c, composer, boxModifier)
                val textModifier = androidx.compose.foundation.layout.a_2.o(h0.m_2.a, 0.0f, 17f, 0.0f, 16f, 5)
                val style = (composer.k(m3_2.a) as l3_2).l
                // The label uses the same o colour of the y_2 read through A_2.a as the border
                // base, and the l entry of the l3_2 read through m3_2.a as its style.
                L2_2.b("Cancel", textModifier, (composer.k(colorSchemeLocal) as y_2).o, 0L, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 54, 0, 65528)
                composer.p(true)
            }
            // composer.r() may return null; when it does not, its d field gets an A8.h_2 built
            // from the original arguments, including the caller's changed rather than the computed
            // dirty.
            val scope = composer.r()
            if (scope != null) {
                scope.d = A8.h_2(modifier, onCancel, mode, changed, 2)
            }
        }

        // Wraps TransitionCrossfade: targetState goes to i0_2.d with the label "Crossfade", and
        // the result is handed on with the modifier, spec and content. When the body runs,
        // "Crossfade" is what the scope object stores; when it is bypassed, the label argument is
        // stored instead.
        @JvmStatic
        fun Crossfade(targetState: Any?, modifier: h0.p_2, animationSpec: z_2, label: String?, content: d0.d_2, composer: V.p_2, changed: Int) {
            composer.V(-310686752)
            var dirty: Int
            // When bits 1 and 2 of changed are both clear, targetState is checked here, with
            // composer.g if bit 3 (8) of changed is clear or composer.i if it is set, adding 4 on
            // true or 2 on false.
            if ((changed and 6) == 0) {
                dirty = (if (if ((changed and 8) == 0) composer.g(targetState) else composer.i(targetState)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.g(modifier)) 32 else 16)
            }
            // animationSpec adds 256 or 128 only when bits 7 and 8 of changed are clear; 0xc00
            // then always sets bits 10 and 11, and content adds 16384 or 8192 when bits 13 and 14
            // of changed are clear.
            var flags = (if ((changed and 0x180) == 0) dirty or (if (composer.i(animationSpec)) 256 else 128) else dirty) or 0xc00
            if ((changed and 0x6000) == 0) {
                flags = flags or (if (composer.i(content)) 16384 else 8192)
            }
            // composer.K gets bit 0 of flags and whether bits 0, 1, 4, 7, 10 and 13 (0x2493)
            // differ from 9362, the same bits without bit 0; its result picks between running the
            // body and composer.N().
            val usedLabel: String?
            if (composer.K(flags and 1, (flags and 0x2493) != 9362)) {
                // The second argument to i0_2.d keeps bits 1 to 3 of flags and moves bits 10 to 12
                // down to 4 to 6; as 0xc00 set bits 10 and 11, that term contributes at least
                // 0x30. TransitionCrossfade gets flags masked with 0xe3f0, which keeps bits 4 to 9
                // and 13 to 15 and clears bits 0 to 3 and 10 to 12.
                TransitionCrossfade(
                    i0_2.d(targetState, "Crossfade", composer, (flags and 0xe) or ((flags shr 6) and 0x70)),
                    modifier, animationSpec, null, content, composer, 0xe3f0 and flags
                )
                usedLabel = "Crossfade"
            } else {
                composer.N()
                usedLabel = label
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = S.p_2(targetState, modifier, animationSpec, usedLabel, content, changed, 1)
            }
        }

        @JvmStatic
        fun contentScaleToString(value: Int): String {
            return "ContentScale(value=$value)"
        }

        // Keeps a remembered list of states and a remembered H_2 from state to content, the list
        // seeded with transition.c(). A run may prune the list when transition.c() equals the
        // target value, appends or replaces the target when contentMap.b rejects it, rebuilds map
        // entries through d0.e_2.e for each listed state, then draws each listed state's stored
        // content inside one box, keyed by that state through composer.R.
        @JvmStatic
        fun TransitionCrossfade(transition: f0_2, modifier: h0.p_2, animationSpec: z_2, contentKey: u.g_2?, content: d0.d_2, composer: V.p_2, changed: Int) {
            composer.V(679005231)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.g(transition)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.g(modifier)) 32 else 16)
            }
            // Same mask layout as in Crossfade, except transition is always checked with
            // composer.g.
            var flags = (if ((changed and 0x180) == 0) dirty or (if (composer.i(animationSpec)) 256 else 128) else dirty) or 0xc00
            if ((changed and 0x6000) == 0) {
                flags = flags or (if (composer.i(content)) 16384 else 8192)
            }
            val usedKey: u.g_2?
            if (composer.K(flags and 1, (flags and 0x2493) != 9362)) {
                // u.g_2.q is what the scope object stores when the body runs; contentKey is stored
                // only when the body is bypassed.
                usedKey = u.g_2.q
                // The list is created once, the first time composer.H() returns the V.k_2.a
                // sentinel, and starts with transition.c(), so it is not empty at the start.
                var rememberedList = composer.H()
                val empty = V.k_2.a
                if (rememberedList === empty) {
                    val list = f0.p_2()
                    rememberedList = list
                    list.add(transition.c())
                    composer.e0(rememberedList)
                }
                val currentlyVisible = rememberedList as f0.p_2
                var rememberedMap = composer.H()
                if (rememberedMap === empty) {
                    rememberedMap = H_2()
                    composer.e0(rememberedMap)
                }
                val contentMap = rememberedMap as H_2
                val currentState = transition.c()
                val targetState = transition.d
                // Pruning is considered only when transition.c() equals transition.d.value; while
                // those differ, list and map are left as they are.
                if (currentState == targetState.value) {
                    composer.T(860925177)
                    // A list holding exactly the target value needs no work; otherwise entries for
                    // which the remembered u.m_2(transition, 0) returns true are removed and
                    // contentMap.a() is called.
                    if (currentlyVisible.size == 1 && currentlyVisible[0] == targetState.value) {
                        composer.T(861249809)
                        composer.p(false)
                    } else {
                        composer.T(861059531)
                        // The predicate is rebuilt when bits 1 to 3 of flags equal 4, meaning
                        // composer.g(transition) returned true, or when nothing is stored yet.
                        val changedTransition = (flags and 0xe) == 4
                        var rememberedPredicate = composer.H()
                        if (changedTransition || rememberedPredicate === empty) {
                            rememberedPredicate = u.m_2(transition, 0)
                            composer.e0(rememberedPredicate)
                        }
                        val notTarget = rememberedPredicate as B7.b_2
                        currentlyVisible.removeAll { notTarget.invoke(it) as Boolean }
                        contentMap.a()
                        composer.p(false)
                    }
                    composer.p(false)
                } else {
                    composer.T(861255761)
                    composer.p(false)
                }
                // Map entries are rebuilt only when contentMap.b(targetState.value) returns false.
                // Example: list [A] with target B not listed, so B is appended giving [A, B],
                // contentMap.a() is called, then entries are made for A and then B in list order.
                if (!contentMap.b(targetState.value)) {
                    composer.T(861316428)
                    // An equal value already listed is overwritten at the same position, so order
                    // is kept and no duplicate is added.
                    val replacementIndex = currentlyVisible.indexOfFirst { it == targetState.value }
                    if (replacementIndex == -1) {
                        currentlyVisible.add(targetState.value)
                    } else {
                        currentlyVisible[replacementIndex] = targetState.value
                    }
                    contentMap.a()
                    val count = currentlyVisible.size
                    // Each entry wraps an F.M_2 capturing the transition, spec, that state and
                    // content, built through d0.e_2.e with one fixed key for every entry.
                    for (index in 0 until count) {
                        val stateForContent = currentlyVisible[index]
                        contentMap.l(stateForContent, d0.e_2.e(-1426421288, F.M_2(transition, animationSpec, stateForContent, content, 5), composer))
                    }
                    composer.p(false)
                } else {
                    composer.T(862059281)
                    composer.p(false)
                }
                val boxPolicy = C.q_2.d(h0.c_2.l, false)
                val boxHash = composer.P
                val boxLocals = composer.m()
                val boxModifier = h0.a_2.c(composer, modifier)
                val factory = G0.h_2.b
                composer.X()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.h0()
                }
                V.b_2.z(G0.h_2.e, composer, boxPolicy)
                V.b_2.z(G0.h_2.d, composer, boxLocals)
                val setHash = G0.h_2.f
                if (composer.O || composer.H() != boxHash) {
                    e5.j_2.q(boxHash, composer, boxHash, setHash)
                }
                V.b_2.z(G0.h_2.c, composer, boxModifier)
                composer.T(-187474512)
                val count = currentlyVisible.size
                // Drawing walks the list in order, so later states are emitted after earlier ones;
                // composer.R receives each state as key, and a state with no map entry invokes
                // nothing but still gets its composer.T and both composer.p(false) calls.
                for (index in 0 until count) {
                    val stateForContent = currentlyVisible[index]
                    composer.R(-1081865889, stateForContent)
                    val itemContent = contentMap.g(stateForContent) as B7.d_2?
                    if (itemContent == null) {
                        composer.T(821932266)
                    } else {
                        composer.T(-1081864713)
                        itemContent.invoke(composer, 0)
                    }
                    composer.p(false)
                    composer.p(false)
                }
                composer.p(false)
                composer.p(true)
            } else {
                // On bypass the stored list and map are left untouched.
                composer.N()
                usedKey = contentKey
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = S.p_2(transition, modifier, animationSpec, usedKey, content, changed, 2)
            }
        }

        // Shows the day name, the date, then the day name again in one layout built from W_2.a;
        // the first two texts use the o colour of the y_2 read through A_2.a and the third its n
        // colour, all with the h style of l3_2.
        @JvmStatic
        fun JournalDateHeader(modifier: h0.p_2, journalDate: LocalDateTime, composer: V.p_2, changed: Int) {
            composer.V(-217563216)
            // Only journalDate gets a bit here (32 or 16); modifier has none, so with mask 0x13
            // and target 18 the body is bypassed only when changed has bit 0 clear and bit 1 set,
            // bit 4 is set, which a false composer.i(journalDate) supplies, and composer.x() is
            // true.
            if (((changed or (if (composer.i(journalDate)) 32 else 16)) and 0x13) == 18 && composer.x()) {
                composer.N()
            } else {
                // The year is added only when it differs from LocalDate.now(): a date in the
                // current year formats with "MMMM d" as full month name and day, any other year
                // also gets the four-digit year. The system clock is read each time the body runs.
                val dateText = DateTimeFormatter.ofPattern(if (LocalDate.now().year == journalDate.year) "MMMM d" else "MMMM d yyyy").format(journalDate)
                // "eeee" yields the full localized day-of-week name in the default locale, since
                // no locale is passed.
                val dayText = DateTimeFormatter.ofPattern("eeee").format(journalDate)
                val rowModifier = androidx.compose.foundation.layout.a_2.m(modifier.c(androidx.compose.foundation.layout.c_2.a), 25f, 0.0f, 2)
                val rowPolicy = W_2.a(C.j_2.e, h0.c_2.v, composer, 54)
                val rowHash = composer.P
                val rowLocals = composer.m()
                val materialized = h0.a_2.c(composer, rowModifier)
                val factory = G0.h_2.b
                composer.X()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.h0()
                }
                V.b_2.z(G0.h_2.e, composer, rowPolicy)
                V.b_2.z(G0.h_2.d, composer, rowLocals)
                val setHash = G0.h_2.f
                if (composer.O || composer.H() != rowHash) {
                    e5.j_2.q(rowHash, composer, rowHash, setHash)
                }
                V.b_2.z(G0.h_2.c, composer, materialized)
                val colorSchemeLocal = A_2.a
                val textColor = (composer.k(colorSchemeLocal) as y_2).o
                val typographyLocal = m3_2.a
                L2_2.b(dayText, null, textColor, 0L, 0L, null, 0L, 0, false, 0, 0, null, (composer.k(typographyLocal) as l3_2).h, composer, 0, 0, 65530)
                L2_2.b(dateText, null, (composer.k(colorSchemeLocal) as y_2).o, 0L, 0L, null, 0L, 0, false, 0, 0, null, (composer.k(typographyLocal) as l3_2).h, composer, 0,
                    0, 65530)
                L2_2.b(dayText, null, (composer.k(colorSchemeLocal) as y_2).n, 0L, 0L, null, 0L, 0, false, 0, 0, null, (composer.k(typographyLocal) as l3_2).h, composer, 0,
                    0, 65530)
                composer.p(true)
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = w_2(changed, 4, modifier, journalDate)
            }
        }

        // Shows a title and four dots in a centred column inside a full-width box. The title
        // follows mode (DisablePasscode, NewPasscode, ConfirmPasscode, or "Enter Passcode" for any
        // other mode) unless errorText is non-null, in which case errorText replaces it and is
        // drawn in the w colour instead of o.
        @JvmStatic
        fun PasscodeHeader(modifier: h0.p_2, mode: PasscodeMode, filledIndex: Int, errorText: String?, composer: V.p_2, changed: Int) {
            composer.V(-482112484)
            // Inverse test: the body runs unless bits 0, 1, 4, 7 and 10 (0x493) equal 1170 (bits
            // 1, 4, 7 and 10) and composer.x() is true. Each check contributes its lower bit only
            // on a false result, for example composer.e(filledIndex) false adds 128.
            if (((changed or (if (composer.g(modifier)) 4 else 2) or (if (composer.g(mode)) 32 else 16) or (if (composer.e(filledIndex)) 256 else 128) or (if (composer.g(errorText)) 2048 else 1024))
                    and 0x493) != 1170 || !composer.x()) {
                var title = if (mode is DisablePasscode) "Enter Passcode To Disable"
                else if (mode is NewPasscode) "Set Your New Passcode"
                else if (mode is ConfirmPasscode) "Confirm Passcode" else "Enter Passcode"
                val colorSchemeLocal = A_2.a
                val dotColor = (composer.k(colorSchemeLocal) as y_2).o
                val fillWidth = modifier.c(androidx.compose.foundation.layout.c_2.a)
                val boxPolicy = C.q_2.d(h0.c_2.p, false)
                val boxHash = composer.P
                val boxLocals = composer.m()
                val boxModifier = h0.a_2.c(composer, fillWidth)
                val factory = G0.h_2.b
                composer.X()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.h0()
                }
                val setPolicy = G0.h_2.e
                V.b_2.z(setPolicy, composer, boxPolicy)
                val setLocals = G0.h_2.d
                V.b_2.z(setLocals, composer, boxLocals)
                val setHash = G0.h_2.f
                if (composer.O || composer.H() != boxHash) {
                    e5.j_2.q(boxHash, composer, boxHash, setHash)
                }
                val setModifier = G0.h_2.c
                V.b_2.z(setModifier, composer, boxModifier)
                val spacing = 10f
                val columnArrangement = C.j_2.g(spacing)
                val centerHorizontally = h0.c_2.y
                val base = h0.m_2.a
                val columnPolicy = u_2.a(columnArrangement, centerHorizontally, composer, 54)
                val columnHash = composer.P
                val columnLocals = composer.m()
                val columnModifier = h0.a_2.c(composer, base)
                composer.X()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.h0()
                }
                V.b_2.z(setPolicy, composer, columnPolicy)
                V.b_2.z(setLocals, composer, columnLocals)
                if (composer.O || composer.H() != columnHash) {
                    e5.j_2.q(columnHash, composer, columnHash, setHash)
                }
                V.b_2.z(setModifier, composer, columnModifier)
                if (errorText != null) {
                    title = errorText
                }
                val titleStyle = (composer.k(m3_2.a) as l3_2).k
                val titleColor: Long
                if (errorText != null) {
                    composer.T(772826910)
                    titleColor = (composer.k(colorSchemeLocal) as y_2).w
                } else {
                    composer.T(772828101)
                    titleColor = (composer.k(colorSchemeLocal) as y_2).o
                }
                composer.p(false)
                L2_2.b(title, null, titleColor, 0L, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65530)
                val centerVertically = h0.c_2.v
                val rowPolicy = W_2.a(C.j_2.g(spacing), centerVertically, composer, 54)
                val rowHash = composer.P
                val rowLocals = composer.m()
                val rowModifier = h0.a_2.c(composer, base)
                composer.X()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.h0()
                }
                V.b_2.z(setPolicy, composer, rowPolicy)
                V.b_2.z(setLocals, composer, rowLocals)
                if (composer.O || composer.H() != rowHash) {
                    e5.j_2.q(rowHash, composer, rowHash, setHash)
                }
                V.b_2.z(setModifier, composer, rowModifier)
                composer.T(2097154076)
                // One dot per passcode digit, filled up to filledIndex
                var index = 0
                // index runs from 0 to 3; filled stays true unless filledIndex is below index.
                // With filledIndex 1, dots 0 and 1 are filled and 2 and 3 are not; filledIndex -1
                // leaves all four empty, and 3 or more fills all four.
                while (true) {
                    var filled = true
                    if (index >= 4) {
                        break
                    }
                    if (filledIndex < index) {
                        filled = false
                    }
                    val dotModifier = androidx.compose.foundation.layout.c_2.g(base, 8f)
                    composer.T(-1077291825)
                    // Each dot's J1_2(dotColor, filled, 0) is rebuilt when composer.f(dotColor) or
                    // composer.h(filled) returns true, or nothing is stored yet; the Boolean or
                    // does not short-circuit, so both checks run every time.
                    val invalid = composer.f(dotColor) or composer.h(filled)
                    var remembered = composer.H()
                    if (invalid || remembered === V.k_2.a) {
                        remembered = J1_2(dotColor, filled, 0)
                        composer.e0(remembered)
                    }
                    val onDraw = remembered as B7.b_2
                    composer.p(false)
                    Z2.f_2.a(dotModifier, onDraw, composer, 6)
                    index++
                }
                composer.p(false)
                composer.p(true)
                composer.p(true)
                composer.p(true)
            } else {
                composer.N()
            }
            // K1_2 captures the original arguments and changed, not the computed mask.
            val scope = composer.r()
            if (scope != null) {
                scope.d = K1_2(modifier, mode, filledIndex, errorText, changed)
            }
        }

        // A bordered, clipped key with a centred icon of iconSize. When enabled the border value
        // is 0.0f, the background q_2.b(0.95f, the a colour) and the icon tint tintColor; when
        // disabled they become 0.075f, q_2.f and q_2.b(0.3f, the o colour).
        @JvmStatic
        fun ActionKey(modifier: h0.p_2, iconSize: Float, enabled: Boolean, iconRes: Int, tint: Long, composer: V.p_2, changed: Int) {
            var tintColor = tint
            composer.V(-1946000030)
            // 0x32000 always sets bits 13, 16 and 17; with mask 0x12493 and target 74898 (bits 1,
            // 4, 7, 10, 13 and 16) the body is bypassed only when changed has bit 0 clear, bits 1,
            // 4, 7 and 10 are set by false checks or by changed, and composer.x() is true.
            val dirty = changed or (if (composer.g(modifier)) 4 else 2) or (if (composer.d(iconSize)) 32 else 16) or (if (composer.h(enabled)) 256 else 128) or (if (composer.e(iconRes)) 2048 else 1024) or
                0x32000
            if ((0x12493 and dirty) == 74898 && composer.x()) {
                composer.N()
            } else {
                composer.P()
                val dirtyDefaults: Int
                // The tint argument is kept only when changed has bit 0 set and composer.w()
                // returns false; otherwise tintColor becomes the n colour of the y_2 read through
                // A_2.a. PasscodeScreen passes changed 0, so its 0L tint is replaced there.
                if ((changed and 1) != 0 && !composer.w()) {
                    composer.N()
                    // Both branches clear bits 13 to 15 of dirty; the icon check bits 10 to 12 are
                    // later shifted down for Z2.f_2.F.
                    dirtyDefaults = dirty and 0xe000.inv()
                } else {
                    tintColor = (composer.k(A_2.a) as y_2).n
                    dirtyDefaults = dirty and 0xe000.inv()
                }
                composer.q()
                val base = h0.m_2.a
                val borderWidth = 0.4f
                val colorSchemeLocal = A_2.a
                val borderColor = q_2.b(if (enabled) 0.0f else 0.075f, (composer.k(colorSchemeLocal) as y_2).o)
                val shape = J.e_2.a
                val bordered = androidx.compose.foundation.layout.a_2.d(U3.a_2.s(base, borderWidth, o0.K_2(borderColor), shape))
                composer.T(-1391966817)
                val background = if (enabled) q_2.b(0.95f, (composer.k(colorSchemeLocal) as y_2).a) else q_2.f
                composer.p(false)
                val keyModifier = y3.i.i(androidx.compose.foundation.a_2.b(bordered, background, shape), shape).c(modifier)
                val boxPolicy = C.q_2.d(h0.c_2.p, false)
                val boxHash = composer.P
                val boxLocals = composer.m()
                val boxModifier = h0.a_2.c(composer, keyModifier)
                val factory = G0.h_2.b
                composer.X()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.h0()
                }
                V.b_2.z(G0.h_2.e, composer, boxPolicy)
                V.b_2.z(G0.h_2.d, composer, boxLocals)
                val setHash = G0.h_2.f
                if (composer.O || composer.H() != boxHash) {
                    e5.j_2.q(boxHash, composer, boxHash, setHash)
                }
                V.b_2.z(G0.h_2.c, composer, boxModifier)
                val iconModifier = androidx.compose.foundation.layout.c_2.g(base, iconSize)
                // (dirtyDefaults shr 9) and 0xe moves bits 10 to 12 into bits 1 to 3; since
                // composer.e(iconRes) added 2048 or 1024, the value is 4 or 2 unless changed
                // already had bits there.
                val painter = Z2.f_2.F(iconRes, (dirtyDefaults shr 9) and 0xe, composer)
                composer.T(760238877)
                val iconTint = if (enabled) tintColor else q_2.b(0.3f, (composer.k(colorSchemeLocal) as y_2).o)
                composer.p(false)
                O0_2.a(painter, null, iconModifier, iconTint, composer, 48)
                composer.p(true)
            }
            val scope = composer.r()
            if (scope != null) {
                // I1_2 gets tintColor as resolved by the default step and discriminator 1;
                // DeleteKey builds the same class with 0.
                scope.d = I1_2(modifier, iconSize, enabled, iconRes, tintColor, changed, 1)
            }
        }

        // Parameter order is number, changed, composer, modifier. Draws number.toString() in a
        // bordered, clipped box with the b style of l3_2 restyled through M_2.a using t_2.q and
        // R0.z_2(true).
        @JvmStatic
        fun NumberKey(number: Int, changed: Int, composer: V.p_2, modifier: h0.p_2) {
            composer.V(-1519646159)
            // Only modifier is checked; number contributes no bit, so bit 4 of the bypass test
            // must come from changed. PasscodeScreen passes 48, which sets bits 4 and 5.
            if (((changed or (if (composer.g(modifier)) 4 else 2)) and 0x13) == 18 && composer.x()) {
                composer.N()
            } else {
                val base = h0.m_2.a
                val colorSchemeLocal = A_2.a
                val borderColor = q_2.b(0.15f, (composer.k(colorSchemeLocal) as y_2).o)
                val shape = J.e_2.a
                val keyModifier = y3.i.i(androidx.compose.foundation.layout.a_2.d(U3.a_2.s(base, 0.4f, o0.K_2(borderColor), shape)),
                    shape).c(modifier)
                val boxPolicy = C.q_2.d(h0.c_2.p, false)
                val boxHash = composer.P
                val boxLocals = composer.m()
                val boxModifier = h0.a_2.c(composer, keyModifier)
                val factory = G0.h_2.b
                composer.X()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.h0()
                }
                V.b_2.z(G0.h_2.e, composer, boxPolicy)
                V.b_2.z(G0.h_2.d, composer, boxLocals)
                val setHash = G0.h_2.f
                if (composer.O || composer.H() != boxHash) {
                    e5.j_2.q(boxHash, composer, boxHash, setHash)
                }
                V.b_2.z(G0.h_2.c, composer, boxModifier)
                val label = number.toString()
                val baseStyle = (composer.k(m3_2.a) as l3_2).b
                val platformStyle = R0.z_2(true)
                val style = M_2.a(baseStyle, 0L, 0L, t_2.q, null, 0L, 0L, platformStyle, null, 0, 16252923)
                L2_2.b(label, null, (composer.k(colorSchemeLocal) as y_2).o, 0L, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530)
                composer.p(true)
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = L1(modifier, number, changed)
            }
        }

        // Same layout as ActionKey, with border value 0.15f when enabled; tint and icon are both
        // replaced by defaults unless changed has bit 0 set and composer.w() is false.
        // PasscodeScreen passes icon 0 and changed 48, so the fixed resource constant and the o
        // colour are what gets drawn.
        @JvmStatic
        fun DeleteKey(modifier: h0.p_2, iconSize: Float, enabled: Boolean, iconRes: Int, tint: Long, composer: V.p_2, changed: Int) {
            var icon = iconRes
            var tintColor = tint
            composer.V(1469407422)
            // 0x32400 always sets bits 10, 13, 16 and 17, so iconSize, iconRes and tint are never
            // checked; bit 4 can come only from changed, and bits 1 and 7 from false results for
            // modifier and enabled or from changed.
            if (((changed or (if (composer.g(modifier)) 4 else 2) or (if (composer.h(enabled)) 256 else 128) or 0x32400) and 0x12493) == 74898 && composer.x()) {
                composer.N()
            } else {
                composer.P()
                if ((changed and 1) != 0 && !composer.w()) {
                    composer.N()
                } else {
                    tintColor = (composer.k(A_2.a) as y_2).o
                    icon = 2131165317
                }
                composer.q()
                val base = h0.m_2.a
                val borderWidth = 0.4f
                val colorSchemeLocal = A_2.a
                val borderColor = q_2.b(if (enabled) 0.15f else 0.075f, (composer.k(colorSchemeLocal) as y_2).o)
                val shape = J.e_2.a
                val keyModifier = y3.i.i(androidx.compose.foundation.layout.a_2.d(U3.a_2.s(base, borderWidth, o0.K_2(borderColor), shape)), shape).c(modifier)
                val boxPolicy = C.q_2.d(h0.c_2.p, false)
                val boxHash = composer.P
                val boxLocals = composer.m()
                val boxModifier = h0.a_2.c(composer, keyModifier)
                val factory = G0.h_2.b
                composer.X()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.h0()
                }
                V.b_2.z(G0.h_2.e, composer, boxPolicy)
                V.b_2.z(G0.h_2.d, composer, boxLocals)
                val setHash = G0.h_2.f
                if (composer.O || composer.H() != boxHash) {
                    e5.j_2.q(boxHash, composer, boxHash, setHash)
                }
                V.b_2.z(G0.h_2.c, composer, boxModifier)
                val iconModifier = androidx.compose.foundation.layout.c_2.g(base, iconSize)
                // The icon is loaded with 0 as second argument here, whereas ActionKey passes
                // shifted mask bits.
                val painter = Z2.f_2.F(icon, 0, composer)
                composer.T(-1423427629)
                val iconTint = if (enabled) tintColor else q_2.b(0.3f, (composer.k(colorSchemeLocal) as y_2).o)
                composer.p(false)
                O0_2.a(painter, null, iconModifier, iconTint, composer, 48)
                composer.p(true)
            }
            val scope = composer.r()
            if (scope != null) {
                // icon and tintColor are stored as resolved by the default step.
                scope.d = I1_2(modifier, iconSize, enabled, icon, tintColor, changed, 0)
            }
        }

        // Full passcode screen: resolves a PasscodeViewModel, starts effects for setup, errors and
        // completion, passes a mode-dependent flag and an activity action to x3.b_2.a, then lays
        // out PasscodeHeader, a four-row keypad of three keys each and CancelButton in one column.
        // length drives the header dots, whether submit gets a click handler and is enabled
        // (exactly 4), and whether delete is active (above 0).
        @JvmStatic
        fun PasscodeScreen(navBack: () -> Unit, viewModel: PasscodeViewModel?, setupMode: Boolean, composer: V.p_2, changed: Int) {
            composer.V(-232332041)
            // 0x10 always sets bit 4, so viewModel is never checked; the bypass needs changed bit
            // 0 clear, bit 1 from a false composer.i(navBack) or changed, bit 7 from a false
            // composer.h(setupMode) or changed, and composer.x() true.
            val dirty = changed or (if (composer.i(navBack)) 4 else 2) or 0x10 or (if (composer.h(setupMode)) 256 else 128)
            val resolvedViewModel: PasscodeViewModel?
            if ((dirty and 0x93) == 146 && composer.x()) {
                composer.N()
                resolvedViewModel = viewModel
            } else {
                composer.P()
                val dirtyDefaults: Int
                val vm: PasscodeViewModel
                // The passed viewModel is used only when changed has bit 0 set and composer.w() is
                // false; then it must be non-null or !! throws NullPointerException. Otherwise
                // u0_2.F obtains one from the owner found by o2.b_2.a, which throws
                // IllegalStateException when none is found.
                if ((changed and 1) != 0 && !composer.w()) {
                    composer.N()
                    dirtyDefaults = dirty and 0x70.inv()
                    vm = viewModel!!
                } else {
                    composer.U(1890788296)
                    val owner = o2.b_2.a(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory = U3.a_2.z(owner, composer)
                    composer.U(1729797275)
                    // Extras come from the owner when it is an androidx.lifecycle.i, otherwise
                    // n2.a_2.b is used.
                    val extras = if (owner is androidx.lifecycle.i) owner.defaultViewModelCreationExtras else n2.a_2.b
                    val created = u0_2.F(PasscodeViewModel::class.java, owner, factory, extras, composer)
                    composer.p(false)
                    composer.p(false)
                    vm = created as PasscodeViewModel
                    dirtyDefaults = dirty and 0x70.inv()
                }
                composer.q()
                // The local read through AndroidCompositionLocals_androidKt.b is kept only if it
                // is an Activity; otherwise null is what E1_2 receives.
                val context = composer.k(AndroidCompositionLocals_androidKt.b)
                val activity: Activity?
                if (context is Activity) {
                    activity = context
                } else {
                    activity = null
                }
                val effectKey = true
                composer.T(-1632338426)
                // The start effect N1_2(vm, setupMode, null) is rebuilt when bits 7 to 9 equal
                // 256, meaning composer.h(setupMode) returned true, or composer.i(vm) is true;
                // V.b_2.f gets it with the constant key true.
                val startInvalid = ((dirtyDefaults and 0x380) == 256) or composer.i(vm)
                var startRemembered = composer.H()
                val empty = V.k_2.a
                if (startInvalid || startRemembered === empty) {
                    startRemembered = N1_2(vm, setupMode, null)
                    composer.e0(startRemembered)
                }
                val startEffect = startRemembered as B7.d_2
                composer.p(false)
                V.b_2.f(startEffect, composer, effectKey)
                // errorMessage is read each run and used as the key for the O1_2 effect, so each
                // new message value gives V.b_2.f a different key.
                val errorMessage = vm.errorMessage.value as String?
                composer.T(-1632334604)
                val errorInvalid = composer.i(vm)
                var errorRemembered = composer.H()
                if (errorInvalid || errorRemembered === empty) {
                    errorRemembered = O1_2(vm, null)
                    composer.e0(errorRemembered)
                }
                val errorEffect = errorRemembered as B7.d_2
                composer.p(false)
                V.b_2.f(errorEffect, composer, errorMessage)
                // backEnabled is true only in UnlockPasscode mode; x3.b_2.a receives it together
                // with E1_2(activity, 1), which is rebuilt when composer.i(activity) is true.
                val backEnabled = vm.mode() is UnlockPasscode
                composer.T(-1632328281)
                val activityInvalid = composer.i(activity)
                var backRemembered = composer.H()
                if (activityInvalid || backRemembered === empty) {
                    backRemembered = E1_2(activity, 1)
                    composer.e0(backRemembered)
                }
                val onBack = backRemembered as () -> Unit
                composer.p(false)
                x3.b_2.a(backEnabled, onBack, composer, 0, 0)
                composer.T(-1632326927)
                // The completion effect P1_2(navBack) is only reached while vm.isDone.value is
                // true, uses the constant key true, and is rebuilt when bits 1 to 3 equal 4,
                // meaning composer.i(navBack) returned true.
                if (vm.isDone.value as Boolean) {
                    composer.T(-1632324794)
                    val changedNavBack = (dirtyDefaults and 0xe) == 4
                    var doneRemembered = composer.H()
                    if (changedNavBack || doneRemembered === empty) {
                        doneRemembered = P1_2(navBack, null)
                        composer.e0(doneRemembered)
                    }
                    val doneEffect = doneRemembered as B7.d_2
                    composer.p(false)
                    V.b_2.f(doneEffect, composer, effectKey)
                }
                composer.p(false)
                // In ConfirmPasscode mode the digit count comes from confirmInput, in other modes
                // from vm.input(). The header gets length - 1 as filledIndex, so length 0 gives -1
                // and no filled dots, length 4 gives 3 and all four.
                val length = (if (vm.mode() is ConfirmPasscode) vm.confirmInput.value as String else vm.input()).length
                val base = h0.m_2.a
                val fillMax = androidx.compose.foundation.layout.c_2.b
                val top = C.j_2.b
                val centerHorizontally = h0.c_2.x
                val columnPolicy = u_2.a(top, centerHorizontally, composer, 0)
                val columnHash = composer.P
                val columnLocals = composer.m()
                val columnModifier = h0.a_2.c(composer, fillMax)
                val nodeFactory = G0.h_2.b
                composer.X()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.h0()
                }
                val setPolicy = G0.h_2.e
                V.b_2.z(setPolicy, composer, columnPolicy)
                val setLocals = G0.h_2.d
                V.b_2.z(setLocals, composer, columnLocals)
                val setHash = G0.h_2.f
                if (composer.O || composer.H() != columnHash) {
                    e5.j_2.q(columnHash, composer, columnHash, setHash)
                }
                val setModifier = G0.h_2.c
                V.b_2.z(setModifier, composer, columnModifier)
                PasscodeHeader(C.x_2.a(base, 1.0f), vm.mode(), length - 1, vm.errorMessage.value as String?, composer, 0)
                val sidePadding = 30f
                val keypadModifier = androidx.compose.foundation.layout.a_2.m(base, sidePadding, 0.0f, 2)
                val keySpacing = 25f
                val keypadPolicy = u_2.a(C.j_2.g(keySpacing), centerHorizontally, composer, 6)
                val keypadHash = composer.P
                val keypadLocals = composer.m()
                val keypadMaterialized = h0.a_2.c(composer, keypadModifier)
                composer.X()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.h0()
                }
                V.b_2.z(setPolicy, composer, keypadPolicy)
                V.b_2.z(setLocals, composer, keypadLocals)
                if (composer.O || composer.H() != keypadHash) {
                    e5.j_2.q(keypadHash, composer, keypadHash, setHash)
                }
                V.b_2.z(setModifier, composer, keypadMaterialized)

                // Row 1, 2, 3
                val rowArrangement = C.j_2.g(keySpacing)
                val centerVertically = h0.c_2.u
                val firstRowPolicy = W_2.a(rowArrangement, centerVertically, composer, 6)
                val firstRowHash = composer.P
                val firstRowLocals = composer.m()
                val firstRowModifier = h0.a_2.c(composer, base)
                composer.X()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.h0()
                }
                V.b_2.z(setPolicy, composer, firstRowPolicy)
                V.b_2.z(setLocals, composer, firstRowLocals)
                if (composer.O || composer.H() != firstRowHash) {
                    e5.j_2.q(firstRowHash, composer, firstRowHash, setHash)
                }
                V.b_2.z(setModifier, composer, firstRowModifier)
                // Each digit key follows one shape: a Z_2.a(1.0f) weight, a remembered H1_2(vm, n)
                // rebuilt when composer.i(vm) is true, and NumberKey with changed 48. The second
                // H1_2 argument differs per key and is not the digit shown; key 1 uses 10 and key
                // 4 uses 0.
                val key1Weight = Z_2.a(1.0f)
                composer.T(-1728228291)
                val key1Invalid = composer.i(vm)
                var key1Remembered = composer.H()
                if (key1Invalid || key1Remembered === empty) {
                    key1Remembered = H1_2(vm, 10)
                    composer.e0(key1Remembered)
                }
                val key1Click = key1Remembered as () -> Unit
                composer.p(false)
                NumberKey(1, 48, composer, androidx.compose.foundation.a_2.e(key1Weight, null, key1Click, 7))
                val key2Weight = Z_2.a(1.0f)
                composer.T(-1728219191)
                val key2Invalid = composer.i(vm)
                var key2Remembered = composer.H()
                if (key2Invalid || key2Remembered === empty) {
                    key2Remembered = H1_2(vm, 11)
                    composer.e0(key2Remembered)
                }
                val key2Click = key2Remembered as () -> Unit
                composer.p(false)
                NumberKey(2, 48, composer, androidx.compose.foundation.a_2.e(key2Weight, null, key2Click, 7))
                val key3Weight = Z_2.a(1.0f)
                composer.T(-1728211703)
                val key3Invalid = composer.i(vm)
                var key3Remembered = composer.H()
                if (key3Invalid || key3Remembered === empty) {
                    key3Remembered = H1_2(vm, 12)
                    composer.e0(key3Remembered)
                }
                val key3Click = key3Remembered as () -> Unit
                composer.p(false)
                NumberKey(3, 48, composer, androidx.compose.foundation.a_2.e(key3Weight, null, key3Click, 7))
                composer.p(true)

                // Row 4, 5, 6
                val secondRowPolicy = W_2.a(C.j_2.g(keySpacing), centerVertically, composer, 6)
                val secondRowHash = composer.P
                val secondRowLocals = composer.m()
                val secondRowModifier = h0.a_2.c(composer, base)
                composer.X()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.h0()
                }
                V.b_2.z(setPolicy, composer, secondRowPolicy)
                V.b_2.z(setLocals, composer, secondRowLocals)
                if (composer.O || composer.H() != secondRowHash) {
                    e5.j_2.q(secondRowHash, composer, secondRowHash, setHash)
                }
                V.b_2.z(setModifier, composer, secondRowModifier)
                val key4Weight = Z_2.a(1.0f)
                composer.T(-1728201463)
                val key4Invalid = composer.i(vm)
                var key4Remembered = composer.H()
                if (key4Invalid || key4Remembered === empty) {
                    key4Remembered = H1_2(vm, 0)
                    composer.e0(key4Remembered)
                }
                val key4Click = key4Remembered as () -> Unit
                composer.p(false)
                NumberKey(4, 48, composer, androidx.compose.foundation.a_2.e(key4Weight, null, key4Click, 7))
                val key5Weight = Z_2.a(1.0f)
                composer.T(-1728193975)
                val key5Invalid = composer.i(vm)
                var key5Remembered = composer.H()
                if (key5Invalid || key5Remembered === empty) {
                    key5Remembered = H1_2(vm, 1)
                    composer.e0(key5Remembered)
                }
                val key5Click = key5Remembered as () -> Unit
                composer.p(false)
                NumberKey(5, 48, composer, androidx.compose.foundation.a_2.e(key5Weight, null, key5Click, 7))
                val key6Weight = Z_2.a(1.0f)
                composer.T(-1728186487)
                val key6Invalid = composer.i(vm)
                var key6Remembered = composer.H()
                if (key6Invalid || key6Remembered === empty) {
                    key6Remembered = H1_2(vm, 2)
                    composer.e0(key6Remembered)
                }
                val key6Click = key6Remembered as () -> Unit
                composer.p(false)
                NumberKey(6, 48, composer, androidx.compose.foundation.a_2.e(key6Weight, null, key6Click, 7))
                composer.p(true)

                // Row 7, 8, 9
                val thirdRowPolicy = W_2.a(C.j_2.g(keySpacing), centerVertically, composer, 6)
                val thirdRowHash = composer.P
                val thirdRowLocals = composer.m()
                val thirdRowModifier = h0.a_2.c(composer, base)
                composer.X()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.h0()
                }
                V.b_2.z(setPolicy, composer, thirdRowPolicy)
                V.b_2.z(setLocals, composer, thirdRowLocals)
                if (composer.O || composer.H() != thirdRowHash) {
                    e5.j_2.q(thirdRowHash, composer, thirdRowHash, setHash)
                }
                V.b_2.z(setModifier, composer, thirdRowModifier)
                val key7Weight = Z_2.a(1.0f)
                composer.T(-1728176215)
                val key7Invalid = composer.i(vm)
                var key7Remembered = composer.H()
                if (key7Invalid || key7Remembered === empty) {
                    key7Remembered = H1_2(vm, 3)
                    composer.e0(key7Remembered)
                }
                val key7Click = key7Remembered as () -> Unit
                composer.p(false)
                NumberKey(7, 48, composer, androidx.compose.foundation.a_2.e(key7Weight, null, key7Click, 7))
                val key8Weight = Z_2.a(1.0f)
                composer.T(-1728168727)
                val key8Invalid = composer.i(vm)
                var key8Remembered = composer.H()
                if (key8Invalid || key8Remembered === empty) {
                    key8Remembered = H1_2(vm, 4)
                    composer.e0(key8Remembered)
                }
                val key8Click = key8Remembered as () -> Unit
                composer.p(false)
                NumberKey(8, 48, composer, androidx.compose.foundation.a_2.e(key8Weight, null, key8Click, 7))
                val key9Weight = Z_2.a(1.0f)
                composer.T(-1728161239)
                val key9Invalid = composer.i(vm)
                var key9Remembered = composer.H()
                if (key9Invalid || key9Remembered === empty) {
                    key9Remembered = H1_2(vm, 5)
                    composer.e0(key9Remembered)
                }
                val key9Click = key9Remembered as () -> Unit
                composer.p(false)
                NumberKey(9, 48, composer, androidx.compose.foundation.a_2.e(key9Weight, null, key9Click, 7))
                composer.p(true)

                // Action, 0, delete
                val fourthRowPolicy = W_2.a(C.j_2.g(keySpacing), centerVertically, composer, 6)
                val fourthRowHash = composer.P
                val fourthRowLocals = composer.m()
                val fourthRowModifier = h0.a_2.c(composer, base)
                composer.X()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.h0()
                }
                V.b_2.z(setPolicy, composer, fourthRowPolicy)
                V.b_2.z(setLocals, composer, fourthRowLocals)
                if (composer.O || composer.H() != fourthRowHash) {
                    e5.j_2.q(fourthRowHash, composer, fourthRowHash, setHash)
                }
                V.b_2.z(setModifier, composer, fourthRowModifier)
                composer.T(-1728154359)
                val submitModifier: h0.p_2
                // Submit gets the click wrapper H1_2(vm, 6) only when exactly four digits are
                // entered; at any other length its modifier stays base and no click handler is
                // attached.
                if (length == 4) {
                    composer.T(-1728152349)
                    val submitInvalid = composer.i(vm)
                    var submitRemembered = composer.H()
                    if (submitInvalid || submitRemembered === empty) {
                        submitRemembered = H1_2(vm, 6)
                        composer.e0(submitRemembered)
                    }
                    val submitClick = submitRemembered as () -> Unit
                    composer.p(false)
                    submitModifier = androidx.compose.foundation.a_2.e(base, null, submitClick, 7)
                } else {
                    submitModifier = base
                }
                composer.p(false)
                val actionModifier = androidx.compose.foundation.layout.a_2.d(Z_2.a(1.0f)).c(submitModifier)
                val submitEnabled = length == 4
                // DisablePasscode selects a different fixed icon and size 24f instead of 27f.
                val actionIcon = if (vm.mode() is DisablePasscode) 2131165457 else 2131165392
                ActionKey(actionModifier, if (vm.mode() is DisablePasscode) 24f else 27f, submitEnabled, actionIcon, 0L, composer, 0)
                val key0Weight = Z_2.a(1.0f)
                composer.T(-1728128663)
                val key0Invalid = composer.i(vm)
                var key0Remembered = composer.H()
                if (key0Invalid || key0Remembered === empty) {
                    key0Remembered = H1_2(vm, 7)
                    composer.e0(key0Remembered)
                }
                val key0Click = key0Remembered as () -> Unit
                composer.p(false)
                NumberKey(0, 48, composer, androidx.compose.foundation.a_2.e(key0Weight, null, key0Click, 7))
                composer.T(-1728124266)
                val deleteModifier: h0.p_2
                // With at least one digit, the delete key gets two remembered actions, H1_2(vm, 8)
                // and H1_2(vm, 9), combined through G.o_2 and applied with h0.a_2.a; with none its
                // modifier stays base.
                if (length > 0) {
                    composer.T(-1728118713)
                    val deleteInvalid = composer.i(vm)
                    var deleteRemembered = composer.H()
                    if (deleteInvalid || deleteRemembered === empty) {
                        deleteRemembered = H1_2(vm, 8)
                        composer.e0(deleteRemembered)
                    }
                    val deleteAction = deleteRemembered as () -> Unit
                    composer.p(false)
                    composer.T(-1728121053)
                    val clearInvalid = composer.i(vm)
                    var clearRemembered = composer.H()
                    if (clearInvalid || clearRemembered === empty) {
                        clearRemembered = H1_2(vm, 9)
                        composer.e0(clearRemembered)
                    }
                    val clearAction = clearRemembered as () -> Unit
                    composer.p(false)
                    deleteModifier = h0.a_2.a(base, G.o_2(deleteAction, clearAction, 5))
                } else {
                    deleteModifier = base
                }
                composer.p(false)
                // DeleteKey receives iconRes 0 and changed 48; as bit 0 of 48 is clear, its
                // default step replaces the 0 with its own icon.
                DeleteKey(androidx.compose.foundation.layout.a_2.d(Z_2.a(1.0f)).c(deleteModifier), 26f, length > 0, 0, 0L, composer, 48)
                composer.p(true)
                composer.p(true)
                val cancelModifier = androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.layout.a_2.m(base, sidePadding,
                    0.0f, 2), 0.0f, keySpacing, 0.0f, 0.0f, 13)
                composer.T(1537560625)
                val cancelChanged = (dirtyDefaults and 0xe) == 4
                var cancelRemembered = composer.H()
                // The cancel wrapper A8.i(15, navBack) is rebuilt when bits 1 to 3 equal 4;
                // CancelButton then draws nothing if vm.mode() is UnlockPasscode.
                if (cancelChanged || cancelRemembered === empty) {
                    cancelRemembered = A8.i(15, navBack)
                    composer.e0(cancelRemembered)
                }
                val cancelAction = cancelRemembered as () -> Unit
                composer.p(false)
                CancelButton(cancelModifier, cancelAction, vm.mode(), composer, 6)
                C.c_2.a(composer, androidx.compose.foundation.layout.c_2.b(base, sidePadding))
                composer.p(true)
                resolvedViewModel = vm
            }
            val scope = composer.r()
            if (scope != null) {
                // M1_2 is built with resolvedViewModel, which holds vm when the body ran and the
                // original viewModel when it was bypassed.
                scope.d = M1_2(navBack, resolvedViewModel, setupMode, changed)
            }
        }

        // Card with five star icons over an annotated text: the title on its own line, then the
        // review text in a faded colour with weight t_2.r, all on the h style adjusted through
        // M_2.a.
        @JvmStatic
        fun ReviewItem(modifier: h0.p_2, reviewData: ReviewData, composer: V.p_2, changed: Int) {
            composer.V(-422285359)
            // Only reviewData is checked (32 or 16); modifier contributes no bit here.
            if (((changed or (if (composer.g(reviewData)) 32 else 16)) and 0x13) == 18 && composer.x()) {
                composer.N()
            } else {
                val padded = androidx.compose.foundation.layout.a_2.m(modifier, 30f, 0.0f, 2)
                val centerHorizontally = h0.c_2.y
                val columnPolicy = u_2.a(C.j_2.b, centerHorizontally, composer, 48)
                val columnHash = composer.P
                val columnLocals = composer.m()
                val columnModifier = h0.a_2.c(composer, padded)
                val factory = G0.h_2.b
                composer.X()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.h0()
                }
                val setPolicy = G0.h_2.e
                V.b_2.z(setPolicy, composer, columnPolicy)
                val setLocals = G0.h_2.d
                V.b_2.z(setLocals, composer, columnLocals)
                val setHash = G0.h_2.f
                if (composer.O || composer.H() != columnHash) {
                    e5.j_2.q(columnHash, composer, columnHash, setHash)
                }
                val setModifier = G0.h_2.c
                V.b_2.z(setModifier, composer, columnModifier)
                val starArrangement = C.j_2.g(1f)
                val base = h0.m_2.a
                val rowPolicy = W_2.a(starArrangement, h0.c_2.u, composer, 6)
                val rowHash = composer.P
                val rowLocals = composer.m()
                val rowModifier = h0.a_2.c(composer, base)
                composer.X()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.h0()
                }
                V.b_2.z(setPolicy, composer, rowPolicy)
                V.b_2.z(setLocals, composer, rowLocals)
                if (composer.O || composer.H() != rowHash) {
                    e5.j_2.q(rowHash, composer, rowHash, setHash)
                }
                V.b_2.z(setModifier, composer, rowModifier)
                composer.T(-441606414)
                // Five stars, highlighted up to the rating
                for (star in 0 until 5) {
                    val starModifier = androidx.compose.foundation.layout.c_2.g(base, 18.4f)
                    val painter = Z2.f_2.F(2131165567, 0, composer)
                    val starColor: Long
                    // Stars with index below rating use the o colour, the rest q_2.b(0.15f, o).
                    // Rating 3 gives three full and two faded stars; rating 0 or below gives five
                    // faded, 5 or above five full.
                    if (star < reviewData.rating) {
                        composer.T(-233519883)
                        starColor = (composer.k(A_2.a) as y_2).o
                    } else {
                        composer.T(-233518060)
                        starColor = q_2.b(0.15f, (composer.k(A_2.a) as y_2).o)
                    }
                    composer.p(false)
                    O0_2.a(painter, null, starModifier, starColor, composer, 432)
                }
                composer.p(false)
                composer.p(true)
                C.c_2.a(composer, androidx.compose.foundation.layout.c_2.b(base, 7f))
                val style = M_2.a((composer.k(m3_2.a) as l3_2).h, 0L, 0L, t_2.q, null, 0L, a.a_2.w(24), null, null, 0, 16613371)
                composer.T(388080947)
                val builder = R0.d_2()
                // The title is appended without a span and ends in "\n", so the review text starts
                // on a new line even when the title is empty.
                builder.b(reviewData.title + "\n")
                val weight = t_2.r
                val colorSchemeLocal = A_2.a
                val fadedColor = q_2.b(0.4f, (composer.k(colorSchemeLocal) as y_2).o)
                // builder.d returns an index that builder.c receives in the finally block, so the
                // pairing holds even if appending reviewData.text throws; only the text falls
                // inside that span.
                val styleIndex = builder.d(E_2.a(style.a, fadedColor, weight, 65530))
                try {
                    builder.b(reviewData.text)
                } finally {
                    builder.c(styleIndex)
                }
                val annotated = builder.e()
                composer.p(false)
                L2_2.c(annotated, null, (composer.k(colorSchemeLocal) as y_2).o, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, style, composer, 0, 0, 131066)
                composer.p(true)
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = w_2(changed, 6, modifier, reviewData)
            }
        }

        // Renders nothing when text is null. Otherwise keeps a remembered character BreakIterator
        // and a remembered string state starting at "", runs C8.u_2 with them and text as an
        // effect keyed on text, and shows e5.j_2.i applied to the state's value and "\n".
        @JvmStatic
        fun TypewriterText(text: String?, header: HeaderContent?, composer: V.p_2, changed: Int) {
            val base = h0.m_2.a
            composer.V(464634896)
            // Bits 5 and 8 mark true results of composer.g(text) and composer.g(header); the 0x93
            // and 146 test bypasses the body only when both are false, changed bit 0 is clear and
            // bit 1 set, and composer.x() is true.
            val dirty = changed or (if (composer.g(text)) 32 else 16) or (if (composer.g(header)) 256 else 128)
            if ((dirty and 0x93) == 146 && composer.x()) {
                composer.N()
            } else if (text != null) {
                composer.T(-123773575)
                val textFlags = dirty and 0x70
                val textChanged = textFlags == 32
                var rememberedIterator = composer.H()
                val empty = V.k_2.a
                // A new iterator is created when bits 4 to 6 equal 32, meaning composer.g(text)
                // returned true, so changed text gets a fresh one; otherwise the stored one is
                // reused.
                if (textChanged || rememberedIterator === empty) {
                    rememberedIterator = BreakIterator.getCharacterInstance()
                    composer.e0(rememberedIterator)
                }
                val iterator = rememberedIterator as BreakIterator
                composer.p(false)
                composer.T(-123769541)
                var rememberedState = composer.H()
                // The string state is created once with "" and is not recreated when text changes;
                // what it holds afterwards depends on C8.u_2.
                if (rememberedState === empty) {
                    rememberedState = V.b_2.u("")
                    composer.e0(rememberedState)
                }
                val shownText = rememberedState as V.Z_2
                composer.p(false)
                composer.T(-123767006)
                // The effect object is rebuilt when composer.i(iterator) is true or the text bits
                // equal 32, and V.b_2.f receives text as its key.
                val invalid = composer.i(iterator) or (textFlags == 32)
                var rememberedEffect = composer.H()
                if (invalid || rememberedEffect === empty) {
                    rememberedEffect = C8.u_2(iterator, text, shownText, null)
                    composer.e0(rememberedEffect)
                }
                val effect = rememberedEffect as B7.d_2
                composer.p(false)
                V.b_2.f(effect, composer, text)
                // Without a header the second a_2.o argument is 15f, with a header 0f.
                val textModifier = androidx.compose.foundation.layout.a_2.o(base, 0.0f, if (header == null) 15f else 0f, 0.0f, 0.0f, 13)
                val display = e5.j_2.i(shownText.value as String, "\n")
                val style = M_2.a((composer.k(m3_2.a) as l3_2).k, 0L, 0L, t_2.r, null, 0L, 0L, null, null, 0, 16777211)
                L2_2.b(display, textModifier, (composer.k(A_2.a) as y_2).o, 0L, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65528)
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = w_2(changed, 2, text, header)
            }
        }

        // Builds the message for a position outside 0 to size: a negative index is reported before
        // size is looked at, a negative size throws IllegalArgumentException, and any other case
        // yields the greater-than-size message. Templates go to v3.h_2.C with desc, index and
        // size.
        @JvmStatic
        fun badPositionIndex(index: Int, size: Int, desc: String): String {
            if (index < 0) {
                return v3.h_2.C("%s (%s) must not be negative", desc, index)
            }
            if (size < 0) {
                throw IllegalArgumentException("negative size: $size")
            }
            return v3.h_2.C("%s (%s) must not be greater than size (%s)", desc, index, size)
        }

        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            // Valid element indexes run from 0 to size - 1; with size 3, index 3 fails with the
            // "less than size" message and -1 with the "must not be negative" one.
            if (index >= 0 && index < size) {
                return
            }
            val msg: String
            // A non-negative index only reaches here when index is at least size, so this branch
            // is where a negative size is caught and reported with IllegalArgumentException
            // instead of IndexOutOfBoundsException.
            if (index >= 0) {
                if (size < 0) {
                    throw IllegalArgumentException("negative size: $size")
                }
                msg = v3.h_2.C("%s (%s) must be less than size (%s)", "index", index, size)
            } else {
                msg = v3.h_2.C("%s (%s) must not be negative", "index", index)
            }
            throw IndexOutOfBoundsException(msg)
        }

        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            // Positions, unlike elements, may equal size: with size 3, index 3 passes and 4 throws
            // IndexOutOfBoundsException with the badPositionIndex message.
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException(badPositionIndex(index, size, "index"))
            }
        }

        @JvmStatic
        fun checkPositionIndexes(start: Int, end: Int, size: Int) {
            // Accepts only 0 <= start <= end <= size. The message names start if start lies
            // outside 0 to size, else end if end lies outside it, else reports end below start;
            // start 2, end 1, size 5 gives the last case.
            if (start < 0 || end < start || end > size) {
                throw IndexOutOfBoundsException(
                    if (start >= 0 && start <= size)
                        if (end >= 0 && end <= size)
                            v3.h_2.C("end index (%s) must not be less than start index (%s)", end, start)
                        else badPositionIndex(end, size, "end index")
                    else badPositionIndex(start, size, "start index")
                )
            }
        }

        // For each top-level key whose value is a JSON object, reads its "k" and "v" strings,
        // skips entries whose "k" is empty, splits "k" on commas and adds a w3.c_2 of key, parts
        // and value to the collection returned by w3.c_2.a(). Nothing is returned.
        @JvmStatic
        fun loadEntries(json: JSONObject) {
            val keys = json.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                // Values that are not JSON objects make optJSONObject return null and are skipped
                // instead of failing.
                val entry = json.optJSONObject(key) ?: continue
                val keyList = entry.optString("k")
                val value = entry.optString("v")
                // optString returns "" when "k" is missing, so such entries are skipped too; a
                // missing "v" likewise becomes "".
                if (keyList.length == 0) {
                    continue
                }
                val entries = w3.c_2.a()
                // Splitting keeps empty pieces: "a,b" gives [a, b], "a,,b" gives [a, "", b] and
                // "a," gives [a, ""].
                val parts = keyList.split(",")
                entries.add(w3.c_2(key, parts, value))
            }
        }

        // Reads the "Content-Type" value through b().get and parses it with J7.m_2.z; returns null
        // when the header is absent, with no parse attempted.
        @JvmStatic
        fun r_2.contentType(): W6.d_2? {
            val value = this.b().get("Content-Type")
            if (value != null) {
                return J7.m_2.z(value)
            }
            return null
        }

        // Builder counterpart of contentType: reads the value through b().i instead of b().get,
        // with the same null handling.
        @JvmStatic
        fun s_2.builderContentType(): W6.d_2? {
            val value = this.b().i("Content-Type")
            if (value != null) {
                return J7.m_2.z(value)
            }
            return null
        }

        // Only the upper bound is checked: toIndex equal to size passes, and negative or reversed
        // bounds are not checked here.
        @JvmStatic
        fun copyOfRangeToIndexCheck(toIndex: Int, size: Int) {
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
            }
        }

        // Creates the completer and future, links them both ways, sets completer.a to the resolver
        // class, then calls resolver.c(completer). A non-null return replaces completer.a; an
        // exception from resolver.c is passed to future.m.p. The same future is returned on every
        // path.
        @JvmStatic
        fun getFuture(resolver: i1.i): i1.k_2 {
            val completer = i1.h_2()
            completer.c = i1.m_2()
            val future = i1.k_2(completer)
            // completer.b is set before resolver.c runs, so the resolver can reach the future
            // through the completer it receives.
            completer.b = future
            completer.a = resolver.javaClass
            try {
                val tag = resolver.c(completer)
                if (tag != null) {
                    completer.a = tag
                    return future
                }
            } catch (e: Exception) {
                future.m.p(e)
            }
            return future
        }

        // Maps a single-bit type to its bit position: 1 to 0, 16 to 4, 256 to 8. Zero, combined
        // bits such as 3, and values above 256 throw IllegalArgumentException with the type added
        // through e5.j_2.h.
        @JvmStatic
        fun indexOf(type: Int): Int {
            return when (type) {
                1 -> 0
                2 -> 1
                4 -> 2
                8 -> 3
                16 -> 4
                32 -> 5
                64 -> 6
                128 -> 7
                256 -> 8
                else -> throw IllegalArgumentException(e5.j_2.h(type, "type needs to be >= FIRST and <= LAST, type="))
            }
        }

        // The A_2(0) object is shared: Q2.D_2 receives it with executor, tracer, label and block,
        // and the returned C_2 pairs it with the future from getFuture.
        @JvmStatic
        fun launchOperation(tracer: Q2.k_2, label: String, executor: Executor, block: () -> Unit): C_2 {
            val state = androidx.lifecycle.A_2(0)
            val future = getFuture(Q2.D_2(executor, tracer, label, block, state))
            return C_2(state, future)
        }

        // Returns color unchanged when alpha is NaN or at least 1, for example 1.5; otherwise
        // q_2.d(color) is multiplied by alpha and passed to q_2.b with color. With q_2.d giving
        // 0.8 and alpha 0.5, the value passed is 0.4.
        @JvmStatic
        fun multiplyAlpha(alpha: Float, color: Long): Long {
            if (!alpha.isNaN() && !(alpha >= 1.0f)) {
                return q_2.b(q_2.d(color) * alpha, color)
            }
            return color
        }
    }
}
