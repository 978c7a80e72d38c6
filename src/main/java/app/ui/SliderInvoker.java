/*
 * Composable content that renders SliderKt.ValueSlider with the stored onChange, value and range.
 */
package app.ui;

import app.slider.SliderKt;

import kotlin.jvm.functions.Function0;

public final class SliderInvoker implements B7.d_2 {
    public final Function0 onChange;
    public final float value;
    public final B7.b_2 range;

    public SliderInvoker(Function0 onChange, float value,
                         B7.b_2 range, int changedFlags) {
        this.onChange = onChange;
        this.value = value;
        this.range = range;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        V.p_2 composer = (V.p_2) a;
        // V.b_2.C gets the fixed value 7 here, not a stored flag.
        int _changed = V.b_2.C(7);
        SliderKt.ValueSlider(onChange, value, range, composer, _changed);
        return n7.C_2.a;
    }
}
