package jg

import android.content.Context
import android.content.DialogInterface

/** The loyalty-point rules dialog's "know more": closes it. */
class LoyaltyPointKnowMoreAction(private val context: Context) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
