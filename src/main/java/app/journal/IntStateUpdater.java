package app.journal;

/**
 * Copies each received number into the view model's pageIndexState.
 */
public final class IntStateUpdater extends t7.i implements B7.d_2 {
   public int value;
   public final ReflectionViewModel viewModel;

   public IntStateUpdater(ReflectionViewModel viewModel, r7.d_2 continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
   }

   @Override
   public final r7.d_2 b(Object value, r7.d_2 continuation) {
      IntStateUpdater updater = new IntStateUpdater(this.viewModel, continuation);
      updater.value = ((Number)value).intValue();
      return updater;
   }

   @Override
   public final Object g(Object result) {
      n7.a_2.f(result);
      int value = this.value;
      this.viewModel.pageIndexState.setValue(value);
      return n7.C_2.a;
   }

   @Override
   public final Object invoke(Object arg, Object continuation) {
      // Any Number is accepted; intValue truncates, so 2.7 is stored as 2.
      int value = ((Number)arg).intValue();
      return ((IntStateUpdater)this.b(value, (r7.d_2)continuation)).g(n7.C_2.a);
   }
}
