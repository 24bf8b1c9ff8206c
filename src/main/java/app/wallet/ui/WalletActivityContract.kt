/*
 * Activity result contract for WalletActivity: createIntent copies the account state into
 * string-keyed extras, and parseResult reads the result strings back. Four extras are always set.
 * WalletUrlInfo and StoredValueWalletInfo inputs add their own extras, and other inputs get only
 * the four. parseResult ignores the result code, and a missing intent or extra becomes an empty
 * string.
 */
package app.wallet.ui

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.garravio.sdk.wallet.WalletActivity

internal class WalletActivityContract : ActivityResultContract<WalletAccountState, WalletResult>() {
    override fun createIntent(
        context: Context,
        input: WalletAccountState,
    ): Intent {
        return Intent(context, WalletActivity::class.java).apply {
            putExtra("walletMultiPass", input.token)
            putExtra("walletLanding", input.account.page)
            putExtra("shouldWalletVerify", input.isEnabled)
            putExtra("shouldWalletWelcome", input.isLocked)
            when (input) {
                is WalletUrlInfo -> {
                    // An empty payUrl leaves the paymentUrl extra out instead of storing an empty
                    // string.
                    if (input.payUrl.isNotEmpty()) {
                        putExtra("paymentUrl", input.payUrl)
                    }
                }

                is StoredValueWalletInfo -> {
                    putExtra("storedValueId", input.id)
                    // Only the enum's name is stored, not the enum value itself.
                    putExtra("storedValueIdType", input.idType.name)
                }

                else -> {
                    // do nothing
                }
            }
        }
    }

    override fun parseResult(
        resultCode: Int,
        intent: Intent?,
    ): WalletResult =
        WalletResult(
            resultCode = intent?.getStringExtra("walletResultCode") ?: "",
            redirectUrl = intent?.getStringExtra("walletRedirectUrl") ?: "",
            errorMessage = intent?.getStringExtra("walletErrorMessage") ?: "",
        )
}
