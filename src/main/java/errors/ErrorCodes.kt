package errors

/** Error codes that tag a failure with where it happened. */
object ErrorCodes {
    enum class ErrorCode(val code: String) {
        /** Raised while the welcome page starts the app. */
        WelcomePage("WP")
    }
}
