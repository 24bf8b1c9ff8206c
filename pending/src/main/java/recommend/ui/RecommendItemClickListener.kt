/*
 * Handles a tap on a recommended item: the click is first reported to the tracker with the shared
 * tracking info, then the sale page for info.productId is opened.
 */
package recommend.ui

import android.content.Context
import com.torlanix.data.model.recommendprodcut.RecommendProductTrackingInfo
import app.routing.extras.SalePageRouter
import sk.ItemClickListener
import tk.ClickInfo
import to.RecommendProductTracker

class RecommendItemClickListener(
    private val context: Context,
    private val tracker: RecommendProductTracker,
    private val trackingInfo: RecommendProductTrackingInfo,
) : ItemClickListener {
    override fun onItemClick(position: Int, info: ClickInfo) {
        tracker.trackClick(info, trackingInfo)
        SalePageRouter.create(info.productId, false).navigate(context, null)
    }
}
