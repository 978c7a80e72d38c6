package app.onboarding;

/**
 * Composable lambdas wrapping the {@link AnimatedContentLambda} variants.
 */
public abstract class PaywallPresets {

    /**
     * Each preset pairs a fixed integer key with one AnimatedContentLambda variant.
     */
    public static final d0.d_2 primary =
            new d0.d_2(-1161733055, AnimatedContentLambda.CONTENT_VARIANT, false);

    public static final d0.d_2 secondary =
            new d0.d_2(1149300263, AnimatedContentLambda.ICON_VARIANT, false);
}
