/*
 * Holds two shared composable lambdas that are built once when the class initialises and are
 * reused by every caller.
 */
package app.onboarding;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Composable lambdas wrapping the {@link AnimatedContentLambda} variants.
 */
public abstract class PaywallPresets {

    /**
     * primary and secondary differ only in their integer key and in which AnimatedContentLambda
     * member they wrap.
     */
    public static final ComposableLambda primary =
            ComposableLambdaKt.composableLambdaInstance(-1161733055, false, AnimatedContentLambda.INSTANCE.getMultipleOptionsHint());

    public static final ComposableLambda secondary =
            ComposableLambdaKt.composableLambdaInstance(1149300263, false, AnimatedContentLambda.INSTANCE.getLoadingIndicator());
}
