// Stand-in for RevenueCat billing: the product models the paywalls read (price, currency,
// subscription options and their pricing phases).
package com.revenuecat.purchases.models

class StoreProduct(val price: Price, val subscriptionOptions: List<SubscriptionOption>?)

class Price(val formatted: String, private val amountMicros: Long, val currencyCode: String)

class PricingPhase(val price: Price)

class SubscriptionOption(val id: String, val pricingPhases: List<PricingPhase>) {
    val fullPricePhase: PricingPhase? get() = pricingPhases.lastOrNull()
}

class StoreTransaction
