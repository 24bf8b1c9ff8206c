/*
 * Holds one stored-value card's id, number, image URL and amount text.
 */
package app.wallet.ui

data class StoredValueCardDataItem(
    val uuid: String,
    val cardNumber: String,
    val imageUrl: String,
    val moneyText: String,
)
