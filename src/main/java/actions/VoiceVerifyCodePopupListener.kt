package actions

import android.content.DialogInterface

/** OK on the voice verify-code limit popup: closes it. */
class VoiceVerifyCodePopupListener(val type: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
