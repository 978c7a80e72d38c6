// Stand-in for RevenueCat billing: the offerings the app's paywalls select from, with their
// prices. The packages are the four the code looks for; the prices are the stand-in's own.
package com.revenuecat.purchases

import com.revenuecat.purchases.models.Price
import com.revenuecat.purchases.models.PricingPhase
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.models.SubscriptionOption

class Offerings(val current: Offering?)

class Offering(private val identifier: String, val availablePackages: List<Package>)

class Package(val identifier: String, val product: StoreProduct)

internal object StandInOfferings {
    private fun usd(micros: Long) = Price("$" + String.format(java.util.Locale.US, "%.2f", micros / 1_000_000.0), micros, "USD")

    private fun subscription(id: String, micros: Long) =
        StoreProduct(usd(micros), listOf(SubscriptionOption(id, listOf(PricingPhase(usd(micros))))))

    val offerings = Offerings(
        Offering(
            "default",
            listOf(
                Package("\$rc_lifetime", StoreProduct(usd(49_990_000), null)),
                Package("\$rc_annual_no_trail", subscription("annual:base", 29_990_000)),
                Package("\$rc_annual_discount", subscription("annual-discount:base", 19_990_000)),
                Package("\$rc_monthly", subscription("monthly:base", 4_990_000))
            )
        )
    )
}
