/*
 * Tints and configures the end-icon button of a Material TextInputLayout. The state-dependent
 * color is resolved by appending the button's drawable state to the layout's and looking up a
 * single color for the merged array. The two tint helpers differ in one case: for a null or
 * non-stateful list, applyEndIconTint leaves the drawable alone, while applyIconTint applies the
 * list directly.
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

@SuppressLint("RestrictedApi")
fun TextInputLayout.applyEndIconTint(checkable: CheckableImageButton, colorStateList: ColorStateList?) {
    val drawable = checkable.drawable
    // Nothing changes unless there is a drawable and a stateful color list.
    if (checkable.drawable != null && colorStateList != null && colorStateList.isStateful) {
        val drawableState = getDrawableState()
        val drawableState2 = checkable.getDrawableState()
        // The layout's states come first and the button's follow, so [a, b] and [c] merge into [a,
        // b, c]. The list's default color is used when nothing matches.
        val copyOf = Arrays.copyOf(drawableState, drawableState.size + drawableState2.size)
        System.arraycopy(drawableState2, 0, copyOf, drawableState.size, drawableState2.size)
        val defaultColor = colorStateList.getColorForState(copyOf, colorStateList.getDefaultColor())
        // mutate() gives the icon its own drawable state, so the tint does not spread to other
        // users of the same drawable.
        val mutated = drawable!!.mutate()
        mutated.setTintList(ColorStateList.valueOf(defaultColor))
        checkable.setImageDrawable(mutated)
    }
}

@SuppressLint("RestrictedApi")
fun setupIconAccessibility(imageButton: CheckableImageButton, listener: View.OnLongClickListener?) {
    val flag = imageButton.hasOnClickListeners()
    val flag2 = listener != null
    // The button is focusable when it has either kind of listener. Clicking and pressing depend
    // only on an existing click listener, and long-click depends only on the given listener, which
    // is not installed here.
    val flag3 = flag || flag2
    imageButton.setFocusable(flag3)
    imageButton.setClickable(flag)
    imageButton.isPressable = flag
    imageButton.setLongClickable(flag2)
    // 1 and 2 are View.IMPORTANT_FOR_ACCESSIBILITY_YES and _NO, so a button with no listeners is
    // hidden from accessibility services.
    imageButton.setImportantForAccessibility(if (flag3) 1 else 2)
}

fun applyIconTint(
    layout: TextInputLayout,
    button: CheckableImageButton,
    colorStateList: ColorStateList?,
    mode: PorterDuff.Mode?,
) {
    var drawable = button.drawable
    if (drawable != null) {
        // The drawable is always mutated here, whether or not any tint is applied.
        drawable = drawable.mutate()
        if (colorStateList != null && colorStateList.isStateful) {
            val drawableState = layout.drawableState
            val buttonState = button.drawableState
            val length = drawableState.size
            val merged = Arrays.copyOf(drawableState, drawableState.size + buttonState.size)
            System.arraycopy(buttonState, 0, merged, length, buttonState.size)
            drawable.setTintList(ColorStateList.valueOf(colorStateList.getColorForState(merged, colorStateList.defaultColor)))
        } else {
            // A non-stateful list is applied as is, and a null list clears any existing tint.
            drawable.setTintList(colorStateList)
        }
        if (mode != null) {
            drawable.setTintMode(mode)
        }
    }
    // Uses an identity check, so setImageDrawable is called only when mutate() returned a
    // different object.
    if (button.drawable !== drawable) {
        button.setImageDrawable(drawable)
    }
}
