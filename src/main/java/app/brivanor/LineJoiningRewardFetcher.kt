/*
 * Fetches the line-joining reward info for a member, member code and join code, and emits the
 * extracted body once per call.
 */
package app.brivanor

import api.coroutines.PromotionApi
import kotlinx.coroutines.flow.FlowCollector
import com.torlanix.retrofit.ApiResponseParser

class LineJoiningRewardFetcher(private val memberId: Int, private val memberCode: String, private val joinCode: String) {
    suspend fun fetch(collector: FlowCollector<Any?>) {
        // Only the first three arguments vary; the three trailing strings are the same in every
        // request.
        collector.emit(
            ApiResponseParser.extractBody(
                PromotionApi.webApiService.getLineJoiningRewardInfo(
                    memberId,
                    memberCode,
                    joinCode,
                    "RegisterLineBindingAndroid",
                    "AndroidApp",
                    "Mobile"
                )
            )
        )
    }
}
