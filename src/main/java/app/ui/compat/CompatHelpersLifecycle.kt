/*
 * Resolves a ViewModel of the given class inside a composition by choosing a factory and creation
 * extras, wrapping them with the owner's store in N1.a_2, and fetching the instance under a key
 * built from the class name. The composer.U call at entry is matched by composer.p(false) just
 * before the single return.
 */
package app.ui.compat

import A8.k1_2
import A8.l1_2
import A8.m1_2
import A8.n1_2
import A8.o1_2
import A8.p1_2
import A8.q1_2
import A8.u1_2
import H0.S0_2
import S.L2_2
import S.l3_2
import S.m3_2
import V.X0_2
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
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import chat.ChatResponse
import errors.RequestError
import java.io.EOFException
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.nio.charset.Charset
import kotlin.math.abs
import tags.TagsViewModel

object CompatHelpersLifecycle {

    fun obtainViewModel(
        modelClass: Class<*>,
        owner: androidx.lifecycle.c0_2,
        factory: C6.f_2?,
        extras: n2.b_2,
        composer: V.p_2
    ): androidx.lifecycle.X_2 {
        composer.U(-1566358618)
        val kclass = modelClass.kotlin
        val provider: N1.a_2
        // A factory passed by the caller takes precedence and is paired with the caller's extras.
        if (factory != null) {
            val store = owner.viewModelStore
            provider = N1.a_2(store, factory, extras)
        } else {
            // Without a factory, an owner that implements androidx.lifecycle.i supplies its own
            // default factory, and the caller's extras are still used.
            val hasDefaults = owner is androidx.lifecycle.i
            if (hasDefaults) {
                val store = owner.viewModelStore
                val impl = (owner as androidx.lifecycle.i).defaultViewModelProviderFactory
                provider = N1.a_2(store, impl, extras)
            } else {
                // An owner without defaults gets p2.b_2.a as factory and n2.a_2.b as extras, so
                // the caller's extras are not used on this path.
                val impl: androidx.lifecycle.Z_2 = if (hasDefaults) {
                    (owner as androidx.lifecycle.i).defaultViewModelProviderFactory
                } else {
                    p2.b_2.a
                }
                val defaultExtras: n2.b_2 = if (hasDefaults) {
                    (owner as androidx.lifecycle.i).defaultViewModelCreationExtras
                } else {
                    n2.a_2.b
                }
                provider = N1.a_2(owner.viewModelStore, impl, defaultExtras)
            }
        }
        // qualifiedName is null for local and anonymous classes, so those fail here before any
        // lookup.
        val keyName = kclass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // The key has the same form as androidx ViewModelProvider's default key, so class app.Foo
        // yields "androidx.lifecycle.ViewModelProvider.DefaultKey:app.Foo" and repeated calls for
        // one class in one store use the same key.
        val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:$keyName"
        val vm = (provider.l as Z2.u_2).r(kclass, key)
        composer.p(false)
        return vm
    }
}
