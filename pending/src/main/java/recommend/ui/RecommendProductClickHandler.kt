package recommend.ui

import android.content.Context

import com.torlanix.data.model.recommendprodcut.RecommendProductTrackingInfo

import app.routing.extras.SalePageRouter

import sk.ItemClickListener

import tk.ClickInfo

import to.RecommendProductTracker

/**
 * Handles click events for recommended product items.
 * Implements ItemClickListener to process user interactions with product items,
 * track the click event, and navigate to the corresponding product page.
 */
class RecommendProductClickHandler(
    private val context: Context,
    private val recommendProductTracker: RecommendProductTracker,
    private val trackingInfo: RecommendProductTrackingInfo
): ItemClickListener {
    /**
     * Tracking runs before navigation, so the click is recorded even if opening the sale page
     * fails; itemId is not used.
     */
    override fun onItemClick(itemId: Int, clickInfo: ClickInfo) {
        recommendProductTracker.track(clickInfo, trackingInfo)
        // The target comes only from clickInfo.salePageId, not from itemId.
        SalePageRouter.fromActionUrl(
            clickInfo.salePageId,
            false
        ).navigate(context, null)
    }
}
