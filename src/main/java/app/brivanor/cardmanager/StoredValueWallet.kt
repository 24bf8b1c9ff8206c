/*
 * A data class around one card code, so equality compares just that string.
 */
package app.brivanor.cardmanager

data class StoredValueWallet(
    val cardCode: String,
)
