/*
 * Asks for forgotten membership cards with the given request body on the IO dispatcher and returns
 * the result of ApiResponseHandler.handle.
 */
package api.coroutines

import com.torlanix.data.model.brivanor.ForgottenMembershipCardsRequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiResponseHandler

suspend fun getForgottenMembershipCards(body: ForgottenMembershipCardsRequestBody) = withContext(Dispatchers.IO) {
    ApiResponseHandler.handle(
        WebApiClient.webApiService.getForgottenMembershipCards(body = body)
    )
}
