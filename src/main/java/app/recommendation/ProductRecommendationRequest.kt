/*
 * Starts a product-based recommendation fetch and routes its answer through
 * ProductRecommendationCallback to a completion function supplied by the caller. The object is
 * itself a function that starts the request.
 */
package app.recommendation

import com.useinsider.insider.Insider
import com.useinsider.insider.InsiderProduct
import org.json.JSONObject

internal class ProductRecommendationRequest(
    private val insider: Insider,
    private val product: InsiderProduct,
    private val productId: Int,
    private val api: CartViewModel,
) : ((JSONObject?, Int, String?) -> Unit) -> Unit {
    /**
     * The locale is read from api on every call, so a change made between calls applies to the
     * next request.
     */
    fun requestSmartRecommendation(requestFinished: (recommendations: JSONObject?, responseCode: Int, message: String?) -> Unit) {
        insider.getSmartRecommendationWithProduct(
            product,
            productId,
            api.locale(),
            ProductRecommendationCallback(requestFinished),
        )
    }

    /**
     * Calling the instance only delegates to requestSmartRecommendation.
     */
    override fun invoke(requestFinished: (JSONObject?, Int, String?) -> Unit) = requestSmartRecommendation(requestFinished)
}
