package kg

import android.widget.TextView
import app.res.StringResources
import jg.LoyaltyPointData
import jg.LoyaltyPointViewType

/** Points that can't be changed here: none usable, or already redeemed. */
class PlainFooterHolder(view: android.view.View, listener: FooterActionListener) : FooterViewHolder(view, listener) {
    override fun bind(data: LoyaltyPointData) {
        super.bind(data)
        // A plain footer's title runs its branch of the merged cms.views.PickItemClickListener.
        view.findViewById<TextView>(com.torlanix.R.id.loyalty_point_rules)?.setOnClickListener(cms.views.PickItemClickListener(1, this, data))
        view.findViewById<TextView>(com.torlanix.R.id.loyalty_point_text).text =
            if (data.viewType == LoyaltyPointViewType.RedeemedPoints) {
                view.context.getString(StringResources.shoppingcart_loyalty_point_used, data.checkoutPoints.toPlainString(), price(data.checkoutDiscountPrice))
            } else {
                data.description
            }
    }
}
