/*
 * Sends a member-card unbind request body to webApiService.unbindMemberCard, and
 * ResponseHandler.handle wraps the response.
 */
package api.coroutines

import com.torlanix.data.model.brivanor.MemberCardUnbindRequestBody

suspend fun unbindMemberCardContinuation(
    body: MemberCardUnbindRequestBody
) = apiresult.ResponseHandler.handle(
    PromotionApi.webApiService.unbindMemberCard(body)
)
