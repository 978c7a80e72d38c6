package app.journal2;

import preferences.Key;
import prefkeys.PreferenceKeyFactory;

public abstract class OnboardingPreferenceKeys {
    public static final Key isShadowWorkStartingPage;

    static {
        // These onboarding keys are created but not kept
        PreferenceKeyFactory.preferenceName("hope_to_get");
        PreferenceKeyFactory.preferenceName("topics_interested");
        PreferenceKeyFactory.preferenceName("problems_while_journaling");
        PreferenceKeyFactory.preferenceName("howOftenJournal");
        // Only this key is kept. Its stored name must stay the same, or values saved earlier are
        // no longer read.
        isShadowWorkStartingPage = PreferenceKeyFactory.booleanPreferenceName("isShadowWorkStartingPage");
    }

}
