package app.brivanor

import api.coroutines.PromotionApi
import kotlinx.coroutines.flow.FlowCollector
import network.ApiResponseParser

class LineBindingEnableFetcher(private val memberId: Int) {
    suspend fun fetch(collector: FlowCollector<Any?>) {
        // Emits exactly one parsed body; the platform argument is always "Android".
        collector.emit(
            ApiResponseParser.extractBody(
                PromotionApi.webApiService.getIsEnableRegisterLineBinding(memberId, "Android")
            )
        )
    }
}
