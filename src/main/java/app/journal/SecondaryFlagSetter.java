/*
 * Coroutine body that copies a boolean into PaywallViewModel's isPurchasing holder, the
 * counterpart of LoadingFlagSetter, which writes isLoading on the same view model. create unboxes
 * the argument onto a new instance sharing the owner, invoke runs create then invokeSuspend, and
 * invokeSuspend makes the single write.
 */
package app.journal;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SecondaryFlagSetter extends SuspendLambda implements Function2<Object, Object, Object> {
   public boolean flag;
   public final PaywallViewModel owner;

   public SecondaryFlagSetter(PaywallViewModel owner, Continuation continuation) {
      super(2, continuation);
      this.owner = owner;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      SecondaryFlagSetter setter = new SecondaryFlagSetter(this.owner, continuation);
      // A null argument fails here with NullPointerException when unboxed.
      setter.flag = ((Boolean)value).booleanValue();
      return setter;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      boolean flag = this.flag;
      this.owner.isPurchasing.setValue(flag);
      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object arg, Object continuation) {
      boolean flag = (Boolean)arg;
      return ((SecondaryFlagSetter)this.create(flag, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }
}
