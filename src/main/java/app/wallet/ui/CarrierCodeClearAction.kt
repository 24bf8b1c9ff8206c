/*
 * When invoked, reports CarrierCodeOption.Coupon to the given selection callback.
 */
package app.wallet.ui

class CarrierCodeClearAction(
    private val onCouponSelected: (CarrierCodeOption) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onCouponSelected(CarrierCodeOption.Coupon)
    }
}
