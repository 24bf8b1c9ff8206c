/*
 * Runs a ShowRestrictedDialog event's onConfirm callback on any dialog button click; the event
 * must be that subtype.
 */
package product.ui

import android.content.DialogInterface
import skuevent.ProductSkuEvent

class DialogClickListener(
    val action: ProductSkuEvent
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        (action as ProductSkuEvent.ShowRestrictedDialog).onConfirm.invoke()
    }
}
