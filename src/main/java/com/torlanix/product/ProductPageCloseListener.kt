/*
 * Finishes the product page whichever dialog button was pressed.
 */
package com.torlanix.product

import android.content.DialogInterface

class ProductPageCloseListener(
    private val activity: ProductPageActivity
) : DialogInterface.OnClickListener {
    @Suppress("UNUSED_PARAMETER")
    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.finish()
    }
}
