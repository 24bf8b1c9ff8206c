/*
 * Handles clicks for two kinds of target, chosen by type. Type 0 treats the target as the coupon
 * detail activity and runs back navigation. Any other value treats it as the staff board list
 * fragment and closes a dropdown or toggles its filter panel.
 */
package app.coupon.detail2

import android.view.View
import com.torlanix.module.coupon.ui.detail.CouponDetailActivity
import com.torlanix.staffboard.StaffBoardListFragment
import listeners.OrderDropdownListener
import ui.common.TabAndDropdownListener

class ViewClickHandler(
    val target: Any,
    val type: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                // The target must match the type, or the cast throws a ClassCastException.
                val activity = target as CouponDetailActivity
                activity.onBackPressed()
            }
            else -> {
                // Every type other than 0 lands here, so a wrong type with an activity target
                // fails on this cast.
                val fragment = target as StaffBoardListFragment
                // An open dropdown is closed first; only without one does the panel react
                if (fragment.getTabDropdown().isShowing) {
                    fragment.getTabDropdown().dismiss(TabAndDropdownListener(fragment, 2))
                } else if (fragment.getOrderDropdown().isShowing) {
                    fragment.getOrderDropdown().dismiss(OrderDropdownListener(fragment))
                } else {
                    fragment.getFilterPanel().toggle(null)
                }
            }
        }
    }

}
