/*
 * Wraps a Kotlin two-argument function as an RxJava BiFunction, passing both arguments straight
 * through.
 */
package app.callbacks

import io.reactivex.functions.BiFunction

class BiFunctionAdapter<T : Any, U : Any, R : Any>(private val function: (T, U) -> R) :
    BiFunction<T, U, R> {

    override fun apply(first: T, second: U): R = function(first, second)
}
