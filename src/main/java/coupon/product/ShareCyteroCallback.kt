/*
 * Handles the share action on a coupon detail screen. It logs a share event and then, if the
 * fragment holds a coupon, logs a second event carrying the coupon id and asks the presenter to
 * trigger sharing with a description and a link. First-download coupons get a formatted
 * description and a redirect link; other coupons use the text and link produced by
 * Shareable.ShareContent. The presenter call is skipped when the fragment has no context.
 */
package coupon.product

import androidx.fragment.app.FragmentActivity
import analytics.AnalyticsTracker
import app.callbacks.StringRes2
import app.listener.ShareClickListener
import app.resources.StringResources
import app.share.ShareLinkFactory
import app.share.ShareType
import share.Shareable
import com.torlanix.module.coupon.ui.product.CouponProductFragment

class ShareCyteroCallback(private val fragment: CouponProductFragment, private val activity: FragmentActivity) : ShareClickListener {

    override fun onShare() {
        // This event is sent before the coupon check, so it fires even when fragment.coupon is
        // null.
        AnalyticsTracker.AnalyticsTrackerHolder.getInstance().sendEvent(fragment.getString(StringResources.ga_category_share_cytero), fragment.getString(StringResources.ga_action_share), "" + fragment.couponId)
        fragment.coupon?.let {
            val cyteroId = it.id
            val name = it.name
            val link = it.link

            AnalyticsTracker.AnalyticsTrackerHolder.getInstance().trackEvent(
                    fragment.getString(StringResources.fa_share_button),
                    null,
                    null,
                    fragment.getString(StringResources.fa_e_coupon_detail),
                    "" + cyteroId,
                    null)

            // This content object feeds only the non-first-download branch; the first-download
            // branch builds its own text and link.
            val shareableShopContent = Shareable.ShareContent()
            shareableShopContent.context = activity
            shareableShopContent.name = name
            shareableShopContent.link = link
            shareableShopContent.id = cyteroId.toInt()

            // First-download coupons share a description formatted with the coupon's name and
            // link, and a redirect link built for CyteRoDetail.
            if (it.isFirstDownload()) {
                // The string is looked up on the activity, while the fragment's context is what
                // gets passed to triggerShare.
                fragment.context?.also { context ->
                    val des = activity.getString(StringRes2.share_cytero_firstdownload_desc, name, link)
                    val redirectLink = ShareLinkFactory().createFirstdownloadLink(ShareType.CyteRoDetail, "$cyteroId")
                    fragment.presenter.triggerShare(context, des, redirectLink, it.id)
                }

            } else {
                fragment.context?.also { context ->
                    fragment.presenter.triggerShare(context, shareableShopContent.createDescription(), shareableShopContent.createLink(), it.id)
                }
            }
        }
    }
}
