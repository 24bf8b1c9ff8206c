/*
 * Shows the ad banner for items[index], with title passed as brandId. An out-of-range index
 * throws.
 */
package productbrand.category.ui

import androidx.compose.runtime.Composable
import productbrand.category.model.AdItem

@Composable
internal fun GridItemContent(
    index: Int,
    items: List<AdItem>,
    title: String
) {
    ProductBrandAdsBanner(
        brandId = title,
        promotionData = items[index]
    )
}
