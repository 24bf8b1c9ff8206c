/*
 * Adapts a one-argument function to an RxJava Consumer, discarding its result.
 */
package coupon.product

import io.reactivex.functions.Consumer

class Function1Consumer(private val function: Function1<Any?, Any?>) : Consumer<Any?> {
	override fun accept(t: Any?) {
		function.invoke(t)
	}
}
