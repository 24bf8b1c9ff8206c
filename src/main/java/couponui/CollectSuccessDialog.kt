package couponui

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.torlanix.R

/** Says a coupon was taken ([listener]'s message, else the default text); OK runs [listener]'s onDismiss. */
class CollectSuccessDialog(
    private val context: Context,
    private val endTime: Long,
    private val isFirstDownload: Boolean,
    private val listener: Listener,
) {
    interface Listener {
        val message: String?
        fun onDismiss()
    }

    fun show(): AlertDialog = AlertDialog.Builder(context)
        .setCancelable(false)
        .setMessage(listener.message.takeUnless { it.isNullOrEmpty() } ?: context.getString(R.string.coupon_detail3_collect_success))
        .setPositiveButton(context.getString(R.string.ok)) { _, _ -> listener.onDismiss() }
        .show()
}
