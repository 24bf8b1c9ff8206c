package api.coroutines

/**
 * Uses the CDN service; arguments are passed positionally, so their order must match
 * getPromotionEngineTelreMex exactly.
 */
suspend fun promotionEngineTelreMexContinuation(
    shopid: Int,
    pageSize: Int,
    pageIndex: Int,
    subCategoryId: Int,
    sort: Int,
    word: String,
    promotionIds: String,
    templateIds: String
) = apiresult.ResponseHandler.handle(
    PromotionApi.webCdnService.getPromotionEngineTelreMex(
        shopid,
        pageSize,
        pageIndex,
        subCategoryId,
        sort,
        word,
        promotionIds,
        templateIds
    )
)
