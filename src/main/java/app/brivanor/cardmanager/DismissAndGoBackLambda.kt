/*
 * Dismiss action for an error popup built from a ShowErrorMessageEvent. The popup is always
 * dismissed. When shouldGoBack is true, the fragment's activity also performs a back navigation
 * afterwards.
 */
package app.brivanor.cardmanager

import com.torlanix.brivanor.v3.cardmanager.MemberCardManagerFragment
import com.torlanix.brivanor.v3.dialog.NormalCustomPopup

class DismissAndGoBackLambda(
    private val state: ShowErrorMessageEvent,
    private val popup: NormalCustomPopup,
    private val fragment: MemberCardManagerFragment
) : Function0<Unit> {
    override fun invoke() {
        if (state.shouldGoBack) {
            popup.dismiss()
            // requireActivity throws if the fragment is no longer attached when the popup action
            // runs.
            fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
        } else {
            popup.dismiss()
        }
    }
}
