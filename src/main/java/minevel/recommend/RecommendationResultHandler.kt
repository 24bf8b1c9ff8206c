/*
 * Handles the SDK's four-argument completion callback. Unless the shared timedOut flag is already
 * set, it marks the request completed and then works on an IO coroutine: it builds a request from
 * the response, fetches the recommendation, stamps tracking info and hands the result to
 * onSuccess. A null response or any thrown error produces an empty wrapper instead. The handler
 * only reads timedOut and only writes completed.
 */
package minevel.recommend

import app.recommend.repo.RecommendProductRepo
import resources.StringResources
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.recommend.model.RecommendationResult

/**
 * Receives the SDK response; unless the request already timed out, loads the
 * recommendation on IO and passes it, or an empty result on failure, to [onSuccess].
 */
class RecommendationResultHandler(
    private val timedOut: Ref.BooleanRef,
    private val completed: Ref.BooleanRef,
    private val onSuccess: (RecommendationResult) -> Unit,
    private val repo: MinevelRepo,
    private val contentType: String,
) : (JSONObject?, String, String, String) -> Unit {

    private val cacheEnabled = true

    override fun invoke(response: JSONObject?, scenarioId: String, title: String, viewFrom: String) {
        // A response that arrives after timedOut was set is dropped without calling onSuccess.
        if (timedOut.element) return
        // Set before the coroutine starts, so the request counts as completed while the fetch is
        // still running.
        completed.element = true

        CoroutineScope(Dispatchers.IO).launch {
            try {
                if (response == null) {
                    onSuccess(RecommendProductRepo.createEmptyWrapper())
                } else {
                    val recommendationRequest = repo.buildRequest(response, scenarioId, title)

                    val contentSource = repo.context.getString(StringResources.fa_content_source_minevel)
                    val recommendationResult = repo.fetchRecommendation(recommendationRequest, viewFrom, contentSource, cacheEnabled)

                    // Each delivered result gets a fresh random UUID and this handler's
                    // contentType, which overwrite whatever the fetch set.
                    recommendationResult.trackingInfo.apply {
                        uuid = UUID.randomUUID().toString()
                        this.contentType = this@RecommendationResultHandler.contentType
                    }

                    onSuccess(recommendationResult)
                }
            } catch (e: Throwable) {
                // Failures in buildRequest, getString or fetchRecommendation still reach
                // onSuccess, as an empty wrapper.
                onSuccess(RecommendProductRepo.createEmptyWrapper())
            }
        }
    }
}
