/*
 * A callback with no arguments that calls refresh on the given PasscodeFragment.
 */
package app.wallet.ui

import com.garravio.sdk.wallet.PasscodeFragment

internal class RefreshFragmentLambda(
    val fragment: PasscodeFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.refresh()
    }
}
