/*
 * Each invoke launches the S3 fetch and S3 store coroutines as separate async tasks; nothing here
 * orders them.
 */
package welcomepage

import app.util.AsyncTaskScope

internal class ExecuteTasksCollector(private val viewModel: WelcomePageViewModel) {
    operator fun invoke(asyncScope: AsyncTaskScope) {
        asyncScope.launchAsync {
            AwsS3FetchCoroutine(viewModel).execute()
        }
        asyncScope.launchAsync {
            AwsS3StoreCoroutine(viewModel).execute()
        }
    }
}
