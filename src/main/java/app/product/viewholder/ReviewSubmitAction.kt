/*
 * Logs a review submission for a product through the same analytics call used for related brands.
 * The brand id is null, the submitted text takes the name slot, and the product id is used as the
 * label and to build the payload.
 */
package app.product.viewholder

import json.GsonProvider
import res.StringResources
import analytics.AnalyticsTracker

internal class ReviewSubmitAction(private val owner: ShareController, private val productId: Int) : (String) -> Unit {
    override fun invoke(text: String) {
        AnalyticsTracker.getInstance().saleRelatedBrand(
            owner.context.getString(StringResources.fa_salepage_review_title), null,  text,
            owner.context.getString(StringResources.fa_sale_page),
            productId.toString(),
            GsonProvider.salePageItem(productId.toString())
        )
    }
}
