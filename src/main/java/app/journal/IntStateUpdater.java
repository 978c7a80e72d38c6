/*
 * Coroutine body that writes an integer into ReflectionViewModel's getPageIndexState() holder.
 * create converts the argument with Number.intValue onto a fresh instance tied to the view model,
 * invoke chains create into invokeSuspend, and invokeSuspend performs the one write.
 */
package app.journal;

public final class IntStateUpdater extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public int value;
   public final ReflectionViewModel viewModel;

   public IntStateUpdater(ReflectionViewModel viewModel, kotlin.coroutines.Continuation continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
      IntStateUpdater updater = new IntStateUpdater(this.viewModel, continuation);
      // intValue truncates toward zero, so a Double 2.9 becomes page index 2 and -0.5 becomes 0.
      updater.value = ((Number)value).intValue();
      return updater;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.ResultKt.throwOnFailure(result);
      int value = this.value;
      this.viewModel.getPageIndexState().setValue(value);
      return kotlin.Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object arg, Object continuation) {
      int value = ((Number)arg).intValue();
      return ((IntStateUpdater)this.create(value, (kotlin.coroutines.Continuation)continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
   }
}
