package app.followup;

import kotlin.jvm.functions.Function0;

public final class RunFunctionCoroutine extends t7.i implements B7.d_2 {
    public final Function0 function;

    public RunFunctionCoroutine(Function0 function, r7.d_2 continuation) {
        super(2, continuation);
        this.function = function;
    }

    @Override
    public final r7.d_2 b(Object obj, r7.d_2 continuation) {
        return new RunFunctionCoroutine(function, continuation);
    }

    @Override
    public final Object g(Object obj) {
        n7.a_2.f(obj);

        // The function runs directly inside this coroutine body. Any exception it throws
        // propagates out of g.
        function.invoke();
        return n7.C_2.a;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RunFunctionCoroutine) b((M7.D_2) obj, (r7.d_2) obj2)).g(n7.C_2.a);
    }
}
