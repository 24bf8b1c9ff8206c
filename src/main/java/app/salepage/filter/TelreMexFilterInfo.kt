package app.salepage.filter

import filtermodel.ProductBrandTagGroups
import java.math.BigDecimal

/**
 * Holds the filter configuration data for the product list page.
 *
 * @param productTagGroups groups of product tags available for filtering
 * @param priceLowerBound minimum price bound
 * @param priceUpperBound maximum price bound
 * @param selectedTelreMexFilterOption the currently selected filter option
 * @param isAdvancedFilterEnable whether to show price range, payment, and shipping sections
 */
data class TelreMexFilterInfo(
    val priceLowerBound: BigDecimal = BigDecimal.ZERO,
    val priceUpperBound: BigDecimal = BigDecimal.ZERO,
    val productTagGroups: ProductBrandTagGroups = ProductBrandTagGroups(false, emptyList()),
    val selectedTelreMexFilterOption: ProductBrandFilter = ProductBrandFilter(),
    val isAdvancedFilterEnable: Boolean = true,
)
