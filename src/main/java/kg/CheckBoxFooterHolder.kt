/*
 * Binds the all-or-none points footer. The checkbox label shows the usable points and their value,
 * its tick reflects isUseMaxUse, and a tap reports either every usable point or none.
 */
package kg

import android.widget.CheckBox
import app.res.StringResources
import jg.LoyaltyPointData
import java.math.BigDecimal

/** All usable points or none: a checkbox. */
class CheckBoxFooterHolder(view: android.view.View, listener: FooterActionListener) : FooterViewHolder(view, listener) {
    override fun bind(data: LoyaltyPointData) {
        super.bind(data)
        // super.bind runs first, so this listener replaces the one it set on the rules title.
        view.findViewById<android.view.View>(com.torlanix.R.id.loyalty_point_rules)?.setOnClickListener(cms.viewholder.CmsItemClickListener(2, this, data))
        view.findViewById<CheckBox>(com.torlanix.R.id.loyalty_point_check).apply {
            text = context.getString(StringResources.shoppingcart_loyalty_point_use_all, data.usablePoints.toPlainString(), price(data.usableDiscountPrice))
            isChecked = data.isUseMaxUse
            setOnClickListener {
                // A CheckBox toggles itself before its click listener runs, so isChecked is
                // already the new state here.
                if (isChecked) listener.onCheckoutChanged(true, data.usablePoints, data.usableDiscountPrice)
                else listener.onCheckoutChanged(false, BigDecimal.ZERO, BigDecimal.ZERO)
            }
        }
    }
}
