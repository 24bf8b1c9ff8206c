/*
 * Callback that tells the fragment's view model the user picked the stored-value pay type.
 */
package app.wallet.ui

import com.garravio.sdk.wallet.PayOfflineFragment
import com.garravio.sdk.wallet.data.paytype.PayType

internal class SelectStoredValueLambda(private val owner: PayOfflineFragment) : () -> Unit {
  override fun invoke() {
    owner.viewModel.onPayTypeSelected(PayType.StoredValue)
  }
}
