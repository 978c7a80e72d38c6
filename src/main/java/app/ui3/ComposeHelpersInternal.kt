/*
 * Gathers Compose and Android helpers into the JVM class ComposeHelpers, which
 * @file:JvmMultifileClass shares with other files: serializer wrappers, checks and conversions on
 * packed geometry, a resource painter with a per-theme vector cache, composable wrappers for
 * scrolling lists and a drawing, and a routine that walks a work item's dependents in
 * WorkDatabase. Several geometric values travel as one Long holding a Float's raw bits in the high
 * 32 bits and another Float's in the low 32. The composables follow Compose's change-flag layout:
 * each parameter owns a bit group in `changed` and `dirty`, groups are repacked when passed to the
 * next function, and each function ends by storing a restart object built from its own arguments.
 */
@file:JvmName("ComposeHelpers")
@file:JvmMultifileClass

package app.ui3

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.text.InputFilter
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.ExtractedText
import android.widget.ImageView
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.work.impl.WorkDatabase
import b8.Y_2
import C.S_2
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout
import components.AppIcon
import components.AppIconButton
import components.animateColor
import destinations.BottomBarItem
import E.D_2
import E.G_2
import E0.b0_2
import editor.ArrowToggleLambda
import editor.EntryToolbarRestart
import java.io.EOFException
import java.io.File
import java.lang.ref.WeakReference
import java.nio.Buffer
import java.nio.ByteBuffer
import java.time.LocalDate
import java.time.LocalTime
import java.util.Arrays
import java.util.Collections
import model.Pack
import model.Prompt
import navigation.BottomNavigationBar
import org.xmlpull.v1.XmlPullParserException
import packs.PackBackgroundDrawer
import packs.PackRowRestart
import packs.SequenceClickLambda
import prediction.BoltState
import R0.E_2
import R0.L_2
import R0.M_2
import S.L2_2
import S.U1_2
import S.W1_2
import S.W_2
import S.c2_2
import S.d2_2
import S.l3_2
import S.m3_2
import S.y_2
import screens.ActionLambda
import screens.CallbackLambda
import screens.CancelSubscriptionAction
import screens.FaqItem
import screens.FaqItemsContent
import screens.FavoriteButtonLambda
import screens.LockedGradientDrawer
import screens.PackClickLambda
import screens.QuadRestartLambda
import screens.QuintRestartLambda
import screens.SaveButtonsLambda
import screens.TripleRestartLambda
import W0.x_2
import w.m0_2
import y.l0_2

/**
 * Returns the receiver unchanged when descriptor.g() is true; otherwise the receiver is wrapped
 * once in b8.Y_2.
 */
fun X7.a_2.nullableSerializer(): X7.a_2 =
    if (descriptor.g()) this else Y_2(this)

/**
 * The sign of delta is flipped when source.p() is true before testing it. Delta 5 with p() false
 * gives false, delta 5 with p() true gives true, and zero or NaN always gives true.
 */
fun isScrollAtLimit(source: G.e_2, delta: Float): Boolean =
    !((if (source.p()) -delta else delta) > 0f)

fun hasUniformCorners(corners: n0.d_2): Boolean {
    val radius = corners.e
    // Compares raw bits rather than Float values. The first corner's high and low halves must
    // match, and the f, g and h corners must equal it. The result of roundRectWithRadius passes
    // only if the x and y halves of its radius have equal bits.
    return (radius ushr 32) == (0xffffffffL and radius) && radius == corners.f && radius == corners.g && radius == corners.h
}

