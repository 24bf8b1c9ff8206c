package api.coroutines

/** The member photo's upload result for [memberId] (issue #16 gap). */
suspend fun checkMemberPhotoUpload(memberId: Long) =
    apiresult.ResponseHandler.handle(PromotionApi.webApiService.getMemberPhotoUploadResult(memberId))
