/*
 * Coroutine body that rebuilds TagViewModel's UserTagState with its last field replaced by a
 * boolean. create unboxes the argument onto a new instance sharing the owner, invoke chains create
 * and invokeSuspend, and invokeSuspend copies the current state and writes the copy.
 */
package app.journal;

import app.journal.state.UserTagState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ScreenStateUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
   public boolean flag;
   public final TagViewModel owner;

   public ScreenStateUpdater(TagViewModel owner, Continuation continuation) {
      super(2, continuation);
      this.owner = owner;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      ScreenStateUpdater updater = new ScreenStateUpdater(this.owner, continuation);
      updater.flag = ((Boolean)value).booleanValue();
      return updater;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      boolean flag = this.flag;
      TagViewModel owner = this.owner;
      UserTagState state = owner.getUiState();
      // The six leading fields (tag list, search text, error, selected tag, dialog flag and
      // selected tag entity) are carried over, and the write goes to owner.uiState directly rather
      // than through a setter.
      owner.uiState.setValue(state.copy(state.getListOfUserTags(), state.getSearchText(), state.getError(), state.getSelectedTag(), state.getShowDialog(), state.getSelectedUserTagEntity(), flag));
      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object arg, Object continuation) {
      boolean flag = (Boolean)arg;
      return ((ScreenStateUpdater)this.create(flag, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }
}
