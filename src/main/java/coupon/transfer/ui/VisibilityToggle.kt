package coupon.transfer.ui

import android.view.View

/**
 * Shows [view] when the observed value is true and hides it otherwise.
 */
class VisibilityToggle(private val view: View) : (Any?) -> Unit {
    override fun invoke(visible: Any?) {
        // A null or non-Boolean value throws here instead of hiding the view.
        view.visibility = if (visible as Boolean) View.VISIBLE else View.GONE
    }
}
