/*
 * Coroutine body that copies one boolean into ReflectionViewModel's getCountState() holder. create
 * unboxes the argument onto a new instance that shares the view model, invoke runs create and then
 * invokeSuspend, and invokeSuspend makes the single write after throwOnFailure has rethrown any
 * failed result.
 */
package app.journal;

public final class HiddenFlagUpdater extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public boolean flag;
   public final ReflectionViewModel viewModel;

   public HiddenFlagUpdater(ReflectionViewModel viewModel, kotlin.coroutines.Continuation continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
      HiddenFlagUpdater updater = new HiddenFlagUpdater(this.viewModel, continuation);
      // A null argument throws NullPointerException here, before any state changes.
      updater.flag = ((Boolean)value).booleanValue();
      return updater;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.ResultKt.throwOnFailure(result);
      boolean flag = this.flag;
      this.viewModel.getCountState().setValue(flag);
      return kotlin.Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object arg, Object continuation) {
      boolean flag = (Boolean)arg;
      return ((HiddenFlagUpdater)this.create(flag, (kotlin.coroutines.Continuation)continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
   }
}
