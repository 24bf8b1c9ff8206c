/*
 * Fetches complex member info on the IO dispatcher, passing all three arguments through unchanged
 * and returning what ApiResponseHandler.handle makes of the reply.
 */
package api.coroutines

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiResponseHandler

suspend fun getComplexMemberInfo(
    appId: Int,
    externalUserId: Boolean,
    withMarketing: Boolean
) = withContext(Dispatchers.IO) {
    ApiResponseHandler.handle(
        WebApiClient.webApiService.getComplexMemberInfo(
            appId = appId,
            externalUserId = externalUserId,
            withMarketing = withMarketing
        )
    )
}
