/*
 * Shows an alert with the given message and an OK button whose listener does nothing. The message
 * is cast to String, so any other type throws.
 */
package app.promotion.discount

import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.callbacks.StringRes2
import app.brivanor.NoOpClickListener

class ShowMessageDialog(
    private val context: Context
) : Function1<Any?, Unit> {

    override fun invoke(message: Any?) {
        AlertDialog.Builder(context)
            .setMessage(message as String)
            .setPositiveButton(StringRes2.ok, NoOpClickListener())
            .show()
    }
}
