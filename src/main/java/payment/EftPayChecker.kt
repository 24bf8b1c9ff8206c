package payment

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

/**
 * The AlipayHK EFT Pay hand-over of the pay-ready page: a link of AlipayHK's app (scheme
 * `alipayhk`) on a page that got AlipayHK pay data goes to the AlipayHK app.
 */
class EftPayChecker(private val activity: Activity?) {
    /** True when [url] is AlipayHK's app link and [payData] is set; the app is then started with it. */
    fun matches(url: String, payData: String): Boolean {
        if (payData.isEmpty() || !url.startsWith("alipayhk://", ignoreCase = true)) return false
        try {
            activity?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            // no AlipayHK app: the page stays
        }
        return true
    }
}
