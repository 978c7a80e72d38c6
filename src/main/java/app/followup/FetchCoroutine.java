package app.followup;

import androidx.lifecycle.ViewModelKt;
import app.journal.LoadAndPublish;
import app.journal.SessionViewModel;

public final class FetchCoroutine extends t7.i implements B7.d_2 {
    public final SessionViewModel viewModel;
    public final String query;

    public FetchCoroutine(SessionViewModel viewModel, String query, r7.d_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.query = query;
    }

    @Override
    public final r7.d_2 b(Object obj, r7.d_2 continuation) {
        return new FetchCoroutine(viewModel, query, continuation);
    }

    @Override
    public final Object g(Object obj) {
        n7.a_2.f(obj);

        // LoadAndPublish receives only the view model. It is started in viewModelScope, so it
        // follows the view model's lifetime rather than this coroutine's.
        M7.F_2.y(ViewModelKt.getViewModelScope(viewModel), null, 0, new LoadAndPublish(viewModel, null), 3);
        return n7.C_2.a;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FetchCoroutine) b((M7.D_2) obj, (r7.d_2) obj2)).g(n7.C_2.a);
    }
}
