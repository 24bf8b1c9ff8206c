package coupon.product

import app.cytero.CyteRoTypeConverter
import app.shopconfig.CyteRoType
import com.torlanix.data.model.cytero.CyteRoDetail
import io.reactivex.Single
import kotlin.jvm.internal.Lambda

class CouponDetailDiscountLambda(private val viewModel: CouponProductPresenter, private val memberStatusList: List<String>) : Lambda<Any?>(1), Function1<Any?, Any?> {
	override fun invoke(detail: Any?): Single<Any?>
	= with(detail as CyteRoDetail) {
		// An unknown discount type falls back to CYTERO. The detail is zipped in so that it
		// reaches CouponData alongside the status list.
		viewModel.repo.getMemberCyteRoStatusList(viewModel.couponId, viewModel.shopId, CyteRoTypeConverter.toCyteRoType(discountTypeDef) ?: CyteRoType.CYTERO)
				.zipWith(Single.just(this), BiFunctionApply(CouponDetailZipLambda(viewModel, memberStatusList)))
	}
}
