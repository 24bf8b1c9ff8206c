/*
 * RxJava Consumer that passes each received value to a RefreshLambda.
 */
package coupon.product

import io.reactivex.functions.Consumer

class Function1Consumer2(private val function: RefreshLambda) : Consumer<Any?> {
	override fun accept(t: Any?) {
		function.invoke(t)
	}
}
