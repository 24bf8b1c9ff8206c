package api.coroutines

import com.torlanix.data.model.brivanor.MemberCardsDetailData
import com.torlanix.data.model.brivanor.MemberCardsDetailRequestBody
import com.torlanix.data.model.brivanor.MembershipCardMeta

/** The details of the given member cards (the card manager's MemberCardsLoader). */
suspend fun fetchMemberCardsDetail(body: MemberCardsDetailRequestBody): MemberCardsDetailData =
    PromotionApi.fetchMemberCardsDetail(body)

/** The shop's card designs again, to refresh the cards shown (CardRefreshLoader). */
suspend fun fetchCardRefreshData(shopId: Int): MembershipCardMeta = fetchMembershipCardMeta(shopId)
