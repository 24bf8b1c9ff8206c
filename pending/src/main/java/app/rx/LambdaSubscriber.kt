package app.rx

/**
 * Subscriber that passes each item from onNext to the given function.
 */
class LambdaSubscriber(private val onNextFunction: (Any) -> Unit) : SubscriberBase<Any>() {

    /**
     * Errors are left to SubscriberBase.
     */
    override fun onNext(t: Any) {
        onNextFunction(t)
    }
}
