/*
 * Forwards the back-in-stock alert dialog's finish callback to the product page activity's
 * onBackInStockAlertFinished.
 */
package com.torlanix.product

import com.torlanix.backinstockalert.dialog.BackInStockAlertDialog

class ProductPageFinishListener(private val activity: ProductPageActivity): BackInStockAlertDialog.OnFinishListener {
    override fun onFinish() {
        activity.onBackInStockAlertFinished()
    }
}
