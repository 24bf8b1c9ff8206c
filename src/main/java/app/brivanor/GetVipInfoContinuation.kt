/*
 * Turns the VIP info web API request into a suspend function that emits the parsed response into a
 * given collector, requesting again on each call.
 */
package app.brivanor

import api.coroutines.PromotionApi
import com.torlanix.retrofit.ApiResponseParser
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.emitAll

private fun getVipInfo(vipLevel: Int, forceRefresh: Boolean): Flow<*> =
    flow { emit(ApiResponseParser.parse(PromotionApi.webApiService.getVipInfo(vipLevel, forceRefresh))) }

/** The VIP record as a member-call source (step 1 of the member zone). */
class GetVipInfoContinuation(private val shopId: Int, private val isLocationMember: Boolean) : suspend (kotlinx.coroutines.flow.FlowCollector<Any?>) -> Unit {
    /**
     * shopId and isLocationMember are passed by position into getVipInfo's vipLevel and
     * forceRefresh parameters.
     */
    override suspend fun invoke(collector: kotlinx.coroutines.flow.FlowCollector<Any?>) = collector.emitAll(getVipInfo(shopId, isLocationMember))
}
