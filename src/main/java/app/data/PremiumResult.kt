package app.data

/**
 * What the billing repository answers for an entitlement check: Success with whether it is
 * active, or Error with the store's message.
 */
sealed class PremiumResult<out T> {
    data class Success<out T>(val value: T) : PremiumResult<T>()
    data class Error(val message: String) : PremiumResult<Nothing>()
}
