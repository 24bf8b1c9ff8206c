/*
 * When a show animation starts, makes the panel, its background and the overlay visible. The
 * overlay's alpha is reset to 0, so it begins fully transparent whatever alpha it was last left
 * at. The other animator events are ignored.
 */
package servicedropdown

import android.animation.Animator
import android.view.View
import com.torlanix.px.service.ServiceDropDownView

internal class DropdownStartShowListener(
    private val view: ServiceDropDownView
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator?) {
        view.binding.panelBackground.visibility = View.VISIBLE
        view.binding.panel.visibility = View.VISIBLE
        view.binding.overlay.visibility = View.VISIBLE
        view.binding.overlay.alpha = 0f
    }

    override fun onAnimationEnd(animation: Animator?) {}

    override fun onAnimationCancel(animation: Animator?) {}

    override fun onAnimationRepeat(animation: Animator?) {}
}
