/*
 * Coroutine body that records a name as the selected tag in a ChatViewModel's prompt state, passes
 * the same name to speak, and then requests focus on the captured requester. The state update
 * copies every field of the current AddPromptState except the third, which becomes the name, and
 * stores the copy in vm.state before speak runs.
 */
package app.followup;

import kotlinx.coroutines.CoroutineScope;
import app.journal.ChatViewModel;
import app.journal.state.AddPromptState;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SaveSuspendLambda extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ChatViewModel viewModel;
    public final String name;
    public final FocusRequester lock;

    public SaveSuspendLambda(ChatViewModel viewModel, String name, FocusRequester lock, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.name = name;
        this.lock = lock;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        String pairFirst = this.name;
        FocusRequester pairSecond = this.lock;
        return new SaveSuspendLambda(viewModel, pairFirst, pairSecond, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        ChatViewModel vm = this.viewModel;
        AddPromptState previous = vm.getState();
        String arg1 = this.name;
        // Example: a state whose selected tag is "a", run with name "b", yields a copy that
        // differs only in that its selected tag is "b"; the getters must stay in copy's parameter
        // order, or fields would be swapped.
        AddPromptState updated = previous.copy(previous.getPrompt(), previous.getPrompts(), arg1, previous.getListOfTags(), previous.getPromptAdded(), previous.getTagPrompts(), previous.getSearchText(),
                previous.getUpdatingPrompt(), previous.getShowSure(), previous.getPromptToDelete(), previous.getShowAllPrompts(), previous.getSelectedPrompts());
        vm.state.setValue(updated);
        vm.speak(arg1);
        // Focus is requested last, after the state write and speak have returned.
        FocusRequestsKt.requestFocus(this.lock);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        SaveSuspendLambda created = (SaveSuspendLambda) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        created.invokeSuspend(unit);
        return unit;
    }
}
