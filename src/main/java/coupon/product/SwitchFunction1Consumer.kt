/*
 * RxJava Consumer that passes each value to its callback, whatever the type value.
 */
package coupon.product

import io.reactivex.functions.Consumer

class SwitchFunction1Consumer(private val callback: Function1<Any?, Any?>, private val type: Int) : Consumer<Any?> {
	override fun accept(t: Any?) {
		when (type) {
			0 -> callback.invoke(t)
			else -> callback.invoke(t)
		}
	}
}
