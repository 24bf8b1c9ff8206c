/*
 * Adapts a Kotlin function that returns Boolean to java.util.function.Predicate.
 */
package coupon.product

import java.util.function.Predicate

class Function1Predicate(private val predicate: Function1<Any?, Boolean>) : Predicate<Any?> {
	override fun test(params: Any?) = predicate.invoke(params)
}
