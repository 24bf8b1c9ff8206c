/*
 * A callback that stores each string it receives as the receiver's token.
 */
package app.wallet.ui

import com.garravio.sdk.wallet.EnterUiState

internal class ProductQtyInput(val receiver: EnterUiState) : (String) -> Unit {

    override fun invoke(token: String) {
        receiver.token = token
    }
}
