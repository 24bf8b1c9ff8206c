/*
 * Card row whose no-argument constructor gives empty strings, a null tag and false. Its hashCode
 * uses the same five fields as the generated equals, so equal items hash equally.
 */
package app.wallet.ui

data class CreditCardDataItem(val bank: String, val tag: String?, val cardNumber: String, val cardBrand: String, val isDefault: Boolean){
    constructor() : this("", null, "", "", false)

    // Hashing and text output follow the field order bank, isDefault, tag, cardNumber, cardBrand.
    override fun hashCode(): Int {
        var result = bank.hashCode()
        result = result * 31 + isDefault.hashCode()
        // A null tag adds 0 before the next multiply.
        result = result * 31 + (tag?.hashCode() ?: 0)
        result = result * 31 + cardNumber.hashCode()
        return result * 31 + cardBrand.hashCode()
    }

    override fun toString(): String =
        "CreditCardDataItem(bank=$bank, isDefault=$isDefault, tag=$tag, cardNumber=$cardNumber, cardBrand=$cardBrand)"
}
