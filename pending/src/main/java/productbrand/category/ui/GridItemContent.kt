package productbrand.category.ui

import androidx.compose.runtime.Composable
import brandmodel.AdItem

@Composable
internal fun GridItemContent(
    index: Int,
    items: List<AdItem>,
    title: String
) {
    // index must be within items, or the lookup throws.
    ProductBrandAdsBanner(
        brandTitle = title,
        adItem = items[index]
    )
}
