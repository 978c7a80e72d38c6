/*
 * Parses a text argument into a pair of numbers and folds them into the ListViewModel's
 * PredictionState. invokeSuspend reads the current state and builds a copy that carries over the
 * error message, bolt state, prediction and entry-before-prediction. The copy replaces the two
 * slots between them with the parsed pair and is stored back with setPrediction. Null text leaves
 * the state unchanged.
 */
package app.journal;

import app.journal.state.PredictionState;
import app.shadowjournal.util.BaseDao;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ParseTextJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object text;
    public final ListViewModel viewModel;

    public ParseTextJob(ListViewModel listViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = listViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ParseTextJob parsetextjob = new ParseTextJob(this.viewModel, continuation);
        parsetextjob.text = value;
        return parsetextjob;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        String text = (String) this.text;
        if (text != null) {
            Pair parsed = BaseDao.parseDayCount(text);
            ListViewModel listviewmodel = this.viewModel;
            PredictionState state = listviewmodel.getPrediction();
            // The pair's first element is passed as an Integer, so a null goes through. The second
            // is unboxed to int and must be non-null. For a pair (3, 7), copy gets 3 as its fourth
            // argument and 7 as its fifth.
            listviewmodel.setPrediction(state.copy(state.getErrorMessage(), state.getBoltState(), state.getPrediction(), (Integer) parsed.getFirst(), ((Number) parsed.getSecond()).intValue(), state.getEntryBeforePrediction()));
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object object, Object continuation) {
        ParseTextJob parsetextjob = (ParseTextJob) create((String) object, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        parsetextjob.invokeSuspend(unit);
        return unit;
    }
}
