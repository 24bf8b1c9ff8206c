/*
 * Launches the wallet intent in Manage mode for one account with both flags passed along; does
 * nothing while the owner's launcher is null.
 */
package app.wallet.ui

import com.garravio.sdk.wallet.ResultStatus

class LaunchManageAccountAction(
    private val owner: LocalePreferenceStore,
    private val accountId: String,
    private val showAmount: Boolean,
    private val showDate: Boolean
) : () -> Unit {
    override fun invoke() {
        owner.launcher?.launch(WalletIntentArgs(accountId, ResultStatus.Manage, showAmount, showDate))
    }
}
