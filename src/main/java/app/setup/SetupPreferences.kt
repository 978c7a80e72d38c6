package app.setup

import android.content.Context

/**
 * Built from the application context for the view models that take it; no caller reads a member
 * of it yet.
 */
class SetupPreferences(val context: Context)
