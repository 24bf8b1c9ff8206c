package app.wallet.ui

import com.garravio.sdk.wallet.PayOfflineFragment
import com.garravio.sdk.wallet.data.paytype.PayType

/**
 * Selects the stored value pay type when invoked with true.
 */
private class StoredValueToggleHandler(
    private val viewModel: PayOfflineFragment
) : (Boolean) -> Unit {
    /**
     * A false value is ignored. Only true launches the stored value payment.
     */
    override fun invoke(enabled: Boolean) {
        if (!enabled) return

        val activity = viewModel.payOfflineViewModel
        val payType = PayType.StoredValue
        activity.launchPayment(payType)
    }
}
