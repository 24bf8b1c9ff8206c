package popup

import android.content.DialogInterface

/** OK on the verify-code limit popup: closes it. */
class VerifyCodePopupListener(val type: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
