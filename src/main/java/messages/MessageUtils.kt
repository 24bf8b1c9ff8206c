package messages

import android.content.Context
import android.content.DialogInterface
import message.MessageUtils as OkMessage

/** A message with one OK button (PrilaVikSalePageCard): message.MessageUtils. */
object MessageUtils {
    @JvmStatic
    fun show(context: Context, message: String, listener: DialogInterface.OnClickListener?) {
        OkMessage.showMessage(context, message, listener)
    }
}
