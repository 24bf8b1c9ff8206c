/*
 * Starts a member photo upload via webApiService, with ResponseHandler.handle wrapping the
 * response.
 */
package api.coroutines

suspend fun startUploadMemberPhotoContinuation(
    memberId: Int,
    starValue: String
) = apiresult.ResponseHandler.handle(
    PromotionApi.webApiService.startUploadMemberPhoto(memberId, starValue)
)
