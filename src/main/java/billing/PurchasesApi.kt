package billing

import app.data.PremiumResult
import app.journal.ApiResult
import com.revenuecat.purchases.Package

/**
 * The billing calls, as Kotlin sees them. app.journal2.PurchasesRepository implements them in
 * compiled form.
 */
interface PurchasesApi {
    /** The packages of the current offering. */
    suspend fun fetchOfferings(): ApiResult<List<Package>>

    /** Syncs purchases and answers whether the entitlement is active. */
    suspend fun syncPurchases(entitlement: String): PremiumResult<Boolean>
}
