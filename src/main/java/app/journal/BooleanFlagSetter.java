/*
 * Coroutine body that copies one boolean into the owning ReadingViewModel's isRefreshing() state.
 * invoke unboxes the argument, create builds a fresh instance bound to the same owner and holding
 * that value, and invokeSuspend makes the single write, so each call works on its own instance.
 */
package app.journal;

public final class BooleanFlagSetter extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public boolean flag;
   public final ReadingViewModel owner;

   public BooleanFlagSetter(ReadingViewModel owner, kotlin.coroutines.Continuation continuation) {
      super(2, continuation);
      this.owner = owner;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
      BooleanFlagSetter setter = new BooleanFlagSetter(this.owner, continuation);
      setter.flag = ((Boolean)value).booleanValue();
      return setter;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // throwOnFailure rethrows when the resumed result carries an exception, so the state write
      // is then skipped.
      kotlin.ResultKt.throwOnFailure(result);
      boolean flag = this.flag;
      this.owner.isRefreshing().setValue(flag);
      return kotlin.Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object arg, Object continuation) {
      boolean flag = (Boolean)arg;
      return ((BooleanFlagSetter)this.create(flag, (kotlin.coroutines.Continuation)continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
   }
}
