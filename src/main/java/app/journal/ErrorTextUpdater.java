/*
 * Coroutine body that turns an optional text into the day and message count of ReadingViewModel's
 * PredictionState. invoke casts the argument to String, create stores it on a fresh instance, and
 * invokeSuspend either parses it with BaseDao.parseDayCount or, for null, clears the day. Error
 * message, bolt state, prediction and the entry before prediction are copied unchanged in both
 * cases.
 */
package app.journal;

import app.journal.state.PredictionState;
import app.shadowjournal.util.BaseDao;

public final class ErrorTextUpdater extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public Object text;
   public final ReadingViewModel owner;

   public ErrorTextUpdater(ReadingViewModel owner, kotlin.coroutines.Continuation continuation) {
      super(2, continuation);
      this.owner = owner;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
      ErrorTextUpdater updater = new ErrorTextUpdater(this.owner, continuation);
      updater.text = value;
      return updater;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.ResultKt.throwOnFailure(result);
      String text = (String)this.text;
      ReadingViewModel owner = this.owner;
      if (text != null) {
         // The pair's first element is cast to Integer and may be null, filling the day slot; its
         // second is unboxed to an int for the prediction message count, so a null second element
         // throws NullPointerException here.
         kotlin.Pair dayCount = BaseDao.parseDayCount(text);
         PredictionState state = owner.getPageState();
         owner.setPageState(state.copy(state.getErrorMessage(), state.getBoltState(), state.getPrediction(), (Integer)dayCount.getFirst(), ((Number)dayCount.getSecond()).intValue(), state.getEntryBeforePrediction()));
      }

      // Exactly one branch runs; null text stores a null day and keeps the count.
      if (text == null) {
         PredictionState state = owner.getPageState();
         owner.setPageState(state.copy(state.getErrorMessage(), state.getBoltState(), state.getPrediction(), null, state.getNumberOfPredictionMessages(), state.getEntryBeforePrediction()));
      }

      return kotlin.Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object arg, Object continuation) {
      String text = (String)arg;
      return ((ErrorTextUpdater)this.create(text, (kotlin.coroutines.Continuation)continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
   }
}
