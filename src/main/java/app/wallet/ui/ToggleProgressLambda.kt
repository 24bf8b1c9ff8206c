package app.wallet.ui

import com.garravio.sdk.wallet.WalletFragment

/**
 * Lambda that sets the view model's progress value to 1 or -1 from a nullable flag.
 */
fun WalletFragment.toggleProgressLambda() = { it: Boolean? ->
    if (it != null) {
        // A null flag is ignored, so the current progress value stays unchanged.
        if (it) {
            viewModel.progressValue.value = 1.0f
        } else {
            viewModel.progressValue.value = -1.0f
        }
    }
}
