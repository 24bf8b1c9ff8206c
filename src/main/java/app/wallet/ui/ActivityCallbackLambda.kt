/*
 * Function object that forwards a FragmentActivity to the host's onResult callback.
 */
package app.wallet.ui

import androidx.fragment.app.FragmentActivity

internal class ActivityCallbackLambda(private val host: ResultCode) : (FragmentActivity) -> Unit {
  override fun invoke(activity: FragmentActivity) {
    host.onResult(activity)
  }
}
