/*
 * Callback taking a CarrierCodeOption that discards it without action.
 */
package app.wallet.ui

object ResultIgnoreLambda : (CarrierCodeOption) -> Unit {
    override fun invoke(option: CarrierCodeOption) {
    }
}
