/*
 * Sets the overlay to GONE as soon as the hide animation starts, so from then on it is not drawn
 * and receives no touches. The other animator events are ignored.
 */
package servicedropdown

import android.animation.Animator
import android.view.View
import com.torlanix.px.service.ServiceDropDownView

internal class DropdownStartHideListener(
    private val view: ServiceDropDownView
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator?) {
        view.binding.overlay.visibility = View.GONE
    }

    override fun onAnimationEnd(animation: Animator?) {}

    override fun onAnimationCancel(animation: Animator?) {}

    override fun onAnimationRepeat(animation: Animator?) {}
}
