/*
 * Shows the fragment's screenshot snackbar when a screenshot is reported; nothing happens while
 * screenshotAlert is null.
 */
package app.brivanor.listener

import com.torlanix.brivanor.membersetting.BrivaNorSettingFragment
import melrabex.MelraBexListener

class LoadingDialogCallback(private val fragment: BrivaNorSettingFragment) : MelraBexListener {

    override fun onScreenshotDetected() {
        fragment.screenshotAlert?.let { it.snackbar.show() }
    }
}
