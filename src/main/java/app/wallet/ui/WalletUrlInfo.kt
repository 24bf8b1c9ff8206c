/*
 * Holds the fields parsed from a wallet URL and exposes them as a WalletAccountState. getAccount
 * returns page, isEnabled returns shouldVerify and isLocked returns shouldWelcome; payUrl has no
 * override here.
 */
package app.wallet.ui

import com.garravio.sdk.wallet.ResultStatus

data class WalletUrlInfo(
    val tokenValue: String,
    val page: ResultStatus,
    val shouldVerify: Boolean,
    val shouldWelcome: Boolean,
    val payUrl: String
) : WalletAccountState() {

    override fun getToken(): String = tokenValue

    override fun getAccount(): ResultStatus {
        return page
    }

    override fun isEnabled(): Boolean {
        return shouldVerify
    }

    override fun isLocked(): Boolean {
        return shouldWelcome
    }
}

/** The stored-value launch input as `StoredValueLaunchAction` names it. */
typealias StoredValueIntentArgs = StoredValueWalletInfo
