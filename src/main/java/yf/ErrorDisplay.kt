package yf

/** A screen that shows and logs an error message (named by login.LoginScrollListener's error branch). */
class ErrorDisplay(val view: View) {
    interface View {
        fun showError(message: String)
        fun logError(message: String, throwable: Throwable?)
    }
}
