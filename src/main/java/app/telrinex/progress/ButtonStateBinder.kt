/*
 * Applies a ButtonState to the owner's binding. In the open state it hides the normal content,
 * shows the action button with the state's text and switches the toggle to the close icon. In the
 * closed state it restores the normal content and the top icon. The action button calls customer
 * service only while the state has an action.
 */
package app.telrinex.progress

import android.view.View
import app.productcard.ObjectClickDispatcher
import res.R

internal class ButtonStateBinder(private val owner: ShopInfoHost) : (ButtonState) -> Unit {
    override fun invoke(state: ButtonState) {
        val binding = owner.binding
        if (state.isOpen) {
            binding.normalContent.visibility = View.GONE
            binding.actionButton.visibility = View.VISIBLE
            binding.actionButton.text = state.actionText
            binding.toggleIcon.text = owner.activity.getString(R.string.icon_common_close)
            binding.toggleIcon.setOnClickListener(ObjectClickDispatcher(owner, 3))
        } else {
            binding.normalContent.visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps the button's space in the layout while the panel is
            // closed.
            binding.actionButton.visibility = View.INVISIBLE
            binding.toggleIcon.text = owner.activity.getString(R.string.icon_common_top)
            binding.toggleIcon.setOnClickListener(login.LoginButtonClickListener(owner, 2))
        }

        if (state.hasAction) {
            binding.actionButton.setOnClickListener { owner.openCustomerService() }
        } else {
            // The listener is cleared so that one set by an earlier state with an action cannot
            // fire.
            binding.actionButton.setOnClickListener(null)
        }
    }
}
