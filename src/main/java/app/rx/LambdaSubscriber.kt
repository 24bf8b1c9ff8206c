package app.rx

/**
 * Subscriber that passes each item from onNext to the given function.
 */
class LambdaSubscriber<T>(private val onNextFunction: (T) -> Unit) : SubscriberBase<T>() {

    /**
     * Errors are left to SubscriberBase.
     */
    override fun onNext(t: T) {
        onNextFunction(t)
    }
}
