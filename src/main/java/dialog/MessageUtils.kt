package dialog

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/** An alert with a title, a message and an OK button. */
object MessageUtils {
    fun showDialog(context: Context, title: String?, message: String?, listener: DialogInterface.OnClickListener?): AlertDialog =
        DialogHelper.showAlertDialog(context, title, message, listener)
}
