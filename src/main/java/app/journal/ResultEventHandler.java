/*
 * Coroutine body that folds an export or import progress event into ExportImportViewModel's state.
 * invoke casts the argument to ResultEvent, create stores it on a fresh instance bound to the view
 * model, and invokeSuspend branches on the event's type and writes one new ExportImportState built
 * by ExportImportState.copy.
 */
package app.journal;

import app.journal.state.ExportImportState;
import app.model.TransferStatus;
import app.result.ResultDone;
import app.result.ResultEvent;
import app.result.ResultIdle;
import app.result.ResultProgress;
import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ResultEventHandler extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object event;
   public final ExportImportViewModel viewModel;

   public ResultEventHandler(ExportImportViewModel viewModel, Continuation continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      ResultEventHandler handler = new ResultEventHandler(this.viewModel, continuation);
      handler.event = value;
      return handler;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      ResultEvent event = (ResultEvent)this.event;
      // Idle, progress and done are handled; any other ResultEvent subtype throws
      // NoWhenBranchMatchedException before the state is touched.
      if (event instanceof ResultIdle) {
         ExportImportViewModel viewModel = this.viewModel;
         ExportImportState state = viewModel.getState();
         viewModel.setState(ExportImportState.copy(state, null, false, false, null, 0, 93));
      } else if (event instanceof ResultProgress) {
         Object data = ((ResultProgress)event).data;
         ExportImportViewModel viewModel = this.viewModel;
         ExportImportState state = viewModel.getState();
         // The event's data must be a TransferStatus or the cast throws; its progress value goes
         // straight into the copy call.
         viewModel.setState(ExportImportState.copy(state, null, false, false, null, ((TransferStatus)data).progress, 63));
      } else {
         if (!(event instanceof ResultDone)) {
            throw new NoWhenBranchMatchedException();
         }

         Object data = ((ResultDone)event).data;
         ExportImportViewModel viewModel = this.viewModel;
         ExportImportState state = viewModel.getState();
         // A finished transfer passes the status's output and a fixed progress of 100, where the
         // idle branch passes 0 and no output.
         viewModel.setState(ExportImportState.copy(state, null, false, false, ((TransferStatus)data).output, 100, 37));
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object arg, Object continuation) {
      ResultEvent event = (ResultEvent)arg;
      return ((ResultEventHandler)this.create(event, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }
}
