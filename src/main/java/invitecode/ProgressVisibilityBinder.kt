/*
 * Shows the progress bar for true, and for false hides it so it takes no layout space.
 */
package invitecode

import android.view.View
import android.widget.ProgressBar

class ProgressVisibilityBinder(private val progressBar: ProgressBar) : (Any?) -> Unit {
  override fun invoke(visible: Any?) {
    progressBar.visibility = if (visible as Boolean)
      View.VISIBLE
    else
      View.GONE
  }
}
