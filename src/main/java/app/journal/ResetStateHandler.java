/*
 * Coroutine body that rebuilds ReadingViewModel's InputPackState with its last copy argument, the
 * warning slot, set to false. The coroutine argument is ignored: create makes a fresh instance
 * tied to the owner and invoke runs it straight through invokeSuspend.
 */
package app.journal;

import app.journal.state.InputPackState;

public final class ResetStateHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final ReadingViewModel owner;

   public ResetStateHandler(ReadingViewModel owner, kotlin.coroutines.Continuation continuation) {
      super(2, continuation);
      this.owner = owner;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
      return new ResetStateHandler(this.owner, continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.ResultKt.throwOnFailure(result);
      ReadingViewModel owner = this.owner;
      InputPackState state = owner.getUiState2();
      // Every other field, including isPremium(), is copied from the state just read, so only the
      // warning changes, unlike BooleanUiUpdater, which replaces isPremium and keeps the warning.
      owner.setUiState(state.copy(state.getPack(), state.getPrompts(), state.getCurrentPromptIndex(), state.getJournalEntryList(), state.getTag(), state.getDescriptionVisibility(), state.isLoading(), state.getNewUserTag(), state.getShowUserTags(), state.getListOfUserTags(), state.getShowDialog(), state.getCongrats(), state.isPremium(), false));
      return kotlin.Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object arg, Object continuation) {
      return ((ResetStateHandler)this.create((kotlinx.coroutines.CoroutineScope)arg, (kotlin.coroutines.Continuation)continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
   }
}