// Vector XML resources are inflated and cached per theme; other resources are loaded as bitmaps.
fun vectorPainterResource(id: Int, changed: Int, composer: V.p_2): t0.b_2 {
    val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
    composer.k(AndroidCompositionLocals_androidKt.a)
    val resources = context.resources
    val typedValueCache = composer.k(AndroidCompositionLocals_androidKt.d) as M0.d_2
    // Lookup and insertion happen under the cache's lock, so concurrent callers create at most one
    // TypedValue per id.
    val value = synchronized(typedValueCache) {
        var cached = typedValueCache.a.b(id) as TypedValue?
        if (cached == null) {
            cached = TypedValue()
            // resolveRefs is true, so a resource that refers to another one is followed to its
            // final value.
            resources.getValue(id, cached, true)
            val map = typedValueCache.a
            // The id and the TypedValue are written at the same slot, the one returned by
            // map.d(id), into the parallel arrays map.b and map.c.
            val index = map.d(id)
            val values = map.c
            map.b[index] = id
            values[index] = cached
        }
        cached
    }
    val string = value.string
    var vector: M0.a_2? = null
    // A file resource such as "res/drawable/icon.xml" takes the vector path, while
    // "res/drawable/icon.png" falls through to the bitmap path below.
    if (string != null && string.endsWith(".xml")) {
        composer.T(-803043333)
        val theme = context.theme
        val changingConfigurations = value.changingConfigurations
        val vectorCache = composer.k(AndroidCompositionLocals_androidKt.c) as M0.c_2
        // Because the key combines theme and id, one id used under two themes is inflated and
        // cached twice.
        val key = M0.b_2(theme, id)
        // Entries are weak references, so a cached vector can be collected. A cleared reference
        // leaves vector null and triggers a fresh inflation.
        val reference = vectorCache.a.get(key) as WeakReference<*>?
        if (reference != null) {
            vector = reference.get() as M0.a_2?
        }
        if (vector == null) {
            val xml = resources.getXml(id)
            var next = xml.next()
            // XmlPullParser event 2 is START_TAG and 1 is END_DOCUMENT, so this skips ahead to the
            // root element or to the end of a file that has none.
            while (next != 2 && next != 1) {
                next = xml.next()
            }
            if (next != 2) {
                throw XmlPullParserException("No start tag found")
            }
            if (xml.name != "vector") {
                throw IllegalArgumentException("Only VectorDrawables and rasterized asset types are supported ex. PNG, JPG, WEBP")
            }
            vector = a.a_2.A(theme, resources, xml, changingConfigurations)
            vectorCache.a.put(key, WeakReference(vector))
        }
        val painter = u0.b_2.c(vector.a, composer)
        composer.p(false)
        return painter
    }
    composer.T(-802887899)
    val theme = context.theme
    // The id term is true when the caller's id bits equal 4. For changed=0, it is whatever
    // composer.e(id) returns. For changed=2, it is false without checking id, because (2 xor 6)=4
    // is not above 4 and 2 is not 4.
    val invalid = composer.g(string) or
        (if ((((changed and 0xe) xor 6) <= 4 || !composer.e(id)) && (changed and 6) != 4) false else true) or
        composer.g(theme)
    var bitmapImage = composer.H()
    // The bitmap is reloaded only when the string, id or theme has changed, or when the remembered
    // slot still holds V.k_2.a.
    if (invalid || bitmapImage == V.k_2.a) {
        try {
            val drawable = resources.getDrawable(id, null)
            // Any drawable that is not a BitmapDrawable throws here, and the exception is rethrown
            // below with the resource string in its message.
            val bitmap = (drawable as BitmapDrawable).bitmap
            bitmapImage = o0.e_2(bitmap)
        } catch (e: Exception) {
            throw L2.c_2("Error attempting to load resource: $string", e)
        }
        composer.e0(bitmapImage)
    }
    val painter = t0.a_2(bitmapImage as o0.e_2)
    composer.p(false)
    return painter
}

fun transformRect(coordinates: E0.s_2): n0.c_2 {
    val bounds = b0_2.d(coordinates)
    // Each corner is packed with x in the high 32 bits and y in the low 32 bits before
    // coordinates.h maps it, and the result is unpacked the same way. Only these two opposite
    // corners are mapped, and the returned rectangle is built from them.
    val topLeft = coordinates.h((bounds.a.toRawBits().toLong() shl 32) or (bounds.b.toRawBits().toLong() and 0xffffffffL))
    val bottomRight = coordinates.h((bounds.c.toRawBits().toLong() shl 32) or (bounds.d.toRawBits().toLong() and 0xffffffffL))
    return n0.c_2(
        Float.fromBits((topLeft shr 32).toInt()),
        Float.fromBits((topLeft and 0xffffffffL).toInt()),
        Float.fromBits((bottomRight shr 32).toInt()),
        Float.fromBits((bottomRight and 0xffffffffL).toInt())
    )
}

