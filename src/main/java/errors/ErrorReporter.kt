package errors

import app.util.AppLogger

/** Records a handled failure (the shop information's summary load). */
object ErrorReporter {
    @JvmStatic
    fun report(e: Throwable) {
        AppLogger.getInstance().recordException(e)
    }
}
