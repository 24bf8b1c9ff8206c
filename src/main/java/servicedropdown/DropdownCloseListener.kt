/*
 * Hides the dropdown panel and its background when an animation ends, then runs the optional
 * callback, so the callback sees the panel already gone. Start, cancel and repeat events are
 * ignored.
 */
package servicedropdown

import android.animation.Animator
import android.view.View
import com.torlanix.px.service.ServiceDropDownView

internal class DropdownCloseListener(
    private val view: ServiceDropDownView,
    private val callback: (() -> Unit)?
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator?) {}

    override fun onAnimationEnd(animation: Animator?) {
        view.binding.panelBackground.visibility = View.GONE
        view.binding.panel.visibility = View.GONE
        callback?.invoke()
    }

    override fun onAnimationCancel(animation: Animator?) {}

    override fun onAnimationRepeat(animation: Animator?) {}
}
