/*
 * Suspends until the deferred app link fetch reports back through FetchLinkCallback, then stores
 * the resulting Uri, which may be null, as the view model's imageUri.
 */
package welcomepage

import android.net.Uri
import applink.AppLinkCallback
import applink.AppLinkManager
import com.facebook.applinks.AppLinkData
import kotlin.coroutines.suspendCoroutine

/**
 * 從 AppLinkData 取得連結
 */
class FetchDeferredLinkTask(private val viewModel: WelcomePageViewModel) {

    suspend fun run() {
        val context = viewModel.repo.context

        // Called only for its side effect; the returned instance is discarded.
        AppLinkManager.getInstance()
        val uri = suspendCoroutine<Uri?> {
            AppLinkData.fetchDeferredAppLinkData(
                context,
                AppLinkCallback(FetchLinkCallback(it))
            )
        }
        viewModel.imageUri = uri
    }

}
