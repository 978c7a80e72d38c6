/*
 * Coroutine body that turns a name into a ScreenState and stores it in HomeViewModel3's
 * sourceState. invoke casts the argument to String, create keeps it on a fresh instance bound to
 * the owner, and invokeSuspend performs the lookup and the write.
 */
package app.journal;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import app.model.ScreenState;

public final class ModeSelector extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object name;
   public final HomeViewModel3 owner;

   public ModeSelector(HomeViewModel3 owner, Continuation continuation) {
      super(2, continuation);
      this.owner = owner;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      ModeSelector selector = new ModeSelector(this.owner, continuation);
      selector.name = value;
      return selector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      String name = (String)this.name;
      // ScreenState.valueOf runs before setValue, so if the lookup throws, sourceState keeps its
      // previous value.
      this.owner.sourceState.setValue(ScreenState.valueOf(name));
      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object arg, Object continuation) {
      return ((ModeSelector)this.create((String)arg, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }
}
