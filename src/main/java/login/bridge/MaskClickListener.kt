package login.bridge

import android.view.View

/**
 * Set on the progress mask so that taps on it are taken and do not reach the screen below.
 */
internal class MaskClickListener : View.OnClickListener {
    override fun onClick(v: View?) = Unit
}
