/*
 * Acts on a prompt in the chat view model, with the action picked by constructor argument order.
 * The constructor taking (viewModel, request) sets kind 1, which hands the prompt to sendPrompt.
 * The constructor taking (request, viewModel) sets kind 0, which only changes the state, and only
 * for a user-generated prompt.
 */
package app.followup;

public final class StateUpdater2 implements kotlin.jvm.functions.Function0 {

    public final int kind;
    public final app.data.models.PromptEntity request;
    public final app.journal.ChatViewModel viewModel;

    public StateUpdater2(app.journal.ChatViewModel viewModel, app.data.models.PromptEntity request) {
        this.kind = 1;
        this.viewModel = viewModel;
        this.request = request;
    }

    public StateUpdater2(app.data.models.PromptEntity request, app.journal.ChatViewModel viewModel) {
        this.kind = 0;
        this.request = request;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                app.data.models.PromptEntity request = this.request;
                // Prompts that are not user-generated leave the state untouched.
                if (request.getUserGenerated()) {
                    app.journal.ChatViewModel viewModel = this.viewModel;
                    app.journal.state.AddPromptState old = viewModel.getState();
                    // The copy puts request in the first slot, inverts the current tag-prompts
                    // flag, and sets the next two fields to an empty string and true. All other
                    // fields are carried over from the old state.
                    app.journal.state.AddPromptState newState = old.copy(request, old.getPrompts(), old.getSelectedTag(), old.getListOfTags(), old.getPromptAdded(),
                            !viewModel.getState().getTagPrompts(), "", true, old.getShowSure(), old.getPromptToDelete(), old.getShowAllPrompts(), old.getSelectedPrompts());
                    viewModel.state.setValue(newState);
                }
                return kotlin.Unit.INSTANCE;
            // Every kind other than 0 sends the prompt.
            default:
                this.viewModel.sendPrompt(this.request);
                return kotlin.Unit.INSTANCE;
        }
    }
}
