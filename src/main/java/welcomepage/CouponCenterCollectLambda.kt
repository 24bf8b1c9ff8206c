/*
 * Launches the view model's coupon center sync as a task on whatever async collector is passed in.
 */
package welcomepage

import app.util.ScopeCoroutineAsyncs

class CouponCenterCollectLambda(
    private val viewModel: WelcomePageViewModel
) : (ScopeCoroutineAsyncs) -> Unit {
    override fun invoke(collectedAsync: ScopeCoroutineAsyncs) {
        collectedAsync.launchTask {
            viewModel.welcomeCouponCenterSync()
        }
    }
}
