package app.journal;

/**
 * Copies each received boolean into the view model's countState.
 */
public final class HiddenFlagUpdater extends t7.i implements B7.d_2 {
   public boolean flag;
   public final ReflectionViewModel viewModel;

   public HiddenFlagUpdater(ReflectionViewModel viewModel, r7.d_2 continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
   }

   @Override
   public final r7.d_2 b(Object value, r7.d_2 continuation) {
      HiddenFlagUpdater updater = new HiddenFlagUpdater(this.viewModel, continuation);
      updater.flag = ((Boolean)value).booleanValue();
      return updater;
   }

   @Override
   public final Object g(Object result) {
      n7.a_2.f(result);
      boolean flag = this.flag;
      this.viewModel.countState.setValue(flag);
      return n7.C_2.a;
   }

   @Override
   public final Object invoke(Object arg, Object continuation) {
      boolean flag = (Boolean)arg;
      // A fresh instance is built for every call, so the stored flag of one call never reaches
      // another.
      return ((HiddenFlagUpdater)this.b(flag, (r7.d_2)continuation)).g(n7.C_2.a);
   }
}
