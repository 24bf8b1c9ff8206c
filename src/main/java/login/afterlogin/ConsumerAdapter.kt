/*
 * Lets a Kotlin lambda act as an RxJava Consumer by passing each value on to it.
 */
package login.afterlogin

import io.reactivex.functions.Consumer

class ConsumerAdapter(val function: (Any)-> Unit): Consumer<Any> {
    override fun accept(t: Any) {
        function.invoke(t)
    }
}
