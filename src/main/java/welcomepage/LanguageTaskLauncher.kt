/*
 * When invoked with an AsyncTaskScope, it runs LanguageSelectTask as an async task tied to the
 * view model's loading state.
 */
package welcomepage

import app.util.AsyncTaskScope
import asynctask.runAsyncTask

class LanguageTaskLauncher(private val viewModel: WelcomePageViewModel) :
    (AsyncTaskScope) -> Unit {

    override fun invoke(scope: AsyncTaskScope) {
        scope.runAsyncTask(
            viewModel.loadingState.loading
        ) {
            val languageSelectTask = LanguageSelectTask(viewModel)
            languageSelectTask.run()
        }
    }

}
