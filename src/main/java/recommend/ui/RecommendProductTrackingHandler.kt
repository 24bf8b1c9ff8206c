/*
 * Adapts RecommendProductTracker to a plain (ClickInfo) -> Unit callback: each invocation only
 * tracks the click with the trackingInfo fixed at construction.
 */
package recommend.ui

import com.torlanix.data.model.recommendprodcut.RecommendProductTrackingInfo

import productcard.model.ClickInfo

import tracking.RecommendProductTracker

class RecommendProductTrackingHandler(
    val recommendProductTracker: RecommendProductTracker,
    val trackingInfo: RecommendProductTrackingInfo
) : (ClickInfo) -> Unit {
    override fun invoke(clickInfo: ClickInfo) {
        recommendProductTracker.track(clickInfo, trackingInfo)
    }
}
