package app.journal2;

import preferences.Key;
import prefkeys.PreferenceKeyFactory;

/**
 * The string names are what values are stored under. Renaming one leaves earlier saved values
 * unreachable through the new key.
 */
public abstract class AppPreferenceKeys {
    public static final Key updateDatabase = PreferenceKeyFactory.intPreferenceName("update_database");
    /**
     * The trailing underscore is part of the stored name.
     */
    public static final Key streakDay = PreferenceKeyFactory.preferenceName("streak_day_");
    public static final Key currentStreak = PreferenceKeyFactory.intPreferenceName("current_streak");
    public static final Key longestStreak = PreferenceKeyFactory.intPreferenceName("longest_streak");
    /**
     * Built directly with new Key rather than through PreferenceKeyFactory.
     */
    public static final Key fontSize = new Key("font_size");
    public static final Key fontTypeAndRatio = PreferenceKeyFactory.preferenceName("font_type_and_ratio");
    public static final Key reminderTime = PreferenceKeyFactory.preferenceName("reminder_time");
    public static final Key appTheme = PreferenceKeyFactory.preferenceName("appTheme");
    public static final Key newPaywallShown = PreferenceKeyFactory.booleanPreferenceName("newPaywallShown");
    public static final Key passcode;
    public static final Key appReview;
    public static final Key predictionTracking;
    public static final Key premium;
    public static final Key lifetimePremium;
    public static final Key lifetimeDiscount;
    public static final Key userName;

    static {
        // These calls create keys that no field keeps.
        PreferenceKeyFactory.intPreferenceName("timesOpenedAsking");
        PreferenceKeyFactory.intPreferenceName("timesSeenSurvey");
        passcode = PreferenceKeyFactory.preferenceName("passcodeArdal");
        appReview = PreferenceKeyFactory.booleanPreferenceName("appReview");
        predictionTracking = PreferenceKeyFactory.preferenceName("predictionTracking");
        premium = PreferenceKeyFactory.booleanPreferenceName("ardal_premium");
        lifetimePremium = PreferenceKeyFactory.booleanPreferenceName("lifetime_premium");
        lifetimeDiscount = PreferenceKeyFactory.preferenceName("lifetimeDiscount");
        userName = PreferenceKeyFactory.preferenceName("userName");
        PreferenceKeyFactory.booleanPreferenceName("show_reminder_window");
        PreferenceKeyFactory.booleanPreferenceName("show_tags_input");
        PreferenceKeyFactory.preferenceName("update_day");
    }

}
