package app.journal;

import app.journal.state.InputPackState;

/**
 * Replaces the reading view model's ui state with a copy whose last field is the received flag.
 */
public final class BooleanUiUpdater extends t7.i implements B7.d_2 {
   public boolean flag;
   public final ReadingViewModel owner;

   public BooleanUiUpdater(ReadingViewModel owner, r7.d_2 continuation) {
      super(2, continuation);
      this.owner = owner;
   }

   @Override
   public final r7.d_2 b(Object value, r7.d_2 continuation) {
      BooleanUiUpdater updater = new BooleanUiUpdater(this.owner, continuation);
      updater.flag = ((Boolean)value).booleanValue();
      return updater;
   }

   @Override
   public final Object g(Object result) {
      n7.a_2.f(result);
      boolean flag = this.flag;
      ReadingViewModel owner = this.owner;
      InputPackState state = owner.getUiState2();
      // The other arguments are fixed placeholders; only the flag varies between calls.
      owner.setUiState(InputPackState.copy(state, null, null, 0, null, false, null, false, null, false, flag, 12287));
      return n7.C_2.a;
   }

   @Override
   public final Object invoke(Object arg, Object continuation) {
      boolean flag = (Boolean)arg;
      return ((BooleanUiUpdater)this.b(flag, (r7.d_2)continuation)).g(n7.C_2.a);
   }
}
