/*
 * RxJava Consumer that passes each received value to an ErrorLambda.
 */
package coupon.product

import io.reactivex.functions.Consumer

class Function1Consumer3(private val function: ErrorLambda) : Consumer<Any?> {
	override fun accept(t: Any?) {
		function.invoke(t)
	}
}
