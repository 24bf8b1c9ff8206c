/*
 * Launches the view model's product recommendation config sync as a task on whatever async
 * collector is passed in.
 */
package welcomepage

import app.util.ScopeCoroutineAsyncs

class ProductRecommendationCollectLambda(
    private val viewModel: WelcomePageViewModel
) : (ScopeCoroutineAsyncs) -> Unit {
    override fun invoke(collectedAsync: ScopeCoroutineAsyncs) {
        collectedAsync.launchTask {
            viewModel.productRecommendationConfigSync()
        }
    }
}
