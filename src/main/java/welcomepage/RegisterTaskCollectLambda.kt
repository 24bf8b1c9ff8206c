/*
 * Runs the view model's welcome registration on the async collector, under the async context of
 * the view model's loading state.
 */
package welcomepage

import app.async.runAsyncTask
import app.util.ScopeCoroutineAsyncs

class RegisterTaskCollectLambda(private val viewModel: WelcomePageViewModel) : (ScopeCoroutineAsyncs) -> Unit {
    override fun invoke(collectedAsync: ScopeCoroutineAsyncs) {
        collectedAsync.runAsyncTask(viewModel.loadingState.asyncContext) {
            viewModel.welcomeRegisterTask()
        }
    }
}
