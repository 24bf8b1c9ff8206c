package recommend.ui

import com.torlanix.data.model.recommendprodcut.RecommendProductTrackingInfo

import productcard.model.ClickInfo

import tracking.RecommendProductTracker

/**
 * Tracks a click on a recommended product with the given tracking info.
 */
class RecommendProductTrackingHandlerAlt(
    val recommendProductTracker: RecommendProductTracker,
    val trackingInfo: RecommendProductTrackingInfo
) : (ClickInfo) -> Unit {
    /**
     * Same behaviour as RecommendProductTrackingHandler: records the click with the fixed tracking
     * info and performs no navigation.
     */
    override fun invoke(clickInfo: ClickInfo) {
        recommendProductTracker.track(clickInfo, trackingInfo)
    }
}
