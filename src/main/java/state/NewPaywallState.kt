/*
 * Holds immutable paywall screen state: a chosen package and subscription option, a selection
 * flag, the package list and separate slots per plan type, all defaulting to null, false or empty.
 */
package state

import com.revenuecat.purchases.Package
import com.revenuecat.purchases.models.SubscriptionOption

/**
 * Nothing here ties isPackageSelected to selectedPackage being non-null.
 */
data class NewPaywallState(
    val selectedPackage: Package? = null,
    val isPackageSelected: Boolean = false,
    val selectedSubscriptionOption: SubscriptionOption? = null,
    val packages: List<Package> = emptyList(),
    val lifetimePackage: Package? = null,
    val annualPackageFreeTrial: Package? = null,
    val annualPackage: Package? = null,
    val annualDiscountPackage: Package? = null,
    val monthlyPackage: Package? = null
)
