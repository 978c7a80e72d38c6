package app.followup;

/**
 * Which constructor is called sets kind. (viewModel, request) gives 1, which sends the prompt.
 * (request, viewModel) gives 0, which edits state.
 */
public final class StateUpdater2 implements kotlin.jvm.functions.Function0 {

    public final int kind;
    public final app.model.Prompt request;
    public final app.journal.ChatViewModel viewModel;

    public StateUpdater2(app.journal.ChatViewModel viewModel, app.model.Prompt request) {
        this.kind = 1;
        this.viewModel = viewModel;
        this.request = request;
    }

    public StateUpdater2(app.model.Prompt request, app.journal.ChatViewModel viewModel) {
        this.kind = 0;
        this.request = request;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                app.model.Prompt request = this.request;
                // A disabled prompt leaves the state untouched.
                if (request.isEnabled) {
                    app.journal.ChatViewModel viewModel = this.viewModel;
                    // Both getState reads happen before setValue, so tagPrompts is flipped from
                    // the old value and the text is set to an empty string.
                    app.journal.state.AddPromptState newState = app.journal.state.AddPromptState.copy(viewModel.getState(), request, null, null, false, !viewModel.getState().tagPrompts, "", true, false, null, 3870);
                    viewModel.state.setValue(newState);
                }
                return n7.C_2.a;
            default:
                this.viewModel.sendPrompt(this.request);
                return n7.C_2.a;
        }
    }
}
