package app.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity

/** A sheet at the screen's bottom and what to do when it is closed by its own close button. */
class BottomSheetController(context: Context) {
    val dialog = Dialog(context).apply { window?.setGravity(Gravity.BOTTOM) }
    var onDismissCallback: (() -> Unit)? = null
}
