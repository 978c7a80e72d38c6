package app.journal;

import app.journal.state.InputPackState;

/**
 * Same copy as BooleanUiUpdater, but with the last flag fixed to false and 8191 instead of 12287
 * as the final argument.
 */
public final class ResetStateHandler extends t7.i implements B7.d_2 {
   public final ReadingViewModel owner;

   public ResetStateHandler(ReadingViewModel owner, r7.d_2 continuation) {
      super(2, continuation);
      this.owner = owner;
   }

   @Override
   public final r7.d_2 b(Object value, r7.d_2 continuation) {
      return new ResetStateHandler(this.owner, continuation);
   }

   @Override
   public final Object g(Object result) {
      n7.a_2.f(result);
      ReadingViewModel owner = this.owner;
      InputPackState state = owner.getUiState2();
      owner.setUiState(InputPackState.copy(state, null, null, 0, null, false, null, false, null, false, false, 8191));
      return n7.C_2.a;
   }

   @Override
   public final Object invoke(Object arg, Object continuation) {
      return ((ResetStateHandler)this.b((M7.D_2)arg, (r7.d_2)continuation)).g(n7.C_2.a);
   }
}
