/*
 * True only for the Checking and Setting statuses; every other passcode status gives false.
 */
package app.wallet.ui

internal object IsCheckingOrSettingPredicate :
    Function1<PasscodeSettingViewModel.Status, Boolean> {
    override fun invoke(status: PasscodeSettingViewModel.Status): Boolean =
        status == PasscodeSettingViewModel.Status.Checking ||
            status == PasscodeSettingViewModel.Status.Setting
}
