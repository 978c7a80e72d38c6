/*
 * When run, starts two separate tasks for the same page on the view model's S_2.h value:
 * ChapterTextBuilder first, then VerseLoader. Both are started before the body returns, and the
 * body does not wait for either of them.
 */
package app.followup;

public final class RefreshCoroutine2 extends t7.i implements B7.d_2 {

    public final app.journal.ContentViewModel viewModel;
    public final int pageIndex;

    public RefreshCoroutine2(app.journal.ContentViewModel contentViewModel, int i, r7.d_2 continuation) {
        super(2, continuation);
        this.viewModel = contentViewModel;
        this.pageIndex = i;
    }

    @Override
    public final r7.d_2 b(Object obj, r7.d_2 continuation) {
        // Each call builds a fresh instance bound to the given continuation, carrying the same
        // view model and page index.
        return new RefreshCoroutine2(this.viewModel, this.pageIndex, continuation);
    }

    @Override
    public final Object g(Object obj) {
        n7.a_2.f(obj);
        app.journal.ContentViewModel contentViewModel = this.viewModel;
        M7.F_2.y(androidx.lifecycle.S_2.h(contentViewModel), null, 0, new app.journal.ChapterTextBuilder(contentViewModel, this.pageIndex, null), 3);
        M7.F_2.y(androidx.lifecycle.S_2.h(contentViewModel), null, 0, new app.journal.VerseLoader(contentViewModel, this.pageIndex, null), 3);
        return n7.C_2.a;
    }

    @Override // B7.d_2
    public final Object invoke(Object obj, Object obj2) {
        // invoke always runs the body on a new copy from b, never on this instance.
        return ((RefreshCoroutine2) b((M7.D_2) obj, (r7.d_2) obj2)).g(n7.C_2.a);
    }
}
