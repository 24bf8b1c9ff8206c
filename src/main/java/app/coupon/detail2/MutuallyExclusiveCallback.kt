package app.coupon.detail2

import android.content.DialogInterface

/** The "cannot be combined" information's OK: closes it. */
class MutuallyExclusiveCallback(private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
}
