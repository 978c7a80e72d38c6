/*
 * Runs one of three view-model actions chosen by mode. Mode 0 cancels the alarm for the time held
 * in pendingItem and then always launches ClearCacheTask in the view model's scope. Mode 1 looks
 * up a database child keyed by the current dialog's key, stores an updated copy of the state, and
 * launches FetchTokenJob with that reference. Every other mode clears the category by setting it
 * to null. The launched tasks run after invoke has already returned.
 */
package app.followup;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import app.screens.ScreenFunctions;
import app.setup.AlarmScheduler;
import app.ui3.ComposeHelpers;

import com.google.firebase.database.DatabaseReference;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import storeline.ardal.ardal.data.AlarmReceiver;

public final class AlarmActions implements Function0 {

    public final int mode;
    public final app.journal.HomeViewModel3 viewModel;

    public AlarmActions(app.journal.HomeViewModel3 homeViewModel3, int i) {
        this.mode = i;
        this.viewModel = homeViewModel3;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                final app.journal.HomeViewModel3 viewModel = this.viewModel;
                final String value = (String) viewModel.pendingItem.getValue();
                // With no pending time nothing is cancelled, but the cache task below still
                // launches.
                if (value != null) {
                    java.time.LocalTime lTime = ComposeHelpers.parseLocalTime(value);
                    AlarmScheduler scheduler = viewModel.alarmScheduler;
                    // This getClass call only makes a missing scheduler fail right here with a
                    // NullPointerException.
                    scheduler.getClass();
                    int hash = lTime.hashCode();
                    Context context = scheduler.context;
                    // The request code is computed from the LocalTime's hash. cancel only matches
                    // a PendingIntent that has the same request code and an equal Intent aimed at
                    // AlarmReceiver, so the alarm must have been created with this exact formula
                    // and target, or it stays scheduled.
                    PendingIntent broadcast = PendingIntent.getBroadcast(context, (hash * 31) - 1124662051, new Intent(context, (Class<?>) AlarmReceiver.class), 67108864 | 134217728);
                    AlarmManager alarmManager = scheduler.alarmManager;
                    alarmManager.cancel(broadcast);
                }
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new app.journal.ClearCacheTask(viewModel, null));
                return Unit.INSTANCE;
            case 1:
                final app.journal.HomeViewModel3 viewModel2 = this.viewModel;
                DatabaseReference item = ScreenFunctions.getService().child(viewModel2.getState().dialogEnum.key);
                // The new state is written before the job is launched, so the job and any
                // observers already see it.
                viewModel2.setState(app.journal.FeedbackDialogState.copy(viewModel2.getState(), false, null, null, true, 23));
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new app.journal.FetchTokenJob(item, viewModel2, null));
                return Unit.INSTANCE;
            default:
                // Reached for every mode other than 0 and 1.
                this.viewModel.setCategory(null);
                return Unit.INSTANCE;
        }
    }
}
