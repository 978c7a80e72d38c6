package app.onboarding;

import java.util.Map;

import app.analytics.TagNameSaver;

/**
 * Each run saves the current values of the shared saver under the paywall key.
 */
public final class AnalyticsSaveCoroutine extends t7.i implements B7.d_2 {

    public final TagNameSaver analytics;

    public AnalyticsSaveCoroutine(TagNameSaver analytics, r7.d_2 continuation) {
        super(2, continuation);
        this.analytics = analytics;
    }

    @Override
    public final r7.d_2 b(Object obj, r7.d_2 continuation) {
        return new AnalyticsSaveCoroutine(analytics, continuation);
    }

    @Override
    public final Object g(Object obj) {
        n7.a_2.f(obj);
        TagNameSaver tagNameSaver = analytics;
        // The saver's own map is cast and handed back to it; nothing is copied here.
        tagNameSaver.save("paywall", (Map) tagNameSaver.values);
        return n7.C_2.a;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        AnalyticsSaveCoroutine create = (AnalyticsSaveCoroutine) b((M7.D_2) scope, (r7.d_2) continuation);
        n7.C_2 result = n7.C_2.a;
        create.g(result);
        return result;
    }
}
