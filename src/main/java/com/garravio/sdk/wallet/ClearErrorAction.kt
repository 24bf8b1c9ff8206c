/*
 * Clears the welcome screen's error by setting its view model's error state to null; the activity
 * argument is not read.
 */
package com.garravio.sdk.wallet

import androidx.fragment.app.FragmentActivity

class ClearErrorAction(private val fragment: WelcomeFragment) : (FragmentActivity) -> Unit {
  override fun invoke(activity: FragmentActivity) {
    fragment.viewModel.errorState.value = null
  }
}
