/*
 * Declares the typed DataStore keys for app-wide settings: update and streak counters, font,
 * reminder time, theme, paywall and review flags, passcode, premium state, discount and user name.
 * Each is a static final field built once when the class loads. The edit actions in this package
 * write through these fields, for example removing passcode or setting appTheme.
 */
package app.journal2;

import androidx.datastore.preferences.core.Preferences.Key;
import androidx.datastore.preferences.core.PreferencesKeys;

public abstract class AppPreferenceKeys {
    /**
     * Stored values are matched by the key's string name, so renaming any string here leaves
     * values saved under the old name unreachable.
     */
    public static final Key<Integer> updateDatabase = PreferencesKeys.intKey("update_database");
    public static final Key<String> streakDay = PreferencesKeys.stringKey("streak_day_");
    public static final Key<Integer> currentStreak = PreferencesKeys.intKey("current_streak");
    public static final Key<Integer> longestStreak = PreferencesKeys.intKey("longest_streak");
    public static final Key fontSize = new Key("font_size");
    public static final Key<String> fontTypeAndRatio = PreferencesKeys.stringKey("font_type_and_ratio");
    public static final Key<String> reminderTime = PreferencesKeys.stringKey("reminder_time");
    public static final Key<String> appTheme = PreferencesKeys.stringKey("appTheme");
    public static final Key<Boolean> newPaywallShown = PreferencesKeys.booleanKey("newPaywallShown");
    public static final Key<String> passcode;
    public static final Key<Boolean> appReview;
    public static final Key<String> predictionTracking;
    public static final Key<Boolean> premium;
    public static final Key<Boolean> lifetimePremium;
    public static final Key<String> lifetimeDiscount;
    public static final Key<String> userName;

    static {
        PreferencesKeys.intKey("timesOpenedAsking");
        PreferencesKeys.intKey("timesSeenSurvey");
        // These finals are assigned in the static block, which runs top to bottom at class load,
        // so they are set before any code can read them.
        passcode = PreferencesKeys.stringKey("passcodeArdal");
        appReview = PreferencesKeys.booleanKey("appReview");
        predictionTracking = PreferencesKeys.stringKey("predictionTracking");
        premium = PreferencesKeys.booleanKey("ardal_premium");
        lifetimePremium = PreferencesKeys.booleanKey("lifetime_premium");
        lifetimeDiscount = PreferencesKeys.stringKey("lifetimeDiscount");
        userName = PreferencesKeys.stringKey("userName");
        PreferencesKeys.booleanKey("show_reminder_window");
        PreferencesKeys.booleanKey("show_tags_input");
        PreferencesKeys.stringKey("update_day");
    }

}
