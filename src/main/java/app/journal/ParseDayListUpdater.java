/*
 * Coroutine body that parses a semicolon-separated number list into the day and prediction message
 * count of FollowUpViewModel's PredictionState. invoke casts the argument to String, create keeps
 * it on a fresh instance tied to the owner, and invokeSuspend either parses and stores the numbers
 * or, for null, clears the day. Both branches copy error message, bolt state, prediction and the
 * entry before prediction unchanged.
 */
package app.journal;

import app.journal.state.PredictionState;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Iterator;

public final class ParseDayListUpdater extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public Object text;
   public final FollowUpViewModel owner;

   public ParseDayListUpdater(FollowUpViewModel owner, kotlin.coroutines.Continuation continuation) {
      super(2, continuation);
      this.owner = owner;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
      ParseDayListUpdater updater = new ParseDayListUpdater(this.owner, continuation);
      updater.text = value;
      return updater;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.ResultKt.throwOnFailure(result);
      String text = (String)this.text;
      FollowUpViewModel owner = this.owner;
      if (text != null) {
         // The first value is a day of the year, the last a count that only counts on that day.
         Iterable parts = kotlin.text.StringsKt.split(text, new String[]{";"}, false, 0);
         ArrayList values = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(parts, 10));
         Iterator iterator = parts.iterator();

         while(iterator.hasNext()) {
            // Every part must be a plain integer: "45;3" gives [45, 3], but an empty string or a
            // part with spaces makes Integer.parseInt throw before any state changes.
            values.add(Integer.parseInt((String)iterator.next()));
         }

         int day = ((Number)kotlin.collections.CollectionsKt.first(values)).intValue();
         int count = ((Number)kotlin.collections.CollectionsKt.last(values)).intValue();
         PredictionState state = owner.getScreenState();
         // Example: for "45;3" on day 45 of the year the state gets day 45 and count 3; on any
         // other day it gets day 45 and count 0. A single value "45" serves as both day and count.
         owner.setScreenState(state.copy(state.getErrorMessage(), state.getBoltState(), state.getPrediction(), day, day == LocalDateTime.now().getDayOfYear() ? count : 0, state.getEntryBeforePrediction()));
      }

      // Null text clears the day and keeps the count.
      if (text == null) {
         PredictionState state = owner.getScreenState();
         owner.setScreenState(state.copy(state.getErrorMessage(), state.getBoltState(), state.getPrediction(), null, state.getNumberOfPredictionMessages(), state.getEntryBeforePrediction()));
      }

      return kotlin.Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object arg, Object continuation) {
      String text = (String)arg;
      return ((ParseDayListUpdater)this.create(text, (kotlin.coroutines.Continuation)continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
   }
}
