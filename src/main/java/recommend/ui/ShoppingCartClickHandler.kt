/*
 * Forwards each ClickInfo it receives to the tracker along with the fixed tracking info; nothing
 * else happens on the click.
 */
package recommend.ui

import com.torlanix.data.model.recommendprodcut.RecommendProductTrackingInfo
import productcard.model.ClickInfo
import tracking.RecommendProductTracker

class ShoppingCartClickHandler(
    private val tracker: RecommendProductTracker,
    private val trackingInfo: RecommendProductTrackingInfo,
) : (ClickInfo) -> Unit {
    override fun invoke(it: ClickInfo) {
        tracker.track(it, trackingInfo)
    }
}
