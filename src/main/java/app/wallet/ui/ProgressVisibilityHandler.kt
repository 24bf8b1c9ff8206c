/*
 * Shows the progress bar for true and hides it with GONE for false; null leaves its visibility
 * unchanged.
 */
package app.wallet.ui

import android.view.View
import android.widget.ProgressBar

internal class WalletPaymentError(
    private val progressBar: ProgressBar,
) : (Boolean?) -> Unit {

    override fun invoke(value: Boolean?) {
        if (value != null) {
            progressBar.visibility = if (value) View.VISIBLE else View.GONE
        }
    }
}
