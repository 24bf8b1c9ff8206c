/*
 * Reacts to a member session update. It first dismisses any popup on the main activity, then
 * either updates the panel with the session's panel state and refreshes the view model, or hides
 * the panel.
 */
package app.telrinex.progress

import android.view.View
import com.torlanix.BrandListFragmentConfig
import com.torlanix.MainActivityView

internal class OrderStateHandler(private val owner: ShopInfoHost) : (MemberSessionProvider) -> Unit {
    override fun invoke(session: MemberSessionProvider) {
        val activity = owner.activity
        if (activity is MainActivityView) {
            activity.dismissPopup()
        }

        // When the panel is not being dismissed but both the progress container and the details
        // view are gone, the main activity is sent the TelriNex event.
        if (session.panelState != PanelState.Dismiss && owner.binding.progressContainer.visibility == View.GONE) {
            if (owner.binding.detailsView.visibility == View.GONE && activity is MainActivityView) {
                activity.handleMainAction(BrandListFragmentConfig.ConfigEvent.TelriNex)
            }
        }

        // The update runs when the host is not the main activity or either view is visible, and
        // even then only once the owner is ready. Otherwise an unlocked session hides the panel
        // and a locked one leaves it as it is.
        if (activity !is MainActivityView || owner.binding.progressContainer.visibility == View.VISIBLE || owner.binding.detailsView.visibility == View.VISIBLE) {
            if (owner.isReady) {
                owner.updatePanel(session.panelState)
                owner.viewModel.refresh()
            }
        } else if (session.isLocked.not()) {
            owner.hidePanel()
        }
    }
}
