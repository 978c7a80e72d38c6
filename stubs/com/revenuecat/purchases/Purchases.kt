// Stand-in for RevenueCat billing: RevenueCat and Google Play billing cannot be had here. It keeps
// only the members the app calls, and it answers unpaid: no entitlement is active, a purchase does
// not make the user premium and a restore finds nothing. Only a test can set it to paid, by
// setting the private static field Purchases.paid through reflection.
package com.revenuecat.purchases

import android.app.Activity
import android.content.Context
import com.revenuecat.purchases.models.SubscriptionOption

class Purchases private constructor() {

    companion object {
        var logLevel: LogLevel = LogLevel.INFO

        private var instance: Purchases? = null

        /** False for the app; a test sets it to true by reflection. */
        private var paid = false

        val sharedInstance: Purchases
            get() = instance ?: throw UninitializedPropertyAccessException(
                "There is no singleton instance. Make sure you configure Purchases before trying to get the default instance."
            )

        fun configure(configuration: PurchasesConfiguration): Purchases {
            val purchases = Purchases()
            instance = purchases
            return purchases
        }

        internal fun customerInfo(): CustomerInfo =
            CustomerInfo(EntitlementInfos(if (paid) mapOf("premium" to EntitlementInfo(true)) else emptyMap()))

        internal fun isPaid(): Boolean = paid
    }
}

class PurchasesConfiguration private constructor(private val context: Context, private val apiKey: String) {
    class Builder(private val context: Context, private val apiKey: String) {
        fun build(): PurchasesConfiguration = PurchasesConfiguration(context, apiKey)
    }
}

enum class LogLevel { VERBOSE, DEBUG, INFO, WARN, ERROR }

class PurchasesError(val message: String)

class PurchaseParams private constructor(private val activity: Activity) {
    class Builder private constructor(private val activity: Activity) {
        constructor(activity: Activity, packageToPurchase: Package) : this(activity)
        constructor(activity: Activity, subscriptionOption: SubscriptionOption) : this(activity)

        fun build(): PurchaseParams = PurchaseParams(activity)
    }
}
