/*
 * Forwards the context, message and listener unchanged to the app's dialog helper.
 */
package message

import android.content.Context
import android.content.DialogInterface

/** A message with one OK button ([app.ui.dialog2.MessageUtils.showOkDialog]). */
object MessageUtils {
    /**
     * The listener may be null.
     */
    @JvmStatic
    fun showMessage(context: Context, message: String, listener: DialogInterface.OnClickListener?) {
        app.ui.dialog2.MessageUtils.showOkDialog(context, message, listener)
    }
}
