/*
 * On a successful transfer, shows the success title string through the fragment's showMessage. The
 * StabilityMarker argument is not used.
 */
package app.brivanor.cardmanager

import app.callbacks.StringRes2
import com.torlanix.brivanor.v3.cardmanager.MemberCardManagerFragment

class TransferPointSuccessLambda(private val fragment: MemberCardManagerFragment) :
    Function1<StabilityMarker, Unit> {
    override fun invoke(marker: StabilityMarker) {
        fragment.showMessage(StringRes2.member_card_manager_transfer_point_success_title)
    }
}
