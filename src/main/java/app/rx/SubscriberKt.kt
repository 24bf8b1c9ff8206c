/*
 * Factory functions wrapping an onNext callback in a LambdaSubscriber or SilentSubscriber.
 */
package app.rx

fun <T> newSubscriber(_onNext: (T) -> Unit): LambdaSubscriber<T> {
    return LambdaSubscriber(_onNext)
}

fun newSilentSubscriber(_onNext: (Any) -> Unit): SilentSubscriber {
    return SilentSubscriber(_onNext)
}
