package api.coroutines

/** The member photo's upload result for [memberId]. */
suspend fun checkMemberPhotoUpload(memberId: Long) =
    apiresult.ResponseHandler.handle(PromotionApi.webApiService.getMemberPhotoUploadResult(memberId))
