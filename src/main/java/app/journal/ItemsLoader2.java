/*
 * Coroutine body that picks a question for FollowUpViewModel once a question set with questions is
 * present. b builds a fresh instance on the same owner, invoke runs b then g, and g replaces the
 * UI state only in that case.
 */
package app.journal;

import app.journal.state.InputScreenState;
import app.questions.QuestionSet;
import java.util.List;

public final class ItemsLoader2 extends t7.i implements B7.d_2 {
   public final FollowUpViewModel owner;

   public ItemsLoader2(FollowUpViewModel owner, r7.d_2 continuation) {
      super(2, continuation);
      this.owner = owner;
   }

   @Override
   public final r7.d_2 b(Object value, r7.d_2 continuation) {
      return new ItemsLoader2(this.owner, continuation);
   }

   @Override
   public final Object g(Object result) {
      n7.a_2.f(result);
      FollowUpViewModel owner = this.owner;
      QuestionSet questionSet = owner.getUiState().questionSet;
      n7.C_2 unit = n7.C_2.a;
      if (questionSet != null) {
         List questions = questionSet.questions;
         // A missing question set, a null list or an empty list leaves the UI state untouched, so
         // pickQuestion is never called with an empty list.
         if (questions != null && !questions.isEmpty()) {
            owner.setUiState(InputScreenState.copy(owner.getUiState(), owner.pickQuestion(questions), null, null, null, null, true, false, null, null, null, false, null, false, false, 32734));
         }
      }

      return unit;
   }

   @Override
   public final Object invoke(Object arg, Object continuation) {
      return ((ItemsLoader2)this.b((M7.D_2)arg, (r7.d_2)continuation)).g(n7.C_2.a);
   }
}
