/*
 * On any error, which it ignores, sets the presenter's isCouponLoading to true and then calls
 * showPageState.
 */
package coupon.product

import kotlin.jvm.internal.Lambda

class ErrorLambda(private val viewModel: CouponProductPresenter) : Lambda<Unit>(1), Function1<Any?, Unit> {
	override fun invoke(error: Any?) = with(viewModel) { isCouponLoading = true; showPageState() }
}
