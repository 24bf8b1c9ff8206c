package kg

import android.widget.TextView
import app.res.StringResources
import jg.LoyaltyPointData

/** Some or all usable points: the used points, a tap opens the points dialog. */
class InputBoxFooterHolder(view: android.view.View, listener: FooterActionListener) : FooterViewHolder(view, listener) {
    override fun bind(data: LoyaltyPointData) {
        super.bind(data)
        view.findViewById<TextView>(com.torlanix.R.id.loyalty_point_input).apply {
            text = context.getString(StringResources.shoppingcart_loyalty_point_used, data.checkoutPoints.toPlainString(), price(data.checkoutDiscountPrice))
            setOnClickListener { listener.showDataDialog(data) }
        }
    }
}
