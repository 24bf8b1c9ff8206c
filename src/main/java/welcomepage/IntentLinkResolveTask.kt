/*
 * Asks the DeepLinkResolver to resolve the launch intent and stores the result as the view model's
 * pageTitle.
 */
package welcomepage

import android.content.Intent
import deeplink.DeepLinkResolver

/**
 * 使用 DeepLinkResolver 解析連結
 */
class IntentLinkResolveTask(
    private val viewModel: WelcomePageViewModel,
    private val resolver: DeepLinkResolver,
    private val intent: Intent
) {

    suspend fun run() {
        viewModel.pageTitle = resolver.resolve(intent)
    }

}
