// Stand-in for RevenueCat billing: the customer info it answers with. Unpaid, it has no
// entitlement at all.
package com.revenuecat.purchases

class CustomerInfo(val entitlements: EntitlementInfos)

class EntitlementInfos(private val all: Map<String, EntitlementInfo>) {
    operator fun get(s: String): EntitlementInfo? = all[s]
}

class EntitlementInfo(val isActive: Boolean)
