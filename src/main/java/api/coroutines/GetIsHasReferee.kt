/*
 * Asks whether the account has a referee, running the call on the IO dispatcher and handing the
 * reply to ApiResponseHandler.handle.
 */
package api.coroutines

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiResponseHandler

suspend fun getIsHasReferee(appId: Int, accountId: String, withMarketing: Boolean) = withContext(Dispatchers.IO) {
    ApiResponseHandler.handle(
        WebApiClient.webApiService.getIsHasReferee(
            appId = appId,
            accountId = accountId,
            withMarketing = withMarketing,
        )
    )
}
