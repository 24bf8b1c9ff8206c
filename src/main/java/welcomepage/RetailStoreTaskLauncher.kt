/*
 * When invoked with an AsyncTaskScope, it launches RetailStoreTask as a separate task on that
 * scope.
 */
package welcomepage

import app.util.AsyncTaskScope

class RetailStoreTaskLauncher(private val viewModel: WelcomePageViewModel) :
    (AsyncTaskScope) -> Unit {

    override fun invoke(scope: AsyncTaskScope) {
        scope.launchTask {
            val retailStoreTask = RetailStoreTask(viewModel)
            retailStoreTask.run()
        }
    }

}
