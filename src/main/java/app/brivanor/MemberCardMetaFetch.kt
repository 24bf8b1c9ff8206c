package app.brivanor

/**
 * The shop's member-card designs (FetchMemberCardMetaSuspend): the shop's call
 * (api.coroutines.fetchMembershipCardMeta); [memberCardId] 0 asks for all of them.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
suspend fun MemberCardMetaFetch(memberCardId: Int): Any? =
    api.coroutines.fetchMembershipCardMeta(app.shopconfig.AppConfig.getShopId())
