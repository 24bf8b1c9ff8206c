/*
 * Pairs a display string with an integer amount for stored value.
 */
package app.wallet.ui

data class StoredValueDisplay(val displayString: String, val amount: Int)
