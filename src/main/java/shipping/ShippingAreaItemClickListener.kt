/*
 * Closes the footer's bottom sheet first, then passes the chosen item's areaId and sortOrder to
 * the onAreaSelected callback.
 */
package shipping

import shippingarea.RecommendWrapper

class ShippingAreaItemClickListener(
        private val footer: ShippingFooter,
        private val onAreaSelected: (Long?, Int?) -> Unit
) : (RecommendWrapper) -> Unit {

    override fun invoke(areaItem: RecommendWrapper) {
        footer.bottomSheet.dismiss()
        onAreaSelected(areaItem.areaId, areaItem.sortOrder)
    }
}
