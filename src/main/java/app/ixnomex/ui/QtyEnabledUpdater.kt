package app.ixnomex.ui

import com.torlanix.product.sku.QtyLayout
import points.pay.SkuProperty

/** Enables the quantity control whenever a SKU is (re)selected. */
class QtyEnabledUpdater(private val layout: QtyLayout) : (SkuProperty?) -> Unit {
    override fun invoke(sku: SkuProperty?) {
        // A null SKU leaves the control as it is; it is never disabled here.
        if (sku != null) {
            QtyLayout.getQtyControl(layout).setEnabled(true)
        }
    }
}
