/*
 * Adapts a Kotlin function to an RxJava Consumer, so it can be passed where Rx expects one; accept
 * hands the value to the function unchanged.
 */
package login

import io.reactivex.functions.Consumer

class Function1Consumer(private val function: Function1<Any?, Unit>) : Consumer<Any?>  {
    override fun accept(t: Any?) = function(t)
}
