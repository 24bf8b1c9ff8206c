package kg

import jg.LoyaltyPointData
import java.math.BigDecimal

/** What a loyalty-point footer asks its view for. */
interface FooterActionListener {
    fun showDescriptionDialog(description: String)

    fun showDataDialog(data: LoyaltyPointData)

    fun onCheckoutChanged(isUseMaxUse: Boolean, checkoutPoints: BigDecimal, checkoutDiscountPrice: BigDecimal)

    /** Shows the rules' [content] (cms.viewholder.CmsItemClickListener's footer branch). */
    fun showContent(content: String) = showDescriptionDialog(content)
    /** A tap on the footer's item (cms.views.PickItemClickListener): its [target] text shows as the rules do. */
    fun onItemClick(target: String) = showDescriptionDialog(target)
}
