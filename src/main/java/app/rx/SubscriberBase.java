/*
 * Base Flowable subscriber that ignores completion and sends errors to ErrorHandler; subclasses
 * supply onNext.
 */
package app.rx;

import io.reactivex.subscribers.DisposableSubscriber;

public abstract class SubscriberBase<T> extends DisposableSubscriber<T> {

    public void onComplete() {
    }

    public void onError(Throwable th) {
        ErrorHandler.handleError(th);
    }
}
