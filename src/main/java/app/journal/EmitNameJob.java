/*
 * Stores a String into selectedPack on a HomeViewModel3. Unlike the Boolean jobs, the value is
 * kept as an Object and cast to String only in invokeSuspend. invoke casts it first as well, so a
 * non-String fails there before create runs.
 */
package app.journal;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

public final class EmitNameJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object name;
    public final HomeViewModel3 viewModel;

    public EmitNameJob(HomeViewModel3 homeViewModel3, Continuation continuation) {
        super(2, continuation);
        this.viewModel = homeViewModel3;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        EmitNameJob emitnamejob = new EmitNameJob(this.viewModel, continuation);
        emitnamejob.name = value;
        return emitnamejob;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // A null name passes this cast and is handed to setValue as null.
        String name = (String) this.name;
        this.viewModel.selectedPack.setValue(name);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object object, Object continuation) {
        EmitNameJob emitnamejob = (EmitNameJob) create((String) object, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        emitnamejob.invokeSuspend(unit);
        return unit;
    }
}
