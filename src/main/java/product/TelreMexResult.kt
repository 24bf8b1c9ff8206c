/*
 * Bundles one repository response: promotions, layout templates, optional category info and card
 * attributes.
 */
package product

import productcard.CategoryInfo
import productcard.ProductCardAttributes
import com.torlanix.data.model.layout.LayoutTemplateData
import promotion.CategoryPromotion

class TelreMexResult(
    val categoryPromotion: List<CategoryPromotion>,
    val layoutTemplateData: List<LayoutTemplateData>,
    val categoryInfo: CategoryInfo?,
    val productCardAttributes: ProductCardAttributes,
) {
    /**
     * Falls back to an empty list when categoryInfo or its cardStates is null.
     */
    val salePages = categoryInfo?.cardStates ?: listOf()
}
