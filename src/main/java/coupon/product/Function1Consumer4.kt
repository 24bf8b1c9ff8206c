/*
 * Same as Function1Consumer: runs a one-argument function per value, dropping its result.
 */
package coupon.product

import io.reactivex.functions.Consumer

class Function1Consumer4(private val function: Function1<Any?, Any?>) : Consumer<Any?> {
	override fun accept(t: Any?) {
		function.invoke(t)
	}
}
