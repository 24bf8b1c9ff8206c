/*
 * Handles a dialog button click by branching on kind. For the coupon list kind, it logs a click
 * event and then asks the presenter to claim all coupons. Any other kind treats target as a
 * promotion detail fragment and finishes its activity.
 */
package app.dialog.listeners

import android.content.DialogInterface
import com.torlanix.module.coupon.ui.list.CouponListFragment
import com.torlanix.module.promotion.ui.v3.PromoteDetailFragment
import resources.StringResources
import tracking.AnalyticsTracker

// One listener class shared by several dialogs; kind picks the action to run on target.
class ClaimCouponClickListener(val target: Any, val kind: Int) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            KIND_COUPON_LIST -> {
                // The cast throws if target is not a CouponListFragment, so the caller must pair
                // each kind with the matching target.
                val f = target as CouponListFragment
                // Each context!! throws when the fragment is detached, so this branch needs an
                // attached fragment.
                AnalyticsTracker.getInstance().trackClickEvent(
                    f.context!!.getString(StringResources.fa_claim_all_coupon_popup),
                    null,
                    f.context!!.getString(StringResources.fa_claim_all_coupon_item),
                    f.context!!.getString(StringResources.fa_e_coupon_list),
                    null, null
                )
                // The claim runs only after the click event has been tracked.
                f.presenter.claimAllCoupons()
            }

            else -> {
                val f = target as PromoteDetailFragment
                // Does nothing when the fragment has no activity.
                f.activity?.finish()
            }
        }
    }

    companion object {
        /**
         * Any kind other than 0 takes the else branch.
         */
        const val KIND_COUPON_LIST = 0
    }
}
