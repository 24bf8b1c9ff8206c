package app.shoppingcart.couponselector

import android.content.DialogInterface

/** A message the coupon selector shows in a dialog. */
class DialogMessage(val message: String)

/** A message the coupon selector shows as a toast. */
class ToastMessage(val message: String)

/** Empties the code input (after a code was taken). */
class ClearInputEvent

/** The coupon list has nothing to show. */
class MemberCardPrivacyPolicyFragmentConfig

/** A failed call with the message shown for it (reported as an HTTP error). */
class MemberSessionProvider(val throwable: Throwable, val message: String?)

/** A server message with the action its dialog's OK runs (e.g. reading the cart again). */
class AddToCartCoroutine(val message: String?, val retry: () -> Unit)

/** The result dialog's OK: runs the event's action. */
class AddToCartRetryLambda(private val addToCart: AddToCartCoroutine) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        addToCart.retry()
    }
}
