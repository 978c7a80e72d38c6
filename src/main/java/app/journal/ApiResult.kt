package app.journal

/**
 * What the billing repository answers for offerings: the data on success, UnknownError when the
 * store gave an error.
 */
sealed class ApiResult<out T> {
    data class Success<out T>(val data: T) : ApiResult<T>()
    object UnknownError : ApiResult<Nothing>()
}
