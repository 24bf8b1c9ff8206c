package apputils

import android.content.Context
import message.MessageUtils

/** A message in a pop-up with an OK button (PrilaVikSalePageCard). */
object AppUtils {
    @JvmStatic
    fun showAlert(context: Context, message: String) {
        MessageUtils.showMessage(context, message, null)
    }
}
