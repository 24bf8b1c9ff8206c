/*
 * A dialog that hosts QuickCheckoutWebFragment in a FrameLayout made in code. It also carries out
 * the popup's two navigation actions, and each action closes the dialog afterwards.
 */
package garvinor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import com.torlanix.module.shoppingcart.ui.quickcheckout.QuickCheckoutWebFragment

/** The quick-checkout popup: the shop's quick-checkout page. */
class QuickCheckoutOrderInfoPopup : DialogFragment() {
    /**
     * The container gets a generated id because a child fragment transaction needs a view id to
     * add into.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = View.generateViewId() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The fragment is added only on a fresh start: after recreation the child fragment manager
        // restores the web fragment itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().add(view.id, QuickCheckoutWebFragment()).commit()
        }
    }

    /** The popup's actions (app.dialog.listeners.MultiActionClickListener): GoToShoppingCart opens the cart. */
    fun handleAction(action: QuickCheckoutPopupEvents.PopupAction) {
        when (action) {
            QuickCheckoutPopupEvents.PopupAction.GoToShoppingCart -> {
                // Routing is done with a null route and a null callback, and the popup is
                // dismissed afterwards.
                navigation.ActivityFinisher(requireContext()).routeTo(null).routeWithCallback(requireContext(), null)
                dismiss()
            }
            QuickCheckoutPopupEvents.PopupAction.GoToHome -> {
                navigation.ActivityUtils.goHome(activity)
                dismiss()
            }
        }
    }

    /** A dialog button ([text]) of the popup was pressed: runs its [handler]. */
    fun onDialogButtonClick(text: String, handler: () -> Unit) {
        // The button text is not read; only the handler runs.
        handler()
    }
}
