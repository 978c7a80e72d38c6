package app.journal;

public final class IncorrectPasscodeHandler extends t7.i implements B7.d_2 {
   public final PasscodeViewModel viewModel;

   public IncorrectPasscodeHandler(PasscodeViewModel viewModel, r7.d_2 continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
   }

   @Override
   public final r7.d_2 b(Object value, r7.d_2 continuation) {
      return new IncorrectPasscodeHandler(this.viewModel, continuation);
   }

   @Override
   public final Object g(Object result) {
      n7.a_2.f(result);
      PasscodeViewModel viewModel = this.viewModel;
      // The typed digits are cleared first, so the next key starts a new passcode; appendDigit
      // clears this message on that key.
      viewModel.entry.setValue("");
      viewModel.setErrorMessage("Incorrect Passcode");
      return n7.C_2.a;
   }

   @Override
   public final Object invoke(Object arg, Object continuation) {
      return ((IncorrectPasscodeHandler)this.b((M7.D_2)arg, (r7.d_2)continuation)).g(n7.C_2.a);
   }
}
