/*
 * Forwards the SDK's recommendation listener result to a three-argument completion function with
 * the payload, a status and a message.
 */
package app.recommendation

import com.useinsider.insider.RecommendationEngine
import org.json.JSONObject

internal class SmartRecommendationCallbackC(
    private val requestFinished: (recommendations: JSONObject?, responseCode: Int, message: String?) -> Unit,
) : RecommendationEngine.SmartRecommendation {
    /**
     * Status is -1 for a null payload and 200 otherwise, and the message is never set, e.g. (null,
     * -1, null).
     */
    override fun loadRecommendationData(recommendation: JSONObject?) = requestFinished(recommendation, if (recommendation == null) -1 else 200, null)
}
