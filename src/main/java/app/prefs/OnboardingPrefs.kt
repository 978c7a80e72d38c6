package app.prefs

import android.content.Context

/**
 * The onboarding flag the paywall writes when the user leaves it, kept in the app's shared
 * preferences.
 */
class OnboardingPrefs(context: Context) {
    private val prefs = context.getSharedPreferences("onboarding_prefs", Context.MODE_PRIVATE)

    fun setOnboardingDone() {
        prefs.edit().putBoolean("onboarding_done", true).apply()
    }
}
