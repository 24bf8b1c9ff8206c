package com.garravio.sdk.wallet

import androidx.fragment.app.FragmentActivity
import app.wallet.ui.showDialog

/**
 * Stateless callback that passes WalletError.IllegalUser to the activity's showDialog extension.
 */
object IllegalUserAction : (FragmentActivity) -> Unit {
  override fun invoke(activity: FragmentActivity) {
    activity.showDialog(WalletError.IllegalUser)
  }
}
