/*
 * Wraps the doConfirmNavigation method of a given GiftCouponBehavior as a no-argument function,
 * calling it on the stored receiver.
 */
package app.ui.dialog

import kotlin.jvm.internal.FunctionReferenceImpl

class ConfirmNavigationAltRef(behavior: GiftCouponDialog.GiftCouponBehavior) : FunctionReferenceImpl(0, behavior, GiftCouponDialog.GiftCouponBehavior::class.java, "doConfirmNavigation", "doConfirmNavigation()V", 0),
    Function0<Unit> {
    override fun invoke() {
        (this.receiver as GiftCouponDialog.GiftCouponBehavior).doConfirmNavigation()
    }
}
