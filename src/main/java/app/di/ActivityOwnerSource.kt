/*
 * Supplies one of the activity's view-model owner objects, chosen by kind in a repeating cycle of
 * three: factory, then store, then creation extras. Kinds 0 to 10 follow this cycle, so kind 7
 * gives the store, while kind 11, any higher kind and any negative kind give the extras.
 */
package app.di

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import storeline.ardal.core.MainActivity

class ActivityOwnerSource(
    @JvmField val activity: MainActivity,
    @JvmField val kind: Int,
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? = when (kind) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        2 -> activity.defaultViewModelCreationExtras
        3 -> activity.defaultViewModelProviderFactory
        4 -> activity.viewModelStore
        5 -> activity.defaultViewModelCreationExtras
        6 -> activity.defaultViewModelProviderFactory
        7 -> activity.viewModelStore
        8 -> activity.defaultViewModelCreationExtras
        9 -> activity.defaultViewModelProviderFactory
        10 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
