/*
 * A closed set of wallet destinations: four stateless objects, plus data classes that carry either
 * a stored-value id with its WalletExtras kind or a url, any of which may be null.
 */
package app.wallet

import com.garravio.sdk.wallet.WalletExtras

sealed interface WalletPage {
    object Home : WalletPage

    object Settings2 : WalletPage

    object Cancel : WalletPage

    object Close : WalletPage

    /**
     * Equality covers both id and idType, so objects built by either constructor with the same
     * values compare equal.
     */
    data class StoredValue(val id: String?, val idType: WalletExtras) : WalletPage {
        /** The card first, as the member card's callers pass them. */
        constructor(idType: WalletExtras, id: String?) : this(id, idType)
    }

    data class PayWithUrl(val url: String?) : WalletPage

    data class OpenUrl(val url: String?) : WalletPage

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
