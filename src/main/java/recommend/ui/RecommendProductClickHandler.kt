package recommend.ui

import android.content.Context

import com.torlanix.data.model.recommendprodcut.RecommendProductTrackingInfo

import app.routing.extras.productPageRouteById

import launcher.IntentLauncher as SalePageRouter

import itemclick.ItemClickListener

import productcard.model.ClickInfo

import tracking.RecommendProductTracker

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
        SalePageRouter.productPageRouteById(
            clickInfo.salePageId,
            false
        ).start(context, null)
    }
}
