/*
 * Turns RevenueCat callback calls into suspending calls. Each method binds a SafeContinuation to
 * the caller and hands callback objects to the SDK. It then returns getOrThrow's result: the value
 * if a callback already fired, the error if one was delivered, or the suspension marker otherwise.
 */
package app.journal2;

import billing.PurchasesApi;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import com.revenuecat.purchases.ListenerConversionsCommonKt;
import com.revenuecat.purchases.ListenerConversionsKt;
import com.revenuecat.purchases.Purchases;

public final class PurchasesRepository implements PurchasesApi {
    public final Object fetchOfferings(Continuation continuationArg) {
        // Intercepting first routes the eventual resume through the caller's dispatcher.
        // SafeContinuation throws IllegalStateException on a second resume.
        SafeContinuation safecontinuation = new SafeContinuation(IntrinsicsKt.intercepted(continuationArg));
        Purchases purchases = Purchases.Companion.getSharedInstance();

        // The first callback is taken as onError and the second as onSuccess, so mode 0 handles
        // failures and mode 1 handles offerings.
        ListenerConversionsCommonKt.getOfferingsWith(purchases, new ResumeCallback(safecontinuation, 0), new ResumeCallback(safecontinuation, 1));

        return safecontinuation.getOrThrow();
    }

    public final Object syncPurchases(String str, Continuation job) {
        // Requires Purchases to be configured first, since getSharedInstance throws otherwise.
        SafeContinuation safecontinuation = new SafeContinuation(IntrinsicsKt.intercepted(job));
        Purchases purchases = Purchases.Companion.getSharedInstance();
        ResumeCallback errorCallback = new ResumeCallback(safecontinuation, 2);
        SyncPurchasesCallback successCallback = new SyncPurchasesCallback(str, safecontinuation);
        ListenerConversionsKt.syncPurchasesWith(purchases, errorCallback, successCallback);
        return safecontinuation.getOrThrow();
    }
}
