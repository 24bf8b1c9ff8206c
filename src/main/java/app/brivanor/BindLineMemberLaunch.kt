/*
 * Runs the repository's bind flow with the shop, stored phone, country, profile ID and app
 * version, and passes each result to the view model through BindingLineMemberCollector.
 */
package app.brivanor

import app.rx.ErrorHandler
import com.torlanix.data.model.brivanor.BindingLineMember
import app.shopconfig.AppConfig
import app.device.AppUtils

internal suspend fun bindLineMember(
    shouldLogError: Boolean,
    viewModel: BrivaNorViewModelV3,
    accessToken: String,
) {
    try {
        // A null stored phone or country code throws here and ends up in the catch below.
        viewModel.repo
            .bindLineMemberFlow(
                AppConfig.getShopId(),
                viewModel.prefs.cellPhone()!!,
                accessToken,
                AppUtils.getAppVersionName(),
                viewModel.prefs.countryCode()!!,
                viewModel.prefs.getMemberCountryProfileId().toInt()
            )
            .collect(BindingLineMemberCollector<BindingLineMember>(viewModel))
    } catch (t: Throwable) {
        // Failures are always swallowed; the flag only decides whether they are logged.
        if (shouldLogError) {
            ErrorHandler.handleError(t)
        }
    }
}
