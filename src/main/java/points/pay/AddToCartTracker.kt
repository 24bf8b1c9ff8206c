/*
 * Sends add-to-cart analytics for the selected points-pay item. It flushes the tracker, then sets
 * the ecommerce product from the data source's selected id and points. Finally it logs a
 * shopping-cart event whose label depends on whether the add is a buy-now.
 */
package points.pay

import android.content.Context
import app.analytics.AnalyticsTracker
import app.resources.StringResources
import java.math.BigDecimal

class AddToCartTracker(
    val context: Context,
    val dataSource: PointsPayDataSource
) {
    fun trackAddToCart(
        addSuccessCount: Int,
        price: BigDecimal
    ) {
        // GA Event
        AnalyticsTracker.getInstance().flush()
        price.toDouble()
        AnalyticsTracker.getInstance().setEcAddToCartProduct(
            dataSource.selected.pointsPayId.toInt(),
            dataSource.selected.pairsPoints
        )
        // BuyNow gets the immediate-purchase label, and every other add-to-cart type falls back to
        // the plain add-to-cart label.
        val action = when (dataSource.addToCartType()) {
            AddToCartType.BuyNow -> {
                context.getString(StringResources.ga_addshoppingcart_immediately_label)
            }

            else -> {
                context.getString(StringResources.ga_addshoppingcart_label)
            }
        }

        // ga_category_shoppingcart /ga_addshoppingcart_hassku_action
        AnalyticsTracker.getInstance().trackEvent(
            context.getString(StringResources.ga_category_shoppingcart),
            context.getString(StringResources.ga_addshoppingcart_hassku_action),
            action
        )
    }
}
