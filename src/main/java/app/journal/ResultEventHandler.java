package app.journal;

import app.journal.state.ExportImportState;
import app.model.TransferStatus;
import app.result.ResultDone;
import app.result.ResultEvent;
import app.result.ResultIdle;
import app.result.ResultProgress;

public final class ResultEventHandler extends t7.i implements B7.d_2 {
   public Object event;
   public final ExportImportViewModel viewModel;

   public ResultEventHandler(ExportImportViewModel viewModel, r7.d_2 continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
   }

   @Override
   public final r7.d_2 b(Object value, r7.d_2 continuation) {
      ResultEventHandler handler = new ResultEventHandler(this.viewModel, continuation);
      handler.event = value;
      return handler;
   }

   @Override
   public final Object g(Object result) {
      n7.a_2.f(result);
      ResultEvent event = (ResultEvent)this.event;
      // Idle resets progress to zero, progress events store the reported value, and done events
      // store the output with progress fixed at 100.
      if (event instanceof ResultIdle) {
         ExportImportViewModel viewModel = this.viewModel;
         ExportImportState state = viewModel.getState();
         viewModel.setState(ExportImportState.copy(state, null, false, false, null, 0, 93));
      } else if (event instanceof ResultProgress) {
         // The payload is cast to TransferStatus, so a progress or done event carrying anything
         // else throws ClassCastException.
         Object data = ((ResultProgress)event).data;
         ExportImportViewModel viewModel = this.viewModel;
         ExportImportState state = viewModel.getState();
         viewModel.setState(ExportImportState.copy(state, null, false, false, null, ((TransferStatus)data).progress, 63));
      } else {
         if (!(event instanceof ResultDone)) {
            // Any other event type throws, so a new result kind needs its own branch here.
            throw new L2.c_2();
         }

         Object data = ((ResultDone)event).data;
         ExportImportViewModel viewModel = this.viewModel;
         ExportImportState state = viewModel.getState();
         viewModel.setState(ExportImportState.copy(state, null, false, false, ((TransferStatus)data).output, 100, 37));
      }

      return n7.C_2.a;
   }

   @Override
   public final Object invoke(Object arg, Object continuation) {
      ResultEvent event = (ResultEvent)arg;
      return ((ResultEventHandler)this.b(event, (r7.d_2)continuation)).g(n7.C_2.a);
   }
}
