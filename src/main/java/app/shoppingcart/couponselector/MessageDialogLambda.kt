/*
 * Shows the DialogMessage text in a dialog using the view's context, with null passed as the third
 * argument.
 */
package app.shoppingcart.couponselector

import android.view.View
import dialog.DialogHelper

class MessageDialogLambda(
    private val view: View
) : (DialogMessage) -> Unit {

    override fun invoke(dialogMessage: DialogMessage) {
        DialogHelper.showDialog(
            this.view.context,
            dialogMessage.message,
            null
        )
    }
}
