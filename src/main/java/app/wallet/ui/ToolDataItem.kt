/*
 * Holds two int IDs and a navigation target for one entry.
 */
package app.wallet.ui

data class ToolDataItem(
    val drawableInt: Int,
    val titleId: Int,
    val type: WalletNavTarget
)
