/*
 * Builds a short dynamic link to the current sale page and opens a calendar-event editor that
 * carries it, as a suspending one-shot action. The page key is read from the activity and turned
 * into a web URL. That URL is wrapped with the share image and title, shortened, and then passed
 * with the wrapper and extra text to openCalendarEvent. The loading dialog is dismissed in every
 * outcome.
 */
package com.torlanix.product

import android.content.Intent
import com.torlanix.data.model.salepagev2info.SalePageKindDef
import com.torlanix.data.model.salepagev2info.SalePageWrapper
import dynamiclink.DynamicLinkHelper
import dynamiclink.DynamicLinkRequest
import dynamiclink.LinkSocialMetaInfo
import app.rx.ErrorHandler
import link.LinkType
import link.LinkUrlBuilder

class CreateSaleCalendarEventLambda(
    private val logErrors: Boolean,
    private val activity: ProductPageActivity,
    private val salePageWrapper: SalePageWrapper,
    private val extraText: String,
) {

    suspend operator fun invoke() {
        try {
            // Hidden pages are keyed by salePageKey (their code), Normal pages by the numeric id.
            val salePageId: String? = when (activity.salePageKind) {
                SalePageKindDef.Hidden -> activity.salePageKey
                SalePageKindDef.Normal -> activity.salePageId.toString()
            }

            // A Hidden page without a key ends here, and the finally block still dismisses the
            // loading dialog.
            if (salePageId == null) {
                return
            }

            val salePageWebUrl: String =
                LinkUrlBuilder().getUrl(LinkType.SalePage, salePageId, "", 0)

            val fbLink = LinkSocialMetaInfo(
                null, activity.shareImageUrl,
                activity.salePageWrapper?.title
            )
            val fbLinks = DynamicLinkRequest(salePageWebUrl, null, fbLink)
            // Any failure here or in the calendar call is caught below and is reported only when
            // logErrors is true.
            val eventLink: String = DynamicLinkHelper.createShortLink(fbLinks)
            activity.openCalendarEvent(
                Intent.ACTION_EDIT,
                salePageWrapper,
                extraText,
                eventLink
            )
        } catch (e: Throwable) {
            if (logErrors) {
                ErrorHandler.handleError(e)
            }
        } finally {
            activity.loadingDialog.dismiss()
        }
    }
}
