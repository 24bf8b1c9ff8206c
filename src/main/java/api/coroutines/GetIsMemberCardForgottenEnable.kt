/*
 * Checks on the IO dispatcher whether the forgotten member card feature is enabled for the
 * account.
 */
package api.coroutines

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiResponseHandler

suspend fun getIsMemberCardForgottenEnable(accountId: Int) = withContext(Dispatchers.IO) {
    ApiResponseHandler.handle(WebApiClient.webApiService.getIsMemberCardForgottenEnable(accountId = accountId))
}
