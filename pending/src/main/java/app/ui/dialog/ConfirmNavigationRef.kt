/*
 * Exposes doConfirmNavigation of the supplied GiftCouponBehavior as a no-argument function that
 * calls the method on its stored receiver.
 */
package app.ui.dialog

import kotlin.jvm.internal.FunctionReferenceImpl

class ConfirmNavigationRef(behavior: GiftCouponDialog.GiftCouponBehavior) : FunctionReferenceImpl(0, behavior, GiftCouponDialog.GiftCouponBehavior::class.java, "doConfirmNavigation", "doConfirmNavigation()V", 0),
    Function0<Unit> {
    override fun invoke() {
        (this.receiver as GiftCouponDialog.GiftCouponBehavior).doConfirmNavigation()
    }
}
