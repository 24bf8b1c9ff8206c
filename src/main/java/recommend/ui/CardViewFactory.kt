/*
 * Acts as the AndroidView factory for recommendation cards, getting a SmallProductCardView from
 * the shared ViewCollection and supplying a RecommendCardFactory for building one.
 */
package recommend.ui

import android.content.Context
import app.productcard.SmallProductCardView
import com.torlanix.data.model.recommendprodcut.RecommendProductTrackingInfo
import lp.ViewCollection
import tracking.RecommendProductTracker

// 創建商品推薦 item 的 View ，如果已存在則重新使用，不然就重新創建並保存記錄
class CardViewFactory(
    private val viewFactory: ViewCollection,
    private val tracker: RecommendProductTracker,
    private val trackingInfo: RecommendProductTrackingInfo,
) : (Context) -> SmallProductCardView {
    /**
     * A fresh RecommendCardFactory is made on each call, so every card captures the context passed
     * in at that moment.
     */
    override fun invoke(context: Context) =
        viewFactory.getOrCreate(
            removeOnEmpty = true,
            factory = RecommendCardFactory(
                context = context,
                tracker = tracker,
                trackingInfo = trackingInfo,
            ),
        )
}
