package app.wallet.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.garravio.sdk.wallet.creditCardItem

class WalletContentComposable(
    val state: CreditCardDataItem,
    private val changed: Int
) : (Composer, Int) -> Unit {

    // Recomposes the card item, forcing the "changed" bit on the caller's flags
    override fun invoke(composer: Composer, changedFlags: Int) {
        // The incoming changedFlags are ignored, and only the captured changed value is used.
        creditCardItem(state, composer, updateChangedFlags(changed or 1))
    }
}
