/*
 * Builds and shows a non-cancelable alert for a gift coupon. Text and actions come from a
 * caller-supplied GiftCouponBehavior. showDialog first fills a DialogBehavior holder according to
 * the expiry check and time, then hands that holder's actions to AlertDialog buttons through
 * DialogClickListener.
 */
package app.ui.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.callbacks.StringRes2
import app.coupon.CouponStrings

/**
 * expiredAtMillis is only read when checkCouponExpired is true.
 */
class GiftCouponDialog(val context: Context, val expiredAtMillis: Long?, val checkCouponExpired: Boolean, val giftCouponBehavior: GiftCouponBehavior) {
    fun showDialog() {
        val dialogBehavior = DialogBehavior()

        if (checkCouponExpired) {
            // Elvis binds tighter than >, so a null expiry compares against 0: with
            // expiredAtMillis = null, any current time is greater, so this two-button branch runs.
            if (System.currentTimeMillis() > expiredAtMillis ?: 0L){
                dialogBehavior.message = giftCouponBehavior.message
                dialogBehavior.positiveButtonText = context.getString(CouponStrings.coupon_point_exchange_success_giftcoupon_use)
                dialogBehavior.positiveBehavior = giftCouponBehavior::doConfirmNavigation
                dialogBehavior.negativeButtonText = context.getString(CouponStrings.coupon_point_exchange_success_giftcoupon_not_use)
                dialogBehavior.negativeBehavior = giftCouponBehavior::dismiss
            } else {
                dialogBehavior.message = giftCouponBehavior.message
                dialogBehavior.positiveButtonText = context.getString(CouponStrings.coupon_point_exchange_success_giftcoupon_checkdetail)
                dialogBehavior.positiveBehavior = giftCouponBehavior::doConfirmNavigation
            }
        } else {
            dialogBehavior.message = giftCouponBehavior.message
            dialogBehavior.positiveButtonText = context.getString(StringRes2.ok)
            dialogBehavior.positiveBehavior = giftCouponBehavior::doConfirmNavigation
        }

        // Not cancelable, so back press or outside touch does not close it. The positive listener
        // (id 0) reads positiveBehavior from the holder at click time. The negative listener (id
        // 1) runs its action and then dismisses.
        AlertDialog.Builder(context)
            .setCancelable(false)
            .setMessage(dialogBehavior.message ?: "")
            .also { builder ->
                dialogBehavior.positiveButtonText?.let { positiveButtonText ->
                    builder.setPositiveButton(positiveButtonText, DialogClickListener(dialogBehavior, 0))
                }
            }
            .also { builder ->
                dialogBehavior.negativeButtonText?.let { negativeButtonText ->
                    builder.setNegativeButton(negativeButtonText, DialogClickListener(dialogBehavior.negativeBehavior ?: {}, 1))
                }
            }
            .show()
    }

    /**
     * Implemented by the caller: message is shown in every branch, and dismiss is wired only to
     * the negative button.
     */
    interface GiftCouponBehavior {
        val message: String

        fun doConfirmNavigation()
        fun dismiss()
    }

    /**
     * Mutable holder filled by showDialog before the builder runs; a null message is shown as an
     * empty string, and a null button text skips that button.
     */
    data class DialogBehavior(
        var message: String? = null, 
        var positiveButtonText: String? = null, 
        var negativeButtonText: String? = null, 
        var positiveBehavior: (() -> Unit)? = null, 
        var negativeBehavior: (() -> Unit)? = null
    )
}
