package app.onboarding;

public final class StringValueCoroutine extends t7.i implements B7.d_2 {

    public Object value;
    public final OnboardingViewModel viewModel;

    public StringValueCoroutine(OnboardingViewModel viewModel, r7.d_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final r7.d_2 b(Object obj, r7.d_2 continuation) {
        StringValueCoroutine stringValueCoroutine = new StringValueCoroutine(viewModel, continuation);
        // The raw argument is kept, and the String cast happens in the body.
        stringValueCoroutine.value = obj;
        return stringValueCoroutine;
    }

    @Override
    public final Object g(Object obj) {
        n7.a_2.f(obj);
        // A null value passes this cast and reaches setText unchanged.
        String str = (String) value;
        viewModel.textState.setText(str);
        return n7.C_2.a;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A non-String argument throws ClassCastException before any instance is built.
        StringValueCoroutine create = (StringValueCoroutine) b((String) obj, (r7.d_2) obj2);
        n7.C_2 result = n7.C_2.a;
        create.g(result);
        return result;
    }
}
