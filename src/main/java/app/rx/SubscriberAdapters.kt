package app.rx

import io.reactivex.subscribers.DisposableSubscriber

/** A ready subscriber passed as it is. */
fun <T, S : DisposableSubscriber<T>> newSubscriber(subscriber: S): S = subscriber
