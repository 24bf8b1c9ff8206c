package api.coroutines

import com.torlanix.data.model.brivanor.MembershipCardMeta

/** The shop's membership card designs (the member zone and the card manager). */
suspend fun fetchMembershipCardMeta(shopId: Int): MembershipCardMeta =
    dm.ApiResult.from(PromotionApi.webApiService.getMembershipCardMeta(shopId))
