/*
 * Describes a credit-card switch row; it counts as ready exactly when it is enabled.
 */
package app.wallet.ui

data class CreditCardSwitchData(
    val iconSource: Int,
    val title: String,
    val info: String,
    val isEnabled: Boolean
) : ReadyCheck<Int> {
    override fun isReady(): Boolean = isEnabled
}
