package app.ui.dialog2

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

/** A two-button dialog of [message] (and [title] when set). */
object DialogHelper {
    @JvmStatic
    fun show(
        context: Context, title: String?, message: String, positiveText: String, positive: DialogInterface.OnClickListener,
        negativeText: String, negative: DialogInterface.OnClickListener, cancelable: Boolean,
    ) {
        AlertDialog.Builder(context).setTitle(title).setMessage(message)
            .setPositiveButton(positiveText, positive).setNegativeButton(negativeText, negative)
            .setCancelable(cancelable).show()
    }
}
