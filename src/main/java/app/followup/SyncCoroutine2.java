/*
 * When run, refreshes the tags directly and only then starts CollectTagFlowCoroutine on the
 * model's S_2.h value, so the collector starts after refreshTags has returned.
 */
package app.followup;

public final class SyncCoroutine2 extends t7.i implements B7.d_2 {

    public final app.journal.TagViewModel model;

    public SyncCoroutine2(app.journal.TagViewModel tagViewModel, r7.d_2 continuation) {
        super(2, continuation);
        this.model = tagViewModel;
    }

    @Override
    public final r7.d_2 b(Object obj, r7.d_2 continuation) {
        // Creates a fresh instance for the given continuation; invoke always runs the body on that
        // copy.
        return new SyncCoroutine2(this.model, continuation);
    }

    @Override
    public final Object g(Object obj) {
        n7.a_2.f(obj);
        app.journal.TagViewModel tagViewModel = this.model;
        tagViewModel.refreshTags();
        M7.F_2.y(androidx.lifecycle.S_2.h(tagViewModel), null, 0, new app.journal.CollectTagFlowCoroutine(tagViewModel, null), 3);
        return n7.C_2.a;
    }

    @Override // B7.d_2
    public final Object invoke(Object obj, Object obj2) {
        return ((SyncCoroutine2) b((M7.D_2) obj, (r7.d_2) obj2)).g(n7.C_2.a);
    }
}
