package app.onboarding;

import app.compose.util.ComposeUtilsKt;
import kotlin.jvm.functions.Function0;

public final class ScaledCall implements B7.d_2 {

    public final Function0 action;
    public final float scale;

    public ScaledCall(float scale, int unused, Function0 action) {
        this.action = action;
        this.scale = scale;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        V.p_2 composer = (V.p_2) first;
        ComposeUtilsKt.PersonalizationProgress(action, scale, composer, V.b_2.C(1));
        return n7.C_2.a;
    }
}
