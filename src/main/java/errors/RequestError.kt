package errors

/**
 * Why a chat-completion request failed. CompatHelpers.errorMessageFor picks its text by ordinal,
 * so the order here is the order of its messages.
 */
enum class RequestError {
    REQUEST_TIMEOUT,
    TOO_MANY_REQUESTS,
    NO_INTERNET,
    SERVER_ERROR,
    SERIALIZATION,
    UNKNOWN,
}
