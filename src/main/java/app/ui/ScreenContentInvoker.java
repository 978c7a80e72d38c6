/*
 * Composable content with two layouts chosen by mode. One constructor sets mode 1 and stores a
 * NavController and three view models; the other sets mode 0 and stores a ScreenState with a
 * content function and two click handlers. Both share the arg0 to arg3 slots and flag, and invoke
 * casts each slot back according to mode. Each layout wraps its body in rememberComposableLambda
 * under its own fixed key and hands it to a ScreenContentHostKt function. When skipping applies,
 * skipToGroupEnd runs instead.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.command.NavHostContent;
import app.journal.MainScreenViewModel;
import app.journal.ReflectionViewModel;
import app.model.ScreenState;
import app.onboarding.OnboardingViewModel;

import dev.olshevski.navigation.reimagined.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * Composable content: mode 0 shows a card with {@link ScreenStateContent},
 * mode 1 shows {@link NavHostContent}. The library composables are in ScreenContentHost.kt.
 */
public final class ScreenContentInvoker implements Function2 {

    public final int mode;

    // Object-typed fields hold the arguments of either mode
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final boolean flag;

    public ScreenContentInvoker(NavController s, MainScreenViewModel cb, ReflectionViewModel vm2, OnboardingViewModel vm3, boolean flag) {
        this.mode = 1;
        this.arg0 = s;
        this.arg1 = cb;
        // vm3 goes into arg2 and vm2 into arg3, the reverse of the parameter order; the mode 1
        // branch reads arg3 as ReflectionViewModel and arg2 as OnboardingViewModel, so both places
        // must change together.
        this.arg2 = vm3;
        this.arg3 = vm2;
        this.flag = flag;
    }

    public ScreenContentInvoker(ScreenState colors, Function1 content, Function0 onClick,
                                boolean enabled, Function0 onLongClick) {
        this.mode = 0;
        this.arg0 = colors;
        this.arg1 = content;
        this.arg2 = onClick;
        this.flag = enabled;
        this.arg3 = onLongClick;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer c = (Composer) a;
        int bits = ((Number) b).intValue();
        // Content is skipped only when the low two bits equal 2 and c.getSkipping() returns true. For
        // example, bits 6 with skipping true skip, while bits 5 always draw.
        if ((bits & 3) != 2 || !c.getSkipping()) {
            // Any mode other than 1 falls through to the FontCard branch; only the constructors
            // set mode, to 0 or 1.
            switch (mode) {
                case 1: {
                    NavController host = (NavController) arg0;
                    ReflectionViewModel vm2 = (ReflectionViewModel) arg3;
                    MainScreenViewModel vm1 = (MainScreenViewModel) arg1;
                    boolean flg = flag;
                    OnboardingViewModel vm3 = (OnboardingViewModel) arg2;
                    ScreenContentHostKt.NavigationHost(host,
                            (Function4) ComposableLambdaKt.rememberComposableLambda(1959195303, true, new NavHostContent(host, vm1, vm2, vm3, flg), c, 54),
                            c, 48);
                    return Unit.INSTANCE;
                }
                case 0:
                default: {
                    Function1 dialogContent = (Function1) arg1;
                    ScreenContentHostKt.FontCard(
                            (Function3) ComposableLambdaKt.rememberComposableLambda(-1478556291, true, new ScreenStateContent((ScreenState) arg0, dialogContent, (Function0) arg2, flag, (Function0) arg3), c, 54),
                            c, 6);
                    return Unit.INSTANCE;
                }
            }
        }
        // Reached only on the skip path, since both drawing branches return first.
        c.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
