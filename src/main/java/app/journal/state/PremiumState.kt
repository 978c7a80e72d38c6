/*
 * Holds the premium screen's error text, loading flag and thank-you flag, and all three must be
 * given.
 */
package app.journal.state

data class PremiumState(
    val error: String,
    val isLoading: Boolean,
    val thankYou: Boolean
)
