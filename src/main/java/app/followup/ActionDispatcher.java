/*
 * Builds a zero-argument callback whose behaviour is picked by kind, with the other fields reused
 * and cast differently per kind. Kind 0 wraps the stored values in a ReminderUiState and hands it,
 * with the stored scope, to F_2.y. Any other kind treats scope as an OnboardingViewModel and
 * either starts a restore or runs one of two stored callbacks. Each call returns Unit.a.
 */
package app.followup;

import B7.b_2;
import M7.CoroutineScope;
import M7.F_2;
import S.I0;
import androidx.lifecycle.S_2;
import app.onboarding.OnboardingViewModel;
import app.onboarding.StartRestoreJob;
import kotlin.jvm.functions.Function0;
import n7.Unit;
import app.journal.ui.Continuation;

public final class ActionDispatcher implements Function0 {
    public final int kind;
    /**
     * Typed Object because its meaning depends on kind: a CoroutineScope for kind 0 and an
     * OnboardingViewModel otherwise. A value of the wrong type fails with ClassCastException when
     * invoke runs.
     */
    public final Object scope;
    public final Object state;
    public final boolean enabled;
    public final Object primary;
    public final Object secondary;

    public ActionDispatcher(Object scope, Object state, boolean enabled, Object primary, Object secondary, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.state = state;
        this.enabled = enabled;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                H0.S0_2 primaryValue = (H0.S0_2) this.primary;
                m0.i secondaryValue = (m0.i) this.secondary;
                I0 stateValue = (I0) this.state;
                // The ReminderUiState gets a null Continuation, and F_2.y receives the scope,
                // null, 0 and the constant 3 alongside it.
                F_2.y((CoroutineScope) this.scope, null, 0, new ReminderUiState(stateValue, this.enabled, primaryValue, secondaryValue, (Continuation) null), 3);
                return Unit.a;
            default:
                OnboardingViewModel onboardingViewModel = (OnboardingViewModel) this.scope;
                // A null restore-flag value would throw NullPointerException when it is unboxed.
                // When no restore is running, state is invoked with 6 before StartRestoreJob is
                // handed to F_2.y, so that call always comes before the job.
                if (!((Boolean) onboardingViewModel._restoreInProgress.getValue()).booleanValue()) {
                    ((b_2) this.state).invoke(6);
                    F_2.y(S_2.h(onboardingViewModel), null, 0, new StartRestoreJob(onboardingViewModel, (Continuation) null), 3);
                } else {
                    // While a restore is running, enabled chooses primary over secondary; with
                    // enabled false, only secondary runs.
                    Function0 action = this.enabled ? (Function0) this.primary : (Function0) this.secondary;
                    action.invoke();
                }
                return Unit.a;
        }
    }
}
