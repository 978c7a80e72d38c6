/*
 * Coroutine body that rebuilds ReadingViewModel's InputPackState with one boolean replaced. create
 * captures the unboxed argument on a fresh instance tied to the owner, invoke chains create into
 * invokeSuspend, and invokeSuspend reads the current state, copies it and hands the copy to
 * setUiState.
 */
package app.journal;

import app.journal.state.InputPackState;

public final class BooleanUiUpdater extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public boolean flag;
   public final ReadingViewModel owner;

   public BooleanUiUpdater(ReadingViewModel owner, kotlin.coroutines.Continuation continuation) {
      super(2, continuation);
      this.owner = owner;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
      BooleanUiUpdater updater = new BooleanUiUpdater(this.owner, continuation);
      updater.flag = ((Boolean)value).booleanValue();
      return updater;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.ResultKt.throwOnFailure(result);
      boolean flag = this.flag;
      ReadingViewModel owner = this.owner;
      InputPackState state = owner.getUiState2();
      // Every field is carried over except the thirteenth copy argument, the slot
      // ResetStateHandler fills from isPremium(), which takes the flag; the warning stays as it
      // was. Example: flag true on a state with isPremium false yields the same state with
      // isPremium true.
      owner.setUiState(state.copy(state.getPack(), state.getPrompts(), state.getCurrentPromptIndex(), state.getJournalEntryList(), state.getTag(), state.getDescriptionVisibility(), state.isLoading(), state.getNewUserTag(), state.getShowUserTags(), state.getListOfUserTags(), state.getShowDialog(), state.getCongrats(), flag, state.getWarning()));
      return kotlin.Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object arg, Object continuation) {
      boolean flag = (Boolean)arg;
      return ((BooleanUiUpdater)this.create(flag, (kotlin.coroutines.Continuation)continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
   }
}
