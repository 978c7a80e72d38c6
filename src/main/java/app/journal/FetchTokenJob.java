package app.journal;

import app.followup.CardEventHandler;
import app.tasks.TaskListener;
import app.token.TokenClient;
import app.ui3.ComposeHelpers;

import com.google.android.gms.tasks.Task;

/**
 * Takes no value from its argument. Each run reads the text from the view model's state at the
 * moment g executes.
 */
public final class FetchTokenJob extends t7.i implements B7.d_2 {
    public final TokenClient tokenClient;
    public final HomeViewModel3 viewModel;

    public FetchTokenJob(TokenClient tokenClient, HomeViewModel3 homeViewModel3, r7.d_2 continuation) {
        super(2, continuation);
        this.tokenClient = tokenClient;
        this.viewModel = homeViewModel3;
    }

    @Override
    public final r7.d_2 b(Object value, r7.d_2 continuation) {
        return new FetchTokenJob(this.tokenClient, this.viewModel, continuation);
    }

    // Requests a token for the current input and reports success or failure to the view model.
    @Override
    public final Object g(Object result) {
        n7.a_2.f(result);
        HomeViewModel3 viewModel = this.viewModel;
        // The slug is made from the same state text that is then sent as the token request.
        String slug = ComposeHelpers.initialsWithRandomSuffix(viewModel.getState().text);
        Task performSetup = this.tokenClient
                .withKey(slug)
                .requestToken(viewModel.getState().text);
        CardEventHandler cardEventHandler = new CardEventHandler(viewModel, 2);
        // Listeners attached after the request starts still fire, because a Task calls late
        // listeners once it completes.
        performSetup.addOnSuccessListener(
                new TaskListener(cardEventHandler, 3))
                .addOnFailureListener(new TaskListener(viewModel, 4));
        // Returns before any token arrives. The outcome reaches the view model only through the
        // two listeners.
        return n7.C_2.a;
    }

    @Override
    public final Object invoke(Object object, Object continuation) {
        FetchTokenJob fetchtokenjob = (FetchTokenJob) b((M7.D_2) object, (r7.d_2) continuation);
        n7.C_2 unit = n7.C_2.a;
        fetchtokenjob.g(unit);
        return unit;
    }
}
