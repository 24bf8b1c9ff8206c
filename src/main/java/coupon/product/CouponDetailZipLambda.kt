/*
 * Combines a zipped member status list and coupon detail, plus the string list fixed at
 * construction, into one CouponData; arguments of the wrong type fail the casts.
 */
package coupon.product

import com.torlanix.data.model.cytero.CyteRoDetail
import com.torlanix.data.model.cytero.CyteRoMemberCyteRoStatusList
import kotlin.jvm.internal.Lambda

class CouponDetailZipLambda(presenter: CouponProductPresenter, private val memberStatusList: List<String>) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
	override fun invoke(statusList: Any?, detail: Any?): CouponProductPresenter.CouponData
	= with(statusList as CyteRoMemberCyteRoStatusList) { CouponProductPresenter.CouponData(detail as CyteRoDetail, this, memberStatusList) }
}
