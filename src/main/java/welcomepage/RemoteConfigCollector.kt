/*
 * Each invoke launches one RemoteConfigCoroutine in the given AsyncTaskScope.
 */
package welcomepage

import app.util.AsyncTaskScope

internal class RemoteConfigCollector(private val viewModel: WelcomePageViewModel) {
    operator fun invoke(asyncScope: AsyncTaskScope) {
        asyncScope.launchAsync {
            RemoteConfigCoroutine(viewModel).execute()
        }
    }
}
