package app.journal;

import app.journal.state.PredictionState;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Iterator;

public final class ParseDayListUpdater extends t7.i implements B7.d_2 {
   public Object text;
   public final FollowUpViewModel owner;

   public ParseDayListUpdater(FollowUpViewModel owner, r7.d_2 continuation) {
      super(2, continuation);
      this.owner = owner;
   }

   @Override
   public final r7.d_2 b(Object value, r7.d_2 continuation) {
      ParseDayListUpdater updater = new ParseDayListUpdater(this.owner, continuation);
      updater.text = value;
      return updater;
   }

   @Override
   public final Object g(Object result) {
      n7.a_2.f(result);
      String text = (String)this.text;
      FollowUpViewModel owner = this.owner;
      if (text != null) {
         // The first value is a day of the year, the last a count that only counts on that day.
         Iterable parts = K7.m_2.s0(text, new String[]{";"}, 0, 6);
         ArrayList values = new ArrayList(o7.n_2.V(parts, 10));
         Iterator iterator = parts.iterator();

         while(iterator.hasNext()) {
            // Every part must be an integer; an empty part or one with a stray space throws
            // NumberFormatException.
            values.add(Integer.parseInt((String)iterator.next()));
         }

         int day = ((Number)o7.l_2.e0(values)).intValue();
         int count = ((Number)o7.l_2.l0(values)).intValue();
         PredictionState state = owner.getScreenState();
         // The day is stored even when it is not today. Example: day 45 with count 3 stores 3 only
         // on day 45 of the year, else 0.
         owner.setScreenState(PredictionState.copy(state, null, null, null, day, day == LocalDateTime.now().getDayOfYear() ? count : 0, null, 39));
      }

      // Null text clears the day and zeroes the count.
      if (text == null) {
         PredictionState state = owner.getScreenState();
         owner.setScreenState(PredictionState.copy(state, null, null, null, null, 0, null, 55));
      }

      return n7.C_2.a;
   }

   @Override
   public final Object invoke(Object arg, Object continuation) {
      String text = (String)arg;
      return ((ParseDayListUpdater)this.b(text, (r7.d_2)continuation)).g(n7.C_2.a);
   }
}
