/*
 * Turns a store's CDN custom-link settings request into a suspend function that streams the parsed
 * response into the collector it is given.
 */
package app.brivanor

import api.coroutines.PromotionApi
import com.torlanix.retrofit.ApiResponseParser
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.emitAll

private fun getVipMemberCustomLinkSettings(storeId: Int): Flow<*> = flow {
    emit(ApiResponseParser.parse(PromotionApi.webCdnService.getVipMemberCustomLinkSettings(storeId)))
}

/** The custom links as a member-call source (step 1 of the member zone). */
class GetVipCustomLinkSettingsContinuation(private val storeId: Int) : suspend (kotlinx.coroutines.flow.FlowCollector<Any?>) -> Unit {
    /**
     * emitAll collects a new cold flow on each call, so every invocation sends its own request.
     */
    override suspend fun invoke(collector: kotlinx.coroutines.flow.FlowCollector<Any?>) = collector.emitAll(getVipMemberCustomLinkSettings(storeId))
}
