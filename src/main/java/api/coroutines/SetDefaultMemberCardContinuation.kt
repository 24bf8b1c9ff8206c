/*
 * Sends a default-card setting request body to webApiService.setDefaultMemberCard and passes the
 * response through ResponseHandler.handle.
 */
package api.coroutines

import com.torlanix.data.model.brivanor.MemberDefaultCardSettingRequestBody

suspend fun setDefaultMemberCardContinuation(
    body: MemberDefaultCardSettingRequestBody
) = apiresult.ResponseHandler.handle(
    PromotionApi.webApiService.setDefaultMemberCard(body)
)
