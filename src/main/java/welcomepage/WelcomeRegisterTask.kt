/*
 * Registers the device with its token and the current member id, using silent-login registration
 * when the login locale helper says so.
 */
package welcomepage

import app.device.AppUtils
import app.device.LoginLocaleHelper
import app.register.WelcomeRegisterRequest
import app.token.FetchDeviceToken
import app.util.AppLogger
import kotlinx.coroutines.Dispatchers

internal suspend fun WelcomePageViewModel.welcomeRegisterTask() {
    val memberId = usecase.getCurrentMemberId(Dispatchers.IO)
    // The token is fetched before the Play Services check, so it is fetched even when registration
    // is skipped.
    val deviceToken = FetchDeviceToken().fetch()

    // Without Google Play Services, nothing is registered and only an exception is recorded.
    if (AppUtils.isGooglePlayServicesAvailable(usecase.context)) {
        val isShouldSilentLogin = LoginLocaleHelper.isShouldSilentLogin(usecase.context)

        if (!isShouldSilentLogin) {
            WelcomeRegisterRequest(usecase.context).register(deviceToken, memberId)
        } else {
            WelcomeRegisterRequest(usecase.context).registerWithSilentLogin(deviceToken, memberId)
        }
    } else {
        AppLogger.getInstance().recordException(Exception("google play service too old"))
    }
}
