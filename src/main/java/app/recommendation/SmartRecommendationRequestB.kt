/*
 * Starts a smart-recommendation fetch for recommendationType, and SmartRecommendationCallbackB
 * delivers the outcome to a completion function supplied by the caller. The object doubles as that
 * start function.
 */
package app.recommendation

import com.useinsider.insider.Insider
import org.json.JSONObject

internal class SmartRecommendationRequestB(
    private val insider: Insider,
    private val recommendationType: Int,
    private val api: CartViewModel,
) : ((JSONObject?, Int, String?) -> Unit) -> Unit {
    /**
     * Locale and currency come from api on each call, so changes between calls take effect.
     */
    fun requestSmartRecommendation(requestFinished: (recommendations: JSONObject?, responseCode: Int, message: String?) -> Unit) {
        insider.getSmartRecommendation(
            recommendationType,
            api.locale(),
            api.currency(),
            SmartRecommendationCallbackB(requestFinished),
        )
    }

    /**
     * The function form delegates straight to requestSmartRecommendation.
     */
    override fun invoke(requestFinished: (JSONObject?, Int, String?) -> Unit) = requestSmartRecommendation(requestFinished)
}
