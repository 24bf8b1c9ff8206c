/*
 * Callback that sets addCreditCardEvent on the fragment's view model to true.
 */
package app.wallet.ui

import com.garravio.sdk.wallet.PayOfflineFragment

internal class SetFlagTrueLambda(private val owner: PayOfflineFragment) : () -> Unit {
  override fun invoke() {
    owner.viewModelOf().addCreditCardEvent.value = true
  }
}
