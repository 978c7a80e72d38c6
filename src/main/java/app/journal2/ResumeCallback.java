/*
 * One class stands in for several billing callbacks, and kind chooses which one. Each call to
 * invoke resumes the stored continuation once, with a value built from the callback's argument, so
 * a suspended caller gets the billing outcome as a plain result.
 */
package app.journal2;

import app.data.PremiumResult;
import app.journal.ApiResult;
import com.revenuecat.purchases.Offering;
import com.revenuecat.purchases.Offerings;
import com.revenuecat.purchases.PurchasesError;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Resumes a billing call. Kind 0: offerings error (UnknownError); kind 1: offerings (the current
 * offering's packages, none without a current offering); kind 2: sync error (PremiumResult.Error).
 */
public final class ResumeCallback implements Function1<Object, Unit> {
    public final Continuation continuation;
    public final int kind;

    public ResumeCallback(Continuation continuation, int kind) {
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Object obj) {
        // Any kind other than 0 or 1 takes the default branch, so obj must then be a
        // PurchasesError. Kind 0 never reads obj.
        switch (kind) {
            case 0:
                continuation.resumeWith(ApiResult.UnknownError.INSTANCE);
                break;
            case 1:
                Offering current = ((Offerings) obj).getCurrent();
                // A missing current offering still resumes with Success, with an empty list rather
                // than a failure.
                continuation.resumeWith(new ApiResult.Success(current == null ? CollectionsKt.emptyList() : current.getAvailablePackages()));
                break;
            default:
                continuation.resumeWith(new PremiumResult.Error(((PurchasesError) obj).getMessage()));
                break;
        }
        return Unit.INSTANCE;
    }
}
