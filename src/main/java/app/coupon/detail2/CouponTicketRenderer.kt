/*
 * Fills the detail view for a direct-gift ticket coupon. It adds the ticket view, binds the
 * sections in a fixed order, adds a fixed gift notice, and optionally shows action buttons before
 * switching to the given state view.
 */
package app.coupon.detail2

import android.text.Html
import android.view.View
import com.torlanix.R

class CouponTicketRenderer(
    val detailView: CouponDetailView,
    val showActions: Boolean
) : CouponDetailRenderer {
    override fun render(view: View) {
        detailView.apply {
            addTicketView(detailView.couponTicketView)
            bindCollectStatus(isCollected)
            bindGiftStatus(isCollected)

            // Set to true ahead of the section binds, whereas the code and shipping renderers set
            // it to false.
            isDirectGift = true
            bindCouponName()
            bindDiscountInfo()
            bindValidDate()
            bindGiftInfo()
            bindUsageInfo(isCollected)
            bindUseRange()
            bindApplicableStores()
            bindDescription()

            addDetailItem(
                Html.fromHtml(context.getString(R.string.detail_notice_direct_gift_coupon)),
                context.getString(R.string.detail_item_title_notice)
            )

            bindFooter()

            // With showActions false, no action buttons appear. Otherwise a collected coupon gets
            // gift actions and an uncollected one gets collect actions.
            if (showActions) {
                if (isCollected) {
                    showGiftActions()
                } else {
                    showCollectActions()
                }
            }

            showStateView(view)
        }
    }
}
