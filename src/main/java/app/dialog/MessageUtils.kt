package app.dialog

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

/** Confirm dialogs (mark-all-read). */
object MessageUtils {
    /** Shows [message] with a [positiveText] button running [positive] and a cancel button running [negative]. */
    @JvmStatic
    fun showDialog(
        context: Context,
        title: String?,
        message: String?,
        positive: DialogInterface.OnClickListener?,
        positiveText: String?,
        negative: DialogInterface.OnClickListener?,
    ): AlertDialog = AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(positiveText, positive)
        .setNegativeButton(android.R.string.cancel, negative)
        .show()
}
