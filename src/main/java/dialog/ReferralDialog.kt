package dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * The referral message on the main screen: the server's title and message with one button that
 * closes it.
 */
class ReferralDialog(context: Context) : AlertDialog(context) {
    init {
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok)) { dialog, _ -> dialog.dismiss() }
    }
}
