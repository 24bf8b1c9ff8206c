package welcomepage

import android.content.Intent
import app.util.AsyncTaskScope
import deeplink.DeepLinkResolver

/**
 * Link tasks:
 *
 * 1. Fetch deferred link from AppLinkData
 *
 * 2. Fetch link from intent (are we launched from a link outside our app?)
 *
 * 3. Try finding a DeepLink with DeepLinkResolver.
 *
 */
class LinkTaskLauncher(
    private val viewModel: WelcomePageViewModel,
    private val intent: Intent,
    private val resolver: DeepLinkResolver
) : (AsyncTaskScope) -> Unit {

    /**
     * The three link tasks are launched separately and write different view model fields, so no
     * ordering between them is assumed. The intent link and the resolver both read the same launch
     * intent.
     */
    override fun invoke(scope: AsyncTaskScope) {
        scope.launchTask {
            val fetchDeferredLinkTask = FetchDeferredLinkTask(viewModel)
            fetchDeferredLinkTask.run()
        }

        scope.launchTask {
            val intentLinkTask = IntentLinkTask(intent, viewModel)
            intentLinkTask.run()
        }

        scope.launchTask {
            val intentLinkResolveTask = IntentLinkResolveTask(viewModel, resolver, intent)
            intentLinkResolveTask.run()
        }
    }

}
