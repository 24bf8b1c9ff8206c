/*
 * Same adapter from a Kotlin function returning Boolean to java.util.function.Predicate.
 */
package coupon.product

import java.util.function.Predicate

class Function1Predicate3(private val predicate: Function1<Any?, Boolean>) : Predicate<Any?> {
	override fun test(params: Any?) = predicate.invoke(params)
}
