/*
 * Builds and shows a non-cancellable alert after a points exchange, so it closes only through its
 * two buttons, each of which hands off to Callback.
 */
package couponui

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.torlanix.R
import couponmodel.ECouponDetailRelayData

/**
 * Says points were exchanged for [coupon] ([listener]'s message, else the default text): "My
 * coupons" runs [callback]'s openCollectedCoupons, OK its onDismiss.
 */
class ExchangeSuccessDialog(
    private val context: Context,
    private val coupon: ECouponDetailRelayData,
    private val callback: Callback,
    private val listener: Listener,
) {
    interface Callback {
        fun openCollectedCoupons()
        fun onDismiss()
    }

    /**
     * Only supplies the text; a null or empty message falls back to
     * coupon_detail3_exchange_success.
     */
    interface Listener {
        val message: String?
    }

    /**
     * Returns the dialog already shown, so callers can dismiss it themselves.
     */
    fun show(): AlertDialog = AlertDialog.Builder(context)
        .setCancelable(false)
        .setMessage(listener.message.takeUnless { it.isNullOrEmpty() } ?: context.getString(R.string.coupon_detail3_exchange_success))
        .setPositiveButton(context.getString(R.string.coupon_detail3_my_coupons)) { _, _ -> callback.openCollectedCoupons() }
        .setNegativeButton(context.getString(R.string.ok)) { _, _ -> callback.onDismiss() }
        .show()
}
