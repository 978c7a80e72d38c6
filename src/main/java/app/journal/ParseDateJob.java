package app.journal;

import app.ui3.ComposeHelpers;

import java.time.LocalDate;

/**
 * Turns each received date string into a LocalDate and stores it in selectedDate.
 */
public final class ParseDateJob extends t7.i implements B7.d_2 {
    public Object dateText;
    public final MainScreenViewModel viewModel;

    public ParseDateJob(MainScreenViewModel mainScreenViewModel, r7.d_2 continuation) {
        super(2, continuation);
        this.viewModel = mainScreenViewModel;
    }

    @Override
    public final r7.d_2 b(Object value, r7.d_2 continuation) {
        ParseDateJob parsedatejob = new ParseDateJob(this.viewModel, continuation);
        parsedatejob.dateText = value;
        return parsedatejob;
    }

    @Override
    public final Object g(Object result) {
        n7.a_2.f(result);
        String dateText = (String) this.dateText;
        // A null text skips the update, so selectedDate keeps its previous value.
        if (dateText != null) {
            // Parsing runs before setValue. If parseDate throws, selectedDate is left unchanged.
            LocalDate date = ComposeHelpers.parseDate(dateText);
            this.viewModel.selectedDate.setValue(date);
        }
        return n7.C_2.a;
    }

    @Override
    public final Object invoke(Object object, Object continuation) {
        ParseDateJob parsedatejob = (ParseDateJob) b((String) object, (r7.d_2) continuation);
        n7.C_2 unit = n7.C_2.a;
        parsedatejob.g(unit);
        return unit;
    }
}
