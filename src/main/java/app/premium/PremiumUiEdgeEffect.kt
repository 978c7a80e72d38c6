/*
 * Wraps EdgeEffect overscroll calls by API level: from 31 the compat distance calls are used;
 * below it the distance reads as 0 and a pull goes to plain onPull.
 */
@file:JvmName("PremiumUiKt")
@file:JvmMultifileClass

package app.premium

import android.os.Build
import android.widget.EdgeEffect
import androidx.core.widget.EdgeEffectCompat as EdgeEffectApi21
import androidx.core.widget.EdgeEffectCompat as EdgeEffectApi31

fun getDistance(edgeEffect: EdgeEffect): Float {
    if (Build.VERSION.SDK_INT >= 31) {
        return EdgeEffectApi31.getDistance(edgeEffect)
    }
    return 0f
}

fun onPullDistance(
    edgeEffect: EdgeEffect,
    deltaDistance: Float,
    displacement: Float
): Float {
    if (Build.VERSION.SDK_INT >= 31) {
        return EdgeEffectApi31.onPullDistance(edgeEffect, deltaDistance, displacement)
    }
    EdgeEffectApi21.onPull(edgeEffect, deltaDistance, displacement)
    // The full delta is returned unchanged.
    return deltaDistance
}
