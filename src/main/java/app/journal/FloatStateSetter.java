/*
 * Coroutine body that forwards a number to HomeViewModel3's fontScale flow as a Float. create
 * converts the argument through Number.floatValue on a fresh instance bound to the owner, invoke
 * chains create and invokeSuspend, and invokeSuspend boxes and publishes the value.
 */
package app.journal;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class FloatStateSetter extends SuspendLambda implements Function2<Object, Object, Object> {
   public float value;
   public final HomeViewModel3 owner;

   public FloatStateSetter(HomeViewModel3 owner, Continuation continuation) {
      super(2, continuation);
      this.owner = owner;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      FloatStateSetter setter = new FloatStateSetter(this.owner, continuation);
      // Any Number is accepted: Double 1.25 becomes 1.25f and Integer 2 becomes 2.0f.
      setter.value = ((Number)value).floatValue();
      return setter;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      float value = this.value;
      MutableStateFlow fontScale = this.owner.fontScale;
      Float boxed = value;
      // MutableStateFlow ignores a value equal to its current one, so repeating the same scale
      // emits nothing to collectors.
      fontScale.setValue(boxed);
      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object arg, Object continuation) {
      float value = ((Number)arg).floatValue();
      return ((FloatStateSetter)this.create(value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }
}
