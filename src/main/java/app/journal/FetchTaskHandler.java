/*
 * Coroutine body that submits the ReflectionViewModel's feedback text through taskClient and hooks
 * result listeners onto the returned Task. b makes a fresh instance holding the same client and
 * view model, invoke runs b and then g, and g returns as soon as the listeners are attached.
 */
package app.journal;

import app.followup.DispatchLambda;
import app.listener.TaskListener;
import app.ui3.ComposeHelpers;
import com.google.android.gms.tasks.Task;

public final class FetchTaskHandler extends t7.i implements B7.d_2 {
   public final u5.c_2 taskClient;
   public final ReflectionViewModel viewModel;

   public FetchTaskHandler(u5.c_2 taskClient, ReflectionViewModel viewModel, r7.d_2 continuation) {
      super(2, continuation);
      this.taskClient = taskClient;
      this.viewModel = viewModel;
   }

   @Override
   public final r7.d_2 b(Object value, r7.d_2 continuation) {
      return new FetchTaskHandler(this.taskClient, this.viewModel, continuation);
   }

   @Override
   public final Object g(Object result) {
      n7.a_2.f(result);
      ReflectionViewModel viewModel = this.viewModel;
      String key = ComposeHelpers.initialsWithRandomSuffix(viewModel.getFeedback().text);
      // The feedback text is read twice, once to build the key and once as the submitted value.
      Task task = this.taskClient.a(key).b(viewModel.getFeedback().text);
      DispatchLambda successHandler = new DispatchLambda(viewModel, 5);
      // Success is routed through a DispatchLambda wrapping the view model and failure through a
      // TaskListener on the view model itself; neither runs inside g.
      task.addOnSuccessListener(new TaskListener(successHandler, 5)).addOnFailureListener(new TaskListener(viewModel, 6));
      return n7.C_2.a;
   }

   @Override
   public final Object invoke(Object arg, Object continuation) {
      M7.D_2 scope = (M7.D_2)arg;
      return ((FetchTaskHandler)this.b(scope, (r7.d_2)continuation)).g(n7.C_2.a);
   }
}
