/*
 * Turns a date string into a LocalDate and stores it as selectedDate on a MainScreenViewModel.
 * create keeps the raw argument, invokeSuspend casts it to String and parses it through
 * ComposeHelpers.parseDateKey, and invoke runs both at once. A null string skips parsing entirely
 * and leaves selectedDate as it was.
 */
package app.journal;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import app.ui3.ComposeHelpers;

import java.time.LocalDate;

public final class ParseDateJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object dateText;
    public final MainScreenViewModel viewModel;

    public ParseDateJob(MainScreenViewModel mainScreenViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mainScreenViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ParseDateJob parsedatejob = new ParseDateJob(this.viewModel, continuation);
        parsedatejob.dateText = value;
        return parsedatejob;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        String dateText = (String) this.dateText;
        if (dateText != null) {
            // Any exception from parsing propagates out of invokeSuspend and out of invoke, and
            // selectedDate is not set.
            LocalDate date = ComposeHelpers.parseDateKey(dateText);
            this.viewModel.selectedDate.setValue(date);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object object, Object continuation) {
        ParseDateJob parsedatejob = (ParseDateJob) create((String) object, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        parsedatejob.invokeSuspend(unit);
        return unit;
    }
}
