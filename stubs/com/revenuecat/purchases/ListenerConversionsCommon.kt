// Stand-in for RevenueCat billing: the callback forms of its calls. Each answers at once, on the
// calling thread. Unpaid, a purchase fails with an error.
package com.revenuecat.purchases

import com.revenuecat.purchases.models.StoreTransaction

fun Purchases.getOfferingsWith(
    onError: (error: PurchasesError) -> Unit,
    onSuccess: (offerings: Offerings) -> Unit
) {
    onSuccess(StandInOfferings.offerings)
}

fun Purchases.purchaseWith(
    purchaseParams: PurchaseParams,
    onError: (error: PurchasesError, userCancelled: Boolean) -> Unit,
    onSuccess: (purchase: StoreTransaction?, customerInfo: CustomerInfo) -> Unit
) {
    if (Purchases.isPaid()) {
        onSuccess(null, Purchases.customerInfo())
    } else {
        onError(PurchasesError("The purchase could not be completed: billing is not available."), false)
    }
}