fun ClickableImage(modifier: h0.p_2, onDraw: B7.b_2, composer: V.p_2, changed: Int) {
    composer.V(-932836462)
    // Bits 1–2 describe modifier: they are taken from changed when the caller set them, otherwise
    // 4 or 2 comes from composer.g. onDraw is always compared and contributes 32 or 16.
    val dirty = (if ((changed and 6) == 0) (if (composer.g(modifier)) 4 else 2) or changed else changed) or
        (if (composer.i(onDraw)) 32 else 16)
    // The mask 0x13 checks bit 0 plus the first bit of each parameter group. With changed=0 and
    // nothing reported as changed, dirty=2|16=18 and the second argument is false. If modifier
    // changed, dirty=20 and 20&0x13=16, so it is true.
    if (composer.K(dirty and 1, (dirty and 0x13) != 18)) {
        C.c_2.a(composer, androidx.compose.ui.draw.a_2.a(modifier, onDraw))
    } else {
        composer.N()
    }
    val scope = composer.r()
    if (scope != null) {
        // The restart object gets the same modifier and onDraw together with the caller's original
        // changed, not dirty.
        scope.d = W_2(modifier, onDraw, changed)
    }
}

fun scrollingColumn(
    modifier: h0.p_2,
    state: D_2,
    contentPadding: S_2?,
    verticalArrangement: C.h_2?,
    horizontalAlignment: h0.f_2?,
    flingBehavior: y.l_2?,
    userScrollEnabled: Boolean,
    content: B7.b_2,
    composer: V.p_2,
    changed: Int,
) {
    composer.V(-740714857)
    // The constant 0xcb2d80 fills the groups of the middle parameters without comparing them.
    // content is compared and placed in the 0x6000000 group.
    val dirty = changed or (if (composer.g(modifier)) 4 else 2) or (if (composer.g(state)) 32 else 16) or 0xcb2d80 or
        (if (composer.i(content)) 67108864 else 33554432)
    val flingValue: y.l_2?
    val arrangementValue: C.h_2?
    val alignmentValue: h0.f_2?
    val paddingValue: S_2?
    var scrollEnabled = userScrollEnabled
    if (composer.K(dirty and 1, (0x2492493 and dirty) != 38347922)) {
        composer.P()
        val flags: Int
        // Caller values are kept only when bit 0 of changed is set and composer.w() is false. In
        // every other case, padding, arrangement, alignment, fling and scroll are replaced below,
        // whatever the caller passed.
        if ((changed and 1) != 0 && !composer.w()) {
            composer.N()
            // Clears the arrangement (0xe000) and fling (0x380000) groups, because those values
            // are substituted or remembered here.
            flags = dirty and 0x38e000.inv()
            paddingValue = contentPadding
            arrangementValue = verticalArrangement
            alignmentValue = horizontalAlignment
            flingValue = flingBehavior
        } else {
            val zero = 0f
            paddingValue = S_2(zero, zero, zero, zero)
            val top = C.j_2.b
            alignmentValue = h0.c_2.x
            val decay = u.I_2.a(composer)
            val decayChanged = composer.g(decay)
            var remembered = composer.H()
            // The fling object is rebuilt when the decay reported by u.I_2.a changes or when
            // nothing is remembered yet. Otherwise the same instance is reused across
            // recompositions.
            if (decayChanged || remembered == V.k_2.a) {
                remembered = y.l_2(decay)
                composer.e0(remembered)
            }
            flingValue = remembered as y.l_2
            flags = dirty and 0x38e000.inv()
            arrangementValue = top
            scrollEnabled = true
        }
        composer.q()
        scrollingColumnWithOverscroll(
            modifier, state, paddingValue, arrangementValue, alignmentValue, flingValue, scrollEnabled,
            m0_2.a(composer), content, composer, (0x1fffffe and flags) or ((flags shl 3) and 0x70000000), 0
        )
    } else {
        composer.N()
        paddingValue = contentPadding
        arrangementValue = verticalArrangement
        alignmentValue = horizontalAlignment
        flingValue = flingBehavior
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = E.c_2(modifier, state, paddingValue, arrangementValue, alignmentValue, flingValue, scrollEnabled, content, changed)
    }
}

