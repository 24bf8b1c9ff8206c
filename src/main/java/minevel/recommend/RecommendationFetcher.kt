package minevel.recommend

import com.quantumgraph.sdk.CompletionHandler
import org.json.JSONObject

/**
 * Requests a recommendation for a scenario from the SDK.
 *
 * This class implements the function type ((JSONObject?, String, String, String) -> Unit) -> Unit,
 * which means it can be called as if it were a function. The given requestFinished callback
 * is handed to the SDK's completion handler for the request.
 */
class RecommendationFetcher(
    private val repo: MinevelRepo,
    private val scenarioId: String,
    private val index: Int,
) : ((JSONObject?, String, String, String) -> Unit) -> Unit {

    override fun invoke(requestFinished: (JSONObject?, String, String, String) -> Unit) {
        // Builds parameters for this index and passes requestFinished to the SDK inside
        // CompletionCallback. The result comes back only through that handler, never as a return
        // value.
        repo.sdk.getRecommendationWithScenarioId(scenarioId, repo.buildParams(index), CompletionCallback(requestFinished))
    }

    /** SDK completion handler that carries [requestFinished]. */
    class CompletionCallback(
        val requestFinished: (JSONObject?, String, String, String) -> Unit,
    ) : CompletionHandler {
        override fun onComplete(response: JSONObject?, scenarioId: String, title: String, viewFrom: String) = requestFinished(response, scenarioId, title, viewFrom)
    }
}
