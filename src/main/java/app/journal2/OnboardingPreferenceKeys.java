/*
 * Holds the one onboarding DataStore key that this code keeps: a Boolean flag that
 * SetBooleanPreferenceAction writes from its enabled value.
 */
package app.journal2;

import androidx.datastore.preferences.core.Preferences.Key;
import androidx.datastore.preferences.core.PreferencesKeys;

public abstract class OnboardingPreferenceKeys {
    public static final Key<Boolean> isShadowWorkStartingPage;

    static {
        // These onboarding keys are created but not kept
        PreferencesKeys.stringKey("hope_to_get");
        PreferencesKeys.stringKey("topics_interested");
        PreferencesKeys.stringKey("problems_while_journaling");
        PreferencesKeys.stringKey("howOftenJournal");
        // The key is matched by this string, so changing it orphans values saved earlier.
        isShadowWorkStartingPage = PreferencesKeys.booleanKey("isShadowWorkStartingPage");
    }

}
