package coupon.product

import com.torlanix.data.model.cytero.CyteRoDetail
import com.torlanix.data.model.cytero.CyteRoMemberCyteRoStatusList
import kotlin.jvm.internal.Lambda

class CouponDetailZipLambda(presenter: CouponProductPresenter, private val memberStatusList: List<String>) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
	override fun invoke(p1: Any?, p2: Any?): CouponProductPresenter.CouponData
	= with(p1 as CyteRoMemberCyteRoStatusList) { CouponProductPresenter.CouponData(p2 as CyteRoDetail, this, memberStatusList) }
}
