package app.rx

import android.util.Log

/**
 * Subscriber that only logs errors instead of handling them.
 */
class SilentSubscriber(private val onNextFunction: (Any) -> Unit) : SubscriberBase<Any>() {
    /**
     * Overrides the error path to only log, so no toast or report follows.
     */
    override fun onError(e: Throwable) {
        Log.e("SilentSubscriber", e.toString(), e)
    }

    override fun onNext(t: Any) {
        onNextFunction.invoke(t)
    }
}