// Bits of `defaults` mark the parameters that take their default values.
fun scrollingColumnWithOverscroll(
    modifier: h0.p_2?,
    state: D_2?,
    contentPadding: S_2?,
    verticalArrangement: C.h_2?,
    horizontalAlignment: h0.f_2?,
    flingBehavior: y.l_2?,
    userScrollEnabled: Boolean,
    overscroll: w.m_2?,
    content: B7.b_2,
    composer: V.p_2,
    changed: Int,
    defaults: Int,
) {
    composer.V(53695811)
    val modifierDefault = defaults and 1
    var dirty: Int
    var modifierValue = modifier
    if (modifierDefault != 0) {
        // A defaulted modifier is marked 6 with both bits set, so composer.g is never asked about
        // it. The padding (0x180), alignment (0x30000) and scroll (0xc00000) defaults follow the
        // same pattern.
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        dirty = (if (composer.g(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    var stateValue = state
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if ((defaults and 2) == 0 && composer.g(state)) 32 else 16)
    }
    val paddingDefault = defaults and 4
    var paddingValue = contentPadding
    if (paddingDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.g(contentPadding)) 256 else 128)
    }
    if ((defaults and 8) != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        // This function has no parameter for this group, so it is filled by comparing the constant
        // false. It lines up with the literal true passed to a.a_2.c below.
        dirty = dirty or (if (composer.h(false)) 2048 else 1024)
    }
    var arrangementValue = verticalArrangement
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if ((defaults and 0x10) == 0 && composer.g(verticalArrangement)) 16384 else 8192)
    }
    val alignmentDefault = defaults and 0x20
    var alignmentValue = horizontalAlignment
    if (alignmentDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.g(horizontalAlignment)) 131072 else 65536)
    }
    var flingValue = flingBehavior
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if ((defaults and 0x40) == 0 && composer.g(flingBehavior)) 1048576 else 524288)
    }
    val scrollDefault = defaults and 0x80
    var scrollEnabled = userScrollEnabled
    if (scrollDefault != 0) {
        dirty = dirty or 0xc00000
    } else if ((0xc00000 and changed) == 0) {
        dirty = dirty or (if (composer.h(userScrollEnabled)) 8388608 else 4194304)
    }
    var overscrollValue = overscroll
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if ((defaults and 0x100) == 0 && composer.g(overscroll)) 67108864 else 33554432)
    }
    if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (composer.i(content)) 536870912 else 268435456)
    }
    // 0x12492493 selects bit 0 plus the first bit of every group. The test is false only when each
    // group holds its "unchanged" pattern and bit 0 is clear.
    if (composer.K(dirty and 1, (dirty and 0x12492493) != 306783378)) {
        composer.P()
        if ((changed and 1) != 0 && !composer.w()) {
            composer.N()
            // When caller values are kept, the groups of parameters that have defaults still have
            // their bits cleared, so dirty matches the values a default call would use.
            if ((defaults and 2) != 0) {
                dirty = dirty and 0x70.inv()
            }
            if ((defaults and 0x10) != 0) {
                dirty = dirty and 0xe000.inv()
            }
            if ((defaults and 0x40) != 0) {
                dirty = dirty and 0x380000.inv()
            }
            if ((defaults and 0x100) != 0) {
                dirty = dirty and 0x0e000000.inv()
            }
        } else {
            if (modifierDefault != 0) {
                modifierValue = h0.m_2.a
            }
            if ((defaults and 2) != 0) {
                // Values built during composition (state, fling, overscroll) clear their groups.
                // Fixed defaults keep the static marks set earlier.
                stateValue = G_2.a(0, 3, composer)
                dirty = dirty and 0x70.inv()
            }
            if (paddingDefault != 0) {
                val zero = 0f
                paddingValue = S_2(zero, zero, zero, zero)
            }
            if ((defaults and 0x10) != 0) {
                val top = C.j_2.b
                dirty = dirty and 0xe000.inv()
                arrangementValue = top
            }
            if (alignmentDefault != 0) {
                alignmentValue = h0.c_2.x
            }
            if ((defaults and 0x40) != 0) {
                val decay = u.I_2.a(composer)
                val decayChanged = composer.g(decay)
                var remembered = composer.H()
                if (decayChanged || remembered == V.k_2.a) {
                    remembered = y.l_2(decay)
                    composer.e0(remembered)
                }
                flingValue = remembered as y.l_2
                dirty = dirty and 0x380000.inv()
            }
            if (scrollDefault != 0) {
                scrollEnabled = true
            }
            if ((defaults and 0x100) != 0) {
                overscrollValue = m0_2.a(composer)
                dirty = dirty and 0x0e000000.inv()
            }
        }
        composer.q()
        val shifted = dirty shr 3
        a.a_2.c(
            modifierValue, stateValue, paddingValue, true, flingValue, scrollEnabled, overscrollValue, alignmentValue,
            arrangementValue, null, null, content, composer,
            (dirty and 0xe) or 0x6000 or (dirty and 0x70) or (dirty and 0x380) or (dirty and 0x1c00) or
                (0x70000 and shifted) or (0x380000 and shifted) or (shifted and 0x1c00000) or ((dirty shl 12) and 0x70000000),
            ((dirty shr 12) and 0xe) or ((dirty shr 18) and 0x1c00),
            6400
        )
    } else {
        composer.N()
    }
    val scope = composer.r()
    if (scope != null) {
        // E.b_2 gets the resolved values along with the caller's changed and defaults. The final 0
        // here contrasts with the 1 that scrollingRow passes to the same constructor.
        scope.d = E.b_2(
            modifierValue, stateValue, paddingValue, arrangementValue, alignmentValue, flingValue, scrollEnabled,
            overscrollValue, content, changed, defaults, 0
        )
    }
}

