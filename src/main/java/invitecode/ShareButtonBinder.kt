/*
 * Sets a share listener on the button for each delivered info, replacing the previous one;
 * rootView supplies the context.
 */
package invitecode

import android.view.View
import android.widget.TextView

class ShareButtonBinder(
    private val shareButton: TextView,
    private val rootView: View
) : (InviteInfoDataWrapper) -> Unit {
  override fun invoke(info: InviteInfoDataWrapper) {
    shareButton.setOnClickListener(
        ActionClickListener(0, info, rootView)
    )
  }
}
