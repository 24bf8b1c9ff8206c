/*
 * Sends a social sign-in's confirmed phone number to the bind call and passes the server's reply
 * to the view model's return-code handling.
 */
package login.dialog

import api.coroutines.CoroutineApiClient
import app.rx.ErrorHandler
import com.torlanix.module.login.socialsignin.SocialSignInRegisterViewModel

/** Sends the confirmed number of the social sign-in [vm] binds; the answer goes to its handleReturnCode. */
suspend fun registerSocialSignIn(
    isCallByApi: Boolean,
    vm: SocialSignInRegisterViewModel,
    countryCode: String,
    countryId: Int,
    cellPhone: String,
) {
    try {
        val request = vm.repo
        val result = CoroutineApiClient.service().bindSocialMemberCellPhone(
            request.accessToken, request.shopId, request.registerType.value, countryCode, countryId, cellPhone,
        )
        SocialSignInRegisterViewModel.handleReturnCode(vm, result)
    } catch (t: Throwable) {
        // Failures are reported only when isCallByApi is true; otherwise no error is shown.
        if (isCallByApi) ErrorHandler.handleError(t)
    } finally {
        // Runs on success, failure and cancellation alike, so the loading flag is always cleared.
        vm.showLoading.value = false
    }
}
