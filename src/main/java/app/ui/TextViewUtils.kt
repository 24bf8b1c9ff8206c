package app.ui

import android.graphics.Paint
import android.widget.TextView
import app.shopconfig.StockStatus
import com.torlanix.R

/** Text helpers of the product cards. */
object TextViewUtils {
    /** Strikes [textView]'s text through (an original price) or not. */
    @JvmStatic
    fun setStrikeThrough(textView: TextView, strike: Boolean) {
        textView.paintFlags = if (strike) textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        else textView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }

    /** The sold-out cover's wording for [status]. */
    @JvmStatic
    fun setSoldOutText(textView: TextView, status: StockStatus) {
        textView.setText(
            when (status) {
                StockStatus.RESTOCK -> R.string.product_card_restock
                StockStatus.BACK_IN_STOCK_ALERT -> R.string.product_card_back_in_stock_alert
                else -> R.string.btn_label_soldout
            }
        )
    }
}
