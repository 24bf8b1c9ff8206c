package app.brivanor

import api.coroutines.PromotionApi
import com.torlanix.data.model.brivanor.MembershipCardMeta
import com.torlanix.data.model.brivanor.StampPointInfo
import com.torlanix.retrofit.ApiResponseParser
import kotlinx.coroutines.flow.FlowCollector

// The member calls and fallbacks BrivaNorViewModelV3 names that exist nowhere.

/** Step 1: how the member's tier is computed. */
class MemberSummaryFlow(private val shopId: Int) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.emit(ApiResponseParser.parse(PromotionApi.webApiService.getMemberTierCalculateDescription(shopId)))
}

/** Step 1: the VIP display settings (the loyalty-point switch). */
class BindCardResult(private val shopId: Int) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.emit(ApiResponseParser.parse(PromotionApi.webApiService.getVIPMemberDisplaySettings(shopId)))
}

/** Step 2: no card designs when the membership card is off. */
class BrivaNorFallbackFlow(private val flags: Int) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.emit(MembershipCardMeta())
}

/** Step 2: no card designs when their call fails. */
class BrivaNorErrorFlow(private val flags: Int) : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, cause: Throwable) = collector.emit(MembershipCardMeta())
}

/** Step 2: the member's stamp points at the store [mosSegmentNo]. */
suspend fun GetStampPointInfo(mosSegmentNo: Int): StampPointInfo =
    dm.ApiResult.from(PromotionApi.webApiService.getStampPointInfo(mosSegmentNo))
