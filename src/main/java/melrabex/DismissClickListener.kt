/*
 * When the alert is clicked, hides the alert's snackbar view at once and then dismisses the
 * snackbar.
 */
package melrabex

import android.view.View

class DismissClickListener(
    private val alert: ScreenshotAlert
) : View.OnClickListener {

    override fun onClick(view: View) {
        val snackbar = alert.snackbar
        snackbar.view.apply {
            visibility = View.GONE
        }
        snackbar.dismiss()
    }
}
