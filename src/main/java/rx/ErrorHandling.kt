package rx

import app.rx.ErrorHandler

/** Hands this error to the app's error handler. */
fun Throwable.handleError() {
    ErrorHandler.handleError(this)
}
