/*
 * Coroutine body that reacts to a rejected passcode on PasscodeViewModel. The coroutine argument
 * is not used; invokeSuspend empties the main entry buffer and then sets the error text.
 */
package app.journal;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class IncorrectPasscodeHandler extends SuspendLambda implements Function2<Object, Object, Object> {
   public final PasscodeViewModel viewModel;

   public IncorrectPasscodeHandler(PasscodeViewModel viewModel, Continuation continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new IncorrectPasscodeHandler(this.viewModel, continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      PasscodeViewModel viewModel = this.viewModel;
      viewModel.entry.setValue("");
      // The message stays until appendDigit accepts the next digit, which resets it to null;
      // deleteDigit leaves it alone, and confirmEntry is not cleared here.
      viewModel.setErrorMessage("Incorrect Passcode");
      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object arg, Object continuation) {
      return ((IncorrectPasscodeHandler)this.create((CoroutineScope)arg, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }
}
