package app.journal;

import app.journal.state.PredictionState;
import app.shadowjournal.util.BaseDao;

public final class ErrorTextUpdater extends t7.i implements B7.d_2 {
   public Object text;
   public final ReadingViewModel owner;

   public ErrorTextUpdater(ReadingViewModel owner, r7.d_2 continuation) {
      super(2, continuation);
      this.owner = owner;
   }

   @Override
   public final r7.d_2 b(Object value, r7.d_2 continuation) {
      ErrorTextUpdater updater = new ErrorTextUpdater(this.owner, continuation);
      updater.text = value;
      return updater;
   }

   @Override
   public final Object g(Object result) {
      n7.a_2.f(result);
      String text = (String)this.text;
      ReadingViewModel owner = this.owner;
      // The parsed result's first value may be null, but its second must not be, or intValue
      // throws.
      if (text != null) {
         n7.l_2 dayCount = BaseDao.parseDayCount(text);
         PredictionState state = owner.getPageState();
         owner.setPageState(PredictionState.copy(state, null, null, null, (Integer)dayCount.l, ((Number)dayCount.m).intValue(), null, 39));
      }

      // Exactly one branch runs; null text stores null and a count of zero instead.
      if (text == null) {
         PredictionState state = owner.getPageState();
         owner.setPageState(PredictionState.copy(state, null, null, null, null, 0, null, 55));
      }

      return n7.C_2.a;
   }

   @Override
   public final Object invoke(Object arg, Object continuation) {
      String text = (String)arg;
      return ((ErrorTextUpdater)this.b(text, (r7.d_2)continuation)).g(n7.C_2.a);
   }
}
