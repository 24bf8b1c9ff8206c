/*
 * Handles a dialog button according to action: 0 finishes the product page, and any other value
 * reports false to the switch dialog item.
 */
package com.torlanix.product

import android.content.DialogInterface
import app.debugmenu.SwitchDialogState

class ProductDialogClickListener(private val target: Any, private val action: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (action) {
            // Closes the product page
            0 -> (target as ProductPageActivity).finish()
            else -> (target as SwitchDialogState).item.onResult(false)
        }
    }
}
