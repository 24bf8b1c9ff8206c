package recommend.ui

import android.content.Context
import com.torlanix.data.model.recommendprodcut.RecommendProductTrackingInfo
import to.RecommendProductTracker

class RecommendCardFactory(
    private val context: Context,
    private val tracker: RecommendProductTracker,
    private val trackingInfo: RecommendProductTrackingInfo,
) : () -> RecommendProductCardView {
    /**
     * Each new card gets all three listeners sharing one tracker and tracking info, so every click
     * path reports the same context.
     */
    override fun invoke(): RecommendProductCardView {
        return RecommendProductCardView(context = context)
            .apply {
                itemViewClickListener =
                    RecommendItemClickListener(
                        context = context,
                        tracker = tracker,
                        trackingInfo = trackingInfo,
                    )
                onShoppingCartButtonClickListener =
                    ShoppingCartClickHandler(
                        tracker = tracker,
                        trackingInfo = trackingInfo,
                    )
                onFavoriteButtonClickListener =
                    FavoriteClickHandler(
                        tracker = tracker,
                        trackingInfo = trackingInfo,
                    )
            }
    }
}
