package recommend.ui

import android.content.Context
import app.productcard.SmallProductCardView
import com.torlanix.data.model.recommendprodcut.RecommendProductTrackingInfo
import productcard.model.ClickInfo
import tracking.RecommendProductTracker

class RecommendCardFactory(
    private val context: Context,
    private val tracker: RecommendProductTracker,
    private val trackingInfo: RecommendProductTrackingInfo,
) : () -> SmallProductCardView {
    /**
     * Each new card is the app's product card (favourite, add to cart); a tap on it is tracked
     * with the shared tracker and tracking info and opens the product's page.
     */
    override fun invoke(): SmallProductCardView {
        val itemViewClickListener = RecommendProductClickHandler(
            context = context,
            recommendProductTracker = tracker,
            trackingInfo = trackingInfo,
        )
        return SmallProductCardView(context = context)
            .apply {
                setOnClickListener {
                    vm.getCurrentProduct()?.let {
                        itemViewClickListener.onItemClick(it.salePageId, ClickInfo(it.salePageId, it.title))
                    }
                }
            }
    }
}
