/*
 * Coroutine body that, when run, asks a TagNameSaver to save its own values map under the
 * "paywall" key. Each invoke builds a fresh copy through create and runs invokeSuspend at once.
 * The body has no suspension point, so the save completes before invoke returns.
 */
package app.onboarding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.Map;

import app.analytics.TagNameSaver;

public final class AnalyticsSaveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final TagNameSaver analytics;

    public AnalyticsSaveCoroutine(TagNameSaver analytics, Continuation continuation) {
        super(2, continuation);
        this.analytics = analytics;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AnalyticsSaveCoroutine(analytics, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The Unit passed by invoke passes this check, so only a failure result resumed through
        // another path would throw here.
        ResultKt.throwOnFailure(obj);
        TagNameSaver tagNameSaver = analytics;
        // The map passed is the saver's own values field, so whatever it holds at this moment is
        // what gets saved.
        tagNameSaver.save("paywall", (Map) tagNameSaver.values);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        AnalyticsSaveCoroutine create = (AnalyticsSaveCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit result = Unit.INSTANCE;
        create.invokeSuspend(result);
        return result;
    }
}
