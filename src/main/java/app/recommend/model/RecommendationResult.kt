package app.recommend.model

import app.cart.viewmodel.ProductItem
import com.torlanix.data.model.recommendprodcut.RecommendProductTrackingInfo

/**
 * Recommended products for one placement: the title above them, the products in the order the
 * recommendation gave them, their click-tracking details and the source's copyright line (for
 * example "Powered by brilaza"). An empty result has no products.
 */
class RecommendationResult(
    val title: String = "",
    val products: List<ProductItem> = emptyList(),
    val tracking: RecommendProductTrackingInfo = RecommendProductTrackingInfo(),
    val copyRight: String = "",
    /** Keywords the source suggests with the products (the search page keeps them). */
    val keywords: List<String> = emptyList(),
) {
    /** Same as [tracking]. */
    val trackingInfo: RecommendProductTrackingInfo get() = tracking
}
