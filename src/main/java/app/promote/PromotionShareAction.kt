/*
 * Share callback that hands the fragment context, the promotion detail data and the presenter's
 * share text to TrackingManager.sharePromotion. When the detail data is null, promotion id 0 is
 * sent and the null data is passed on as it is.
 */
package app.promote

import com.torlanix.data.model.promotion.v3.PromotionEngineDetailData
import com.torlanix.module.promotion.ui.v3.PromoteDetailFragment
import app.tracking.TrackingManager

class PromotionShareAction(
    private val fragment: PromoteDetailFragment,
    private val promotionDetailData: PromotionEngineDetailData?
) : () -> Unit {

    override fun invoke() {
        fragment.apply {
            TrackingManager.sharePromotion(
                requireContext(),
                promotionDetailData?.promotionId ?: 0,
                promotionDetailData,
                mPresenter.shareText
            )
        }
    }
}
