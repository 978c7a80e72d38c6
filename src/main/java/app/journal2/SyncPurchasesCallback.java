/*
 * Connects the purchase-sync callback to a suspended caller by resuming it with a premium check
 * computed from the synced customer info.
 */
package app.journal2;

import app.data.PremiumResult;
import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.EntitlementInfo;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Resumes syncPurchases with whether the entitlement named entitlement is active in the synced
 * customer info.
 */
public final class SyncPurchasesCallback implements Function1<CustomerInfo, Unit> {
    public final String entitlement;
    public final Continuation continuation;

    public SyncPurchasesCallback(String entitlement, Continuation continuation) {
        this.entitlement = entitlement;
        this.continuation = continuation;
    }

    @Override
    public final Unit invoke(CustomerInfo customerInfo) {
        EntitlementInfo info = customerInfo.getEntitlements().get(entitlement);
        // A missing entitlement and an inactive one both give false, so Success(false) does not
        // tell them apart.
        continuation.resumeWith(new PremiumResult.Success(Boolean.valueOf(info != null && info.isActive())));
        return Unit.INSTANCE;
    }
}
