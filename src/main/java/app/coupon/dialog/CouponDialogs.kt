package app.coupon.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** The coupon detail's dialogs (only the member its caller uses). */
object CouponDialogs {
    /** Says the account can't take the coupon yet; OK runs [onSetAccount]. */
    @JvmStatic
    fun setAccountExceptionDialog(context: Context, onSetAccount: () -> Unit): AlertDialog =
        AlertDialog.Builder(context)
            .setMessage(com.torlanix.R.string.coupon_account_exception)
            .setPositiveButton(android.R.string.ok) { _, _ -> onSetAccount() }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
}
