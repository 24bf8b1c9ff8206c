/*
 * Builds a short link for a coupon URL with UTM parameters taken from string resources, then
 * shares it through a share intent on the main thread.
 */
package app.coupon.detail

import android.content.Context
import app.resources.StringResources
import share.ShareIntent
import app.shortlink.ShortLinkGenerator
import app.shortlink.ShortLinkRequest
import app.shortlink.UtmParams
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TriggerShareCoroutine(
        private val url: String,
        private val context: Context,
        private val couponId: Int,
        private val presenter: CouponDetailPresenter,
        private val title: String
) {

    /**
     * Must be called from a coroutine. Link generation runs in the caller's context, and view and
     * share work switch to Main. Any failure other than cancellation only dismisses the share
     * progress. Cancellation is rethrown so the parent scope sees it.
     */
    suspend fun trigger() {
        try {
            val paramsBuilder = UtmParams(

                    context.getString(StringResources.fa_utm_app_sharing),

                    context.getString(StringResources.fa_utm_cpc),

                    context.getString(StringResources.fa_coupon_detail) + "[-" + couponId + "]",

                    24)
            val request = ShortLinkRequest(
                url,
                paramsBuilder,
                4)

            val shortUrl = ShortLinkGenerator.generate(request)

            withContext(Dispatchers.Main) {
                presenter.view.dismissShareProgress()

                ShareIntent().apply {
                    subject = title
                    text = shortUrl
                }.share(context)
            }
        }
        catch (e: Exception) {
            if (e is CancellationException) throw e
            withContext(Dispatchers.Main) {
                presenter.view.dismissShareProgress()
            }
            return
        }

    }
}
