/*
 * Adapts a two-argument zip lambda to RxJava's BiFunction, returning the CouponData that the
 * lambda builds.
 */
package coupon.product

import io.reactivex.functions.BiFunction

class BiFunctionApply(private val function: CouponDetailZipLambda) : BiFunction<Any?, Any?, CouponProductPresenter.CouponData> {
	override fun apply(t1: Any, t2: Any) = function.invoke(t1, t2)
}
