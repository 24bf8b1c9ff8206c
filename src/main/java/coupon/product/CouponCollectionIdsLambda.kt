/*
 * Casts the emitted member collection ids to a string list and hands them, with the presenter, to
 * CouponProductPresenter.loadMemberCollections.
 */
package coupon.product

import kotlin.jvm.internal.Lambda

class CouponCollectionIdsLambda(private val viewModel: CouponProductPresenter) : Lambda<Any?>(1), Function1<Any?, Any?> {
	override fun invoke(memberCollectionIds: Any?): Any? = CouponProductPresenter.loadMemberCollections(viewModel, memberCollectionIds as List<String>)
}
