package kg

import android.view.View
import android.widget.TextView
import app.price.format.PriceFormatHelper
import jg.LoyaltyPointData
import java.math.BigDecimal

/** One loyalty-point footer layout: its title opens the rules. */
abstract class FooterViewHolder(val view: View, val listener: FooterActionListener) {
    /** [listener] under the name cms.viewholder.CmsItemClickListener uses. */
    val actionListener: FooterActionListener get() = listener

    open fun bind(data: LoyaltyPointData) {
        view.findViewById<TextView>(com.torlanix.R.id.loyalty_point_rules)?.setOnClickListener {
            listener.showDescriptionDialog(data.description)
        }
    }

    protected fun price(value: BigDecimal): String =
        PriceFormatHelper.toDisplay(value).apply { showCurrencySymbol = true }.toString()
}
