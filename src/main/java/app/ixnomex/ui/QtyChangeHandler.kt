package app.ixnomex.ui

import com.torlanix.product.sku.QtyLayout

/** Refreshes the quantity layout with its current quantity when the observed value changes. */
class QtyChangeHandler(private val layout: QtyLayout) : (Int?) -> Unit {
    override fun invoke(i: Int?) {
        // The observed value is ignored; the layout's own quantity is used.
        layout.refreshQty(layout.qty.value)
    }
}
