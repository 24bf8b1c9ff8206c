/*
 * Builds WalletIntentArgs with Check status from the constructor values and launches them through
 * the holder's launcher, which is read again on each call.
 */
package app.wallet.ui

import com.garravio.sdk.wallet.ResultStatus

/**
 * Launches a [ResultStatus.Check] request through [LocalePreferenceStore.launcher].
 */
internal class TryClickHandler(
    private val launcherHolder: LocalePreferenceStore,
    private val CardAction: String,
    private val FetchCardOffers: Boolean,
    private val LoadCardDetail: Boolean
) : () -> Unit {

    override fun invoke() {
        val launcher = launcherHolder.launcher
        val args = WalletIntentArgs(
            token = CardAction,
            status = ResultStatus.Check,
            shouldVerify = FetchCardOffers,
            shouldWelcome = LoadCardDetail,
        )
        // If the holder has no launcher yet, nothing is launched and no error is raised.
        launcher?.launch(args)
    }
}
