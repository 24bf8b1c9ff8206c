/*
 * Reports a successful unbind by having the card manager fragment's static helper show a popup
 * with the success title.
 */
package app.brivanor.cardmanager

import app.callbacks.StringRes2
import com.torlanix.brivanor.v3.cardmanager.MemberCardManagerFragment

internal class UnbindSuccessPopupAction(
    private val fragment: MemberCardManagerFragment
) : Function1<Any?, Unit> {
    override fun invoke(ignored: Any?) {
        MemberCardManagerFragment.showPopupTitle(
            fragment,
            StringRes2.member_card_manager_unbind_success_popup_title
        )
    }
}
