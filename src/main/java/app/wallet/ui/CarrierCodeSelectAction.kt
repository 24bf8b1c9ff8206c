/*
 * When invoked, hands the callback the fixed ECarrier option, never null.
 */
package app.wallet.ui

private class CarrierCodeSelectAction(
    val callback: (option: CarrierCodeOption?) -> Unit
) : () -> Unit {
    override fun invoke() {
        val option = CarrierCodeOption.ECarrier
        callback(option)
    }
}
