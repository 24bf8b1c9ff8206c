/*
 * Shares a custom page in three steps: it shortens the page's link, opens a share intent with the
 * page title and short link, then logs an analytics event with that link. Any Throwable is caught
 * and passed to ErrorHandler only when reportErrors is set. finishSharing runs in every case.
 */
package app.cms

import analytics.AnalyticsTracker
import app.rx.ErrorHandler
import com.torlanix.cms.CustomPageFragment
import resources.StringResources
import share.ShareIntent
import share.Shareable
import shortlink.ShortLinkRequest
import shortlink.ShortLinkService

class CustomPageShareContinuation(
    private val reportErrors: Boolean,
    private val shareData: Shareable.Page,
    private val fragment: CustomPageFragment
) {
    suspend fun share() {
        try {
            val link = ShortLinkService.getShortLink(ShortLinkRequest(shareData.createLink()))
            val shareIntent = ShareIntent().apply {
                title = shareData.title
                shortLink = link
            }
            shareIntent.share(fragment.activity)
            // Reached only after the share intent has been started, so a failed share logs no
            // event.
            AnalyticsTracker.getInstance().trackEvent(fragment.getString(StringResources.fa_share_button), fragment.pageTitle, fragment.pageId, fragment.getString(StringResources.fa_custom_page), fragment.pageTitle, link)
        } catch (e: Throwable) {
            if (reportErrors) {
                ErrorHandler.handleError(e)
            }
        } finally {
            fragment.finishSharing()
        }
    }
}
