/*
 * Copies the launch intent's data URI string into pageUrl only when isOrderUrl accepts it;
 * otherwise pageUrl is left unchanged.
 */
package welcomepage

import android.content.Intent
import app.util.isOrderUrl

/**
 * 從啟動沒有開啟 App 的 Intent 取得連結
 */
class IntentLinkTask(
    private val intent: Intent?,
    private val viewModel: WelcomePageViewModel
) {

    fun run() {
        val isOrderUrl: Boolean = intent?.data?.toString().isOrderUrl()
        if (isOrderUrl) {
            viewModel.pageUrl = intent?.data?.toString()
        }
    }


}
