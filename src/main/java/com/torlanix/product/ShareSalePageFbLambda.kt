/*
 * Builds a short Facebook-share dynamic link for the current sale page and hands it to the
 * app-link manager to share. The link combines a share URL for the page id, analytics tags read
 * from string resources, and the share image and title. The loading dialog is dismissed whether
 * sharing succeeds or fails.
 */
package com.torlanix.product

import applink.AppLinkManager
import dynamiclink.DynamicLinkHelper
import dynamiclink.DynamicLinkRequest
import dynamiclink.LinkAnalyticsInfo
import dynamiclink.LinkSocialMetaInfo
import app.rx.ErrorHandler
import kotlinx.coroutines.CoroutineScope
import link.LinkType
import link.LinkUrlBuilder
import res.StringResources

class ShareSalePageFbLambda(
    private val logErrors: Boolean,
    private val activity: ProductPageActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val fbAppLinkUrl: String =
                LinkUrlBuilder().getUrl(LinkType.SalePageShareFb, activity.salePageId.toString(), "", 0)

            // The campaign value is the sale-page label followed by "[-", the id and "]". For
            // example, id 42 gives the label plus "[-42]".
            val fbAdLinkUrl = LinkAnalyticsInfo(
                activity.getString(StringResources.fa_utm_app_sharing),
                activity.getString(StringResources.fa_utm_fb_sharing),
                activity.getString(StringResources.fa_sale_page) + "[-" + activity.salePageId + "]",
                null,
                null
            )

            val fbLinkUrl = LinkSocialMetaInfo(
                null,
                activity.shareImageUrl,
                activity.salePageWrapper?.title
            )

            val fbAppLinks: DynamicLinkRequest = DynamicLinkRequest(
                fbAppLinkUrl,
                fbAdLinkUrl,
                fbLinkUrl
            )

            val fbDeepLink: String = DynamicLinkHelper.createShortLink(fbAppLinks)

            AppLinkManager.getInstance().shareLink(activity, fbDeepLink)
        } catch (e: Throwable) {
            // Failures in building or sharing are swallowed here and reported only if logErrors is
            // set.
            if (logErrors) {
                ErrorHandler.handleError(e)
            }
        } finally {
            activity.loadingDialog.dismiss()
        }
    }
}
