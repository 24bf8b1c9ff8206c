/*
 * Ignores its argument and asks the presenter to load products.
 */
package coupon.product

import kotlin.jvm.internal.Lambda

class RefreshLambda(private val viewModel: CouponProductPresenter) : Lambda<Unit>(1), Function1<Any?, Unit> {
	override fun invoke(ignored: Any?) = viewModel.loadProducts()
}