fun scrollingRow(
    modifier: h0.p_2?,
    state: D_2?,
    contentPadding: S_2,
    horizontalArrangement: C.f_2,
    verticalAlignment: h0.g_2?,
    flingBehavior: y.l_2?,
    userScrollEnabled: Boolean,
    overscroll: w.m_2?,
    content: B7.b_2,
    composer: V.p_2,
    changed: Int,
    defaults: Int,
) {
    composer.V(-1884325601)
    val modifierDefault = defaults and 1
    var modifierValue = modifier
    val dirty = if (modifierDefault != 0) {
        changed or 6
    } else if ((changed and 6) == 0) {
        (if (composer.g(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    // state is always marked 0x10 and is never compared, and 0xc00 is always set. 0x2c80000 below
    // likewise fixes the fling, scroll and overscroll groups.
    var dirty1 = dirty or 0x10
    if ((changed and 0x180) == 0) {
        dirty1 = dirty1 or (if (composer.g(contentPadding)) 256 else 128)
    }
    var dirty2 = dirty1 or 0xc00
    val alignmentDefault = defaults and 0x20
    var alignmentValue = verticalAlignment
    if (alignmentDefault != 0) {
        // A defaulted alignment marks both 0x30000 bits, and 0xc00 is applied again here.
        dirty2 = 0x30c00 or dirty1
    } else if ((0x30000 and changed) == 0) {
        dirty2 = dirty2 or (if (composer.g(verticalAlignment)) 131072 else 65536)
    }
    val dirty3 = dirty2 or 0x2c80000 or (if (composer.i(content)) 536870912 else 268435456)
    val stateValue: D_2?
    val overscrollValue: w.m_2?
    val flingValue: y.l_2?
    var scrollEnabled = userScrollEnabled
    if (composer.K(dirty3 and 1, (0x12492493 and dirty3) != 306783378)) {
        composer.P()
        val flags: Int
        if ((changed and 1) != 0 && !composer.w()) {
            composer.N()
            flingValue = flingBehavior
            overscrollValue = overscroll
            flags = dirty3 and 0x0e380070.inv()
            stateValue = state
        } else {
            modifierValue = if (modifierDefault != 0) h0.m_2.a else modifierValue
            // On this path state, fling, overscroll and scroll are always replaced, even when the
            // defaults bits for them are clear. Alignment falls back to h0.c_2.u instead of the
            // column's h0.c_2.x.
            stateValue = G_2.a(0, 3, composer)
            if (alignmentDefault != 0) {
                alignmentValue = h0.c_2.u
            }
            val decay = u.I_2.a(composer)
            val decayChanged = composer.g(decay)
            var remembered = composer.H()
            if (decayChanged || remembered == V.k_2.a) {
                remembered = y.l_2(decay)
                composer.e0(remembered)
            }
            flingValue = remembered as y.l_2
            overscrollValue = m0_2.a(composer)
            // Clears the state (0x70), fling (0x380000) and overscroll (0x0e000000) groups,
            // because those values come from this composition.
            flags = dirty3 and 0x0e380070.inv()
            scrollEnabled = true
        }
        composer.q()
        a.a_2.c(
            modifierValue, stateValue, contentPadding, false, flingValue, scrollEnabled, overscrollValue, null, null,
            alignmentValue, horizontalArrangement, content, composer,
            (flags and 0xe) or 0x6000 or (flags and 0x380) or 0x180c00,
            ((flags shr 12) and 0x70) or 0x180 or ((flags shr 18) and 0x1c00),
            1792
        )
    } else {
        composer.N()
        flingValue = flingBehavior
        overscrollValue = overscroll
        stateValue = state
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = E.b_2(
            modifierValue, stateValue, contentPadding, horizontalArrangement, alignmentValue, flingValue, scrollEnabled,
            overscrollValue, content, changed, defaults, 1
        )
    }
}

fun listSerializer(elementSerializer: X7.a_2): b8.d_2 = b8.d_2(elementSerializer, 0)

fun mapSerializer(keySerializer: X7.a_2, valueSerializer: X7.a_2): b8.G_2 =
    b8.G_2(keySerializer, valueSerializer, 1)

fun roundRectWithRadius(left: Float, top: Float, right: Float, bottom: Float, radius: Long): n0.d_2 {
    val radiusX = Float.fromBits((radius shr 32).toInt())
    val radiusY = Float.fromBits((radius and 0xffffffffL).toInt())
    // The radius is unpacked and repacked with x high and y low, and the same value is used for
    // all four corners, which is the shape hasUniformCorners checks for.
    val packed = (radiusX.toRawBits().toLong() shl 32) or (0xffffffffL and radiusY.toRawBits().toLong())
    return n0.d_2(left, top, right, bottom, packed, packed, packed, packed)
}

fun cancelWorkById(workManager: R2.t_2, id: String) {
    val database: WorkDatabase = workManager.f
    val workSpecDao = database.B()
    val dependencyDao = database.w()
    // This is a depth-first walk using a stack of ids. It keeps no visited set, so a dependent
    // reachable through two paths is processed once for each path.
    val pending = mutableListOf(id)
    while (pending.isNotEmpty()) {
        val current = pending.removeLast()
        val state = workSpecDao.i(current)
        // The statement runs for every id whose state is neither SUCCEEDED nor FAILED, including
        // an id for which workSpecDao.i returns null.
        if (state != Q2.H_2.SUCCEEDED && state != Q2.H_2.FAILED) {
            val roomDatabase = workSpecDao.a
            roomDatabase.b()
            val statement = workSpecDao.f
            val sqlite = statement.a()
            sqlite.n(1, current)
            // The nested finally blocks ensure that roomDatabase.q() runs after c() and that the
            // statement is handed back through statement.p(sqlite), even when execution throws.
            try {
                roomDatabase.c()
                try {
                    sqlite.a()
                    roomDatabase.u()
                } finally {
                    roomDatabase.q()
                }
            } finally {
                statement.p(sqlite)
            }
        }
        // Dependents are queued whatever the current id's state, so the walk also goes past items
        // that have already finished.
        pending.addAll(dependencyDao.l(current))
    }
    val processor = workManager.i
    // Only the root id is passed to the processor and the schedulers. The log call, the set
    // insertion and processor.b run together under processor.k's lock.
    val interrupted = synchronized(processor.k) {
        Q2.x_2.d().a(R2.f_2.l, "Processor cancelling $id")
        processor.i.add(id)
        processor.b(id)
    }
    R2.f_2.d(id, interrupted, 1)
    @Suppress("UNCHECKED_CAST")
    for (scheduler in workManager.h as List<R2.h_2>) {
        scheduler.a(id)
    }
}

fun mainAxisViewportSize(state: G.e_2): Float {
    // The high 32 bits of state.o() are returned for Horizontal orientation, and the low 32 bits
    // for any other.
    if (state.k().e == l0_2.Horizontal) {
        return Float.fromBits((state.o() shr 32).toInt())
    }
    return Float.fromBits((state.o() and 0xffffffffL).toInt())
}
