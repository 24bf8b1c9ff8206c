/*
 * Shows the view when true, and sets it to GONE when false so that it takes no layout space.
 */
package listeners

import android.view.View

/**
 * 處理事件可見Lambda
 *
 * @property view View?
 */
class VisibilityLambda(
    private val view: View?,
) : (Boolean) -> Unit {
    override fun invoke(isVisible: Boolean) {
        view!!.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
