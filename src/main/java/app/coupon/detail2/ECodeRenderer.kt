/*
 * Fills the detail view for a code coupon. A collected coupon whose code is visible and present
 * gets a full-width code view. The common sections follow, and the actions offer use when
 * collected and collect otherwise.
 */
package app.coupon.detail2

import android.view.View
import android.widget.LinearLayout
import couponcode.CouponCodeView

class ECodeRenderer(val detailView: CouponDetailView) : CouponDetailRenderer {
    override fun render(view: View) {
        detailView.apply {
            addTicketView(detailView.couponTicketView)
            bindCollectStatus(isCollected)

            if (isCollected) {
                // Once collected, coupon must be non-null or this throws.
                val couponData = coupon!!
                val couponCode = couponData.couponCode
                // A hidden or null code shows no code view, but the rest of the page is still
                // built.
                if (couponData.isCodeVisible() && couponCode != null) {
                    val couponCodeView = CouponCodeView(context)
                    val params = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    couponCodeView.setCode(couponCode)
                    detailContainer.addView(couponCodeView, params)
                }
            }

            // Set to false before the section binds, as in the shipping renderer.
            isDirectGift = false
            bindCouponName()
            bindDiscountInfo()
            bindValidDate()
            bindUsageInfo(isCollected)
            bindUseRange()
            bindApplicableStores()
            bindDescription()
            bindFooter()

            // Unlike the ticket renderer, the actions here are always shown.
            if (isCollected) {
                showUseActions()
            } else {
                showCollectActions()
            }

            showStateView(view)
        }
    }
}
