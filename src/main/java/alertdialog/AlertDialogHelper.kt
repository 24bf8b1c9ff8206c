package alertdialog

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/** One-button alerts. */
object AlertDialogHelper {

    /** Shows [title] and [message] with an OK button that runs [listener]. */
    @JvmStatic
    fun showAlert(context: Context, title: String, message: String, listener: DialogInterface.OnClickListener?) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, listener)
            .show()
    }
}
