/*
 * Writes a formatted price, and a suggested price when it differs, into two optional TextViews.
 * Labels are formatted with a lowercase first letter.
 */
package app.helper

import android.view.View
import android.widget.TextView
import app.price.format.PriceFormatHelper
import java.math.BigDecimal

class PriceLabelBinder(
    val priceView: TextView?,
    val suggestPriceView: TextView?
) {
    companion object {
        fun bindPrices(
            binder: PriceLabelBinder,
            price: BigDecimal?,
            suggestPrice: BigDecimal?
        ) {
            // Nothing is written unless both views and both prices are present, so missing data
            // leaves the views untouched.
            if (binder.priceView != null
                && binder.suggestPriceView != null
                && price != null
                && suggestPrice != null
            ) {
                binder.priceView.text = PriceFormatHelper.toDisplay(price).apply {
                    isShowFirstLetterLowerCase = true
                }.toString()

                // compareTo ignores scale, so 10.0 and 10.00 count as equal and the suggested
                // price is hidden.
                if (price.compareTo(suggestPrice) == 0) {
                    binder.suggestPriceView.visibility = View.INVISIBLE
                } else {
                    binder.suggestPriceView.text = PriceFormatHelper.toDisplay(suggestPrice).apply {
                        isShowFirstLetterLowerCase = true
                    }.toString()
                    binder.suggestPriceView.visibility = View.VISIBLE
                }
            }
        }
    }
}
