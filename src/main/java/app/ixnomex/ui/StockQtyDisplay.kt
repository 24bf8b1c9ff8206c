/*
 * Shows the stock quantity line when stock is positive and hides it otherwise.
 */
package app.ixnomex.ui

import android.view.View
import android.widget.TextView
import app.callbacks.IdRes2
import app.callbacks.StringRes2

class StockQtyDisplay(private val fragment: IxnoMexDialogFragment) : (Int) -> Unit {
    override fun invoke(integer: Int) {
        val stockQty: Int = integer
        val productSkuStockQty = fragment.findViewById<TextView>(IdRes2.layout_product_sku_stock_qty)
        if (stockQty > 0) {
            productSkuStockQty.visibility = View.VISIBLE
            // The count is passed to the string resource as text, so 5 becomes "5".
            productSkuStockQty.text = fragment.context.getString(StringRes2.product_stock_qty, stockQty.toString())
        } else {
            // Zero and negative counts both hide the line.
            productSkuStockQty.visibility = View.GONE
        }
    }
}
