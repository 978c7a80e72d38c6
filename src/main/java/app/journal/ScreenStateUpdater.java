package app.journal;

import app.journal.state.UserTagState;

/**
 * Replaces the tag view model's ui state with a copy carrying the received flag.
 */
public final class ScreenStateUpdater extends t7.i implements B7.d_2 {
   public boolean flag;
   public final TagViewModel owner;

   public ScreenStateUpdater(TagViewModel owner, r7.d_2 continuation) {
      super(2, continuation);
      this.owner = owner;
   }

   @Override
   public final r7.d_2 b(Object value, r7.d_2 continuation) {
      ScreenStateUpdater updater = new ScreenStateUpdater(this.owner, continuation);
      updater.flag = ((Boolean)value).booleanValue();
      return updater;
   }

   @Override
   public final Object g(Object result) {
      n7.a_2.f(result);
      boolean flag = this.flag;
      TagViewModel owner = this.owner;
      UserTagState state = owner.getUiState();
      // uiState is written directly here, not through a setter on the view model.
      owner.uiState.setValue(UserTagState.copy(state, null, null, null, false, null, flag, 63));
      return n7.C_2.a;
   }

   @Override
   public final Object invoke(Object arg, Object continuation) {
      boolean flag = (Boolean)arg;
      return ((ScreenStateUpdater)this.b(flag, (r7.d_2)continuation)).g(n7.C_2.a);
   }
}
