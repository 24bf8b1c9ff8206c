package app.wallet.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.garravio.sdk.wallet.WalletItemRow

// Recomposes the tool item row with the arguments it was first called with.
class ComposableCallWrapper(
    private val index: Int,
    private val text: String,
    private val onClick: () -> Unit,
    private val changedFlags: Int,
) : (Composer, Int) -> Unit {
    /**
     * changed1 is ignored. The flags saved at the first call are reused with bit 1 ored in.
     */
    override fun invoke(
        composer: Composer,
        changed1: Int,
    ) { WalletItemRow.toolItem(index, text, onClick, composer, updateChangedFlags(changedFlags or 1)) }
}
