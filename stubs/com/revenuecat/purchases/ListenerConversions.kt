// Stand-in for RevenueCat billing: syncPurchasesWith answers with the current customer info,
// which has no active entitlement unless a test has set the stand-in to paid.
package com.revenuecat.purchases

fun Purchases.syncPurchasesWith(
    onError: (error: PurchasesError) -> Unit,
    onSuccess: (customerInfo: CustomerInfo) -> Unit
) {
    onSuccess(Purchases.customerInfo())
}
