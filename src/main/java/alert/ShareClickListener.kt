package alert

import android.content.DialogInterface
import share.ShareTextAction

/** A dialog button that shares the text of [action] (device info). */
class ShareClickListener(private val action: ShareTextAction) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        action.run()
    }
}
