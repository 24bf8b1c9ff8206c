package payment

import android.util.Log

object LogErrorLambda : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // Uses an empty message when the throwable has none.
        Log.e(PaymentPresenter::class.simpleName, e.message.orEmpty())
    }

    /** The one instance (the callers' form). */
    val instance: LogErrorLambda get() = this
}
