/*
 * Wraps dismiss of a given GiftCouponBehavior as a no-argument function that calls it on the
 * stored receiver.
 */
package app.ui.dialog

import kotlin.jvm.internal.FunctionReferenceImpl

class DismissRef(behavior: GiftCouponDialog.GiftCouponBehavior) : FunctionReferenceImpl(0, behavior, GiftCouponDialog.GiftCouponBehavior::class.java, "dismiss", "dismiss()V", 0),
    Function0<Unit> {
    override fun invoke() {
        (this.receiver as GiftCouponDialog.GiftCouponBehavior).dismiss()
    }
}
