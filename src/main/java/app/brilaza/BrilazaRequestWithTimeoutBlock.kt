/*
 * Fetches a recommendation from repo and resumes cont with a product wrapper, while a child
 * coroutine started with async resumes cont with an empty wrapper if the fetch has not returned
 * within its delay. Three shared BooleanRef flags coordinate the two sides: responseReceived is
 * set when the fetch returns, timedOut when the timer fires first, and requestFailed when anything
 * throws. The success path resumes cont only while timedOut is false, so a late response is mapped
 * but never delivered.
 */
package app.brilaza

import app.R
import app.recommend.model.RecommendationRequest
import app.recommend.model.RecommendationResult
import app.recommend.repo.RecommendProductRepo
import app.rx.ErrorHandler
import com.torlanix.data.model.brilaza.BrilazaRequestBody
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

/**
 * Requests the Brilaza recommendation while [brilazaTimeoutDelayBlock] races against it.
 */
internal suspend fun CoroutineScope.brilazaRequestWithTimeoutBlock(
    limit: Int,
    modeId: String,
    modelId: String,
    requestBody: BrilazaRequestBody,
    responseReceived: Ref.BooleanRef,
    timedOut: Ref.BooleanRef,
    pageKey: String,
    refresh: Boolean,
    cont: CancellableContinuation<RecommendationResult>,
    logErrors: Boolean,
    contentType: String,
    requestFailed: Ref.BooleanRef,
    failureCont: CancellableContinuation<RecommendationResult>,
    repo: BrilazaRecommendRemote
) {
    try {
        // Resumes with an empty result when no response arrives in time
        async {
            brilazaTimeoutDelayBlock(responseReceived, timedOut, cont, repo)
        }
        // The timer is started before this suspending call so that it counts while the request is
        // in flight.
        val result = repo.fetchBrilazaRecommend(limit, modeId, modelId, requestBody)
        responseReceived.element = true
        val productIds: List<String> = result?.data?.productIds?.map { it.toString() } ?: emptyList()
        val brilazaFallbackType: List<String> = result?.data?.fallbackType ?: emptyList()
        // Holds the mode id from the response, falling back to the modeId argument; it is used
        // only to build contentSource.
        val productIdFallbackTypeMap =
            result?.data?.mode?.modeId ?: modeId
        val productIdFallbackTypeMapVersion = result?.data?.mode?.version ?: ""
        val fallbackTypeMap = mutableMapOf<String, String>()
        // Fallback types pair with product ids by index only when the counts match: ids [11, 12]
        // with types ["a"] both map to "", while types ["x", "y"] give 11 to x and 12 to y; a
        // repeated id keeps the type of its last index.
        if (productIds.size != brilazaFallbackType.size) {
            for (productId in productIds) {
                fallbackTypeMap[productId] = ""
            }
        } else {
            for (index in productIds.indices) {
                productIds[index].let { productId ->
                    fallbackTypeMap[productId] = brilazaFallbackType[index]
                }
            }
        }
        if (!timedOut.element) {
            val recommendationRequest = RecommendationRequest(
                title = result?.data?.title ?: "",
                productIds = productIds,
                recommendationSourcePowerBy = "Powered by brilaza",
                sourceInfo = mutableMapOf("FallbackTypeMap" to fallbackTypeMap)
            )
            // For mode id m1 and version 3 this yields the resource string followed by _m1_v3; a
            // missing version leaves just _v at the end.
            val contentSource = repo.context.getString(R.string.fa_content_source_brilaza) +
                "_$productIdFallbackTypeMap" +
                "_v$productIdFallbackTypeMapVersion"
            val brilazaResult = repo.genRecommendProductWrapper(recommendationRequest, pageKey, contentSource, refresh)
            // Each response gets its own tracking UUID
            brilazaResult.tracking.uuid = UUID.randomUUID().toString()
            brilazaResult.tracking.contentType = contentType

            cont.resume(brilazaResult)
        }
    } catch (e: Throwable) {
        if (logErrors) {
            ErrorHandler.handleError(e)
        }
        // Failures resume failureCont with an empty wrapper; BrilazaRecommendRemote passes its one
        // continuation as both cont and failureCont, so after a timeout it is not resumed again.
        requestFailed.element = true
        if (!timedOut.element || failureCont !== cont) failureCont.resume(RecommendProductRepo.createEmptyWrapper())
    }
}
