package app.journal;

import app.journal.state.PredictionState;
import app.shadowjournal.util.BaseDao;

/**
 * Parses each received text into a day count and stores the result in the list state.
 */
public final class ParseTextJob extends t7.i implements B7.d_2 {
    public Object text;
    public final ListViewModel viewModel;

    public ParseTextJob(ListViewModel listViewModel, r7.d_2 continuation) {
        super(2, continuation);
        this.viewModel = listViewModel;
    }

    @Override
    public final r7.d_2 b(Object value, r7.d_2 continuation) {
        ParseTextJob parsetextjob = new ParseTextJob(this.viewModel, continuation);
        parsetextjob.text = value;
        return parsetextjob;
    }

    @Override
    public final Object g(Object result) {
        n7.a_2.f(result);
        String text = (String) this.text;
        // A null text leaves the state untouched.
        if (text != null) {
            // The second part of the pair is unboxed with intValue, so it must not be null. The
            // first part may be null.
            n7.l_2 parsed = BaseDao.parseDayCount(text);
            ListViewModel listviewmodel = this.viewModel;
            // The copy starts from the state read just before setState, so it reflects the latest
            // state.
            listviewmodel.setState(PredictionState.copy$default(listviewmodel.getState(), null, null, null, (Integer) parsed.l, ((Number) parsed.m).intValue(), null, 39));
        }
        return n7.C_2.a;
    }

    @Override
    public final Object invoke(Object object, Object continuation) {
        ParseTextJob parsetextjob = (ParseTextJob) b((String) object, (r7.d_2) continuation);
        n7.C_2 unit = n7.C_2.a;
        parsetextjob.g(unit);
        return unit;
    }
}
