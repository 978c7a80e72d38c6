/*
 * Coroutine body that writes a string into HomeViewModel3's errorState. invoke casts the argument
 * to String, create keeps it on a fresh instance tied to the owner, and invokeSuspend performs the
 * write after throwOnFailure.
 */
package app.journal;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

public final class StringStateSetter extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object text;
   public final HomeViewModel3 owner;

   public StringStateSetter(HomeViewModel3 owner, Continuation continuation) {
      super(2, continuation);
      this.owner = owner;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      StringStateSetter setter = new StringStateSetter(this.owner, continuation);
      setter.text = value;
      return setter;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      String text = (String)this.text;
      // A null argument passes both casts, so errorState can be set to null as well as to text.
      this.owner.errorState.setValue(text);
      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object arg, Object continuation) {
      return ((StringStateSetter)this.create((String)arg, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }
}
