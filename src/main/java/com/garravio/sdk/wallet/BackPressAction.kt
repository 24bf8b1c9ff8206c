/*
 * Stateless callback that routes a back press through the activity's back dispatcher, which runs
 * enabled callbacks first.
 */
package com.garravio.sdk.wallet

import androidx.fragment.app.FragmentActivity

object BackPressAction : (FragmentActivity) -> Unit {
  override fun invoke(activity: FragmentActivity) {
    activity.onBackPressedDispatcher.onBackPressed()
  }
}
