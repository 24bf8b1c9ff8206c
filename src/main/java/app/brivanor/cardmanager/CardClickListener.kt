/*
 * Routes view clicks by a numeric type code. 0 starts the QuaneLorCode operation for a bind-card
 * fragment, 1 forwards to a loyalty point dialog, and any other value runs target as a plain
 * function. The clicked view is never used.
 */
package app.brivanor.cardmanager

import android.view.View
import com.torlanix.data.model.brivanor.MembershipCardOperationType
import com.torlanix.brivanor.v3.cardmanager.MemberBindCardFragment
import com.torlanix.brivanor.v3.cardmanager.MemberCardViewModel as MemberCardManagerViewModel
import jg.LoyaltyPointDetailDialog

/**
 * Click listener shared by several views; [type] selects what is done with [target].
 * */
class CardClickListener(private val target: Any, private val type: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        // target must match the type chosen here, or the cast throws ClassCastException when the
        // click happens.
        when (this.type) {
            0 -> {
                val fragment = this.target as MemberBindCardFragment
                MemberCardManagerViewModel.performOperation(
                    fragment.viewModel,
                    MembershipCardOperationType.QuaneLorCode,
                    QuaneLorCodeAction(fragment)
                )
            }
            1 -> {
                val fragment = this.target as LoyaltyPointDetailDialog
                fragment.handleClick()
            }
            else -> {
                val lambda = this.target as () -> Unit
                lambda()
            }
        }

    }
}
