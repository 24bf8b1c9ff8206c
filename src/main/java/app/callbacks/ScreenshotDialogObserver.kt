/*
 * Shows the screenshot request dialog once for each activity instance, after prepareScreenshot has
 * run. MainActivityHolder is its holder and MaskedCardFormatter its click listener.
 */
package app.callbacks

import androidx.lifecycle.Observer
import com.torlanix.MainActivity
import com.torlanix.base.melrabex.ScreenshotRequestDialog

class ScreenshotDialogObserver(private val activity: MainActivity)
    : Observer<ScreenshotEvent> {
    override fun onChanged(event: ScreenshotEvent) {
        if (!activity.screenshotPrompted) {
            // The flag is set before any other work, so later events are ignored even if preparing
            // or showing the dialog fails.
            activity.screenshotPrompted = true
            activity.prepareScreenshot()
            ScreenshotRequestDialog().apply {
                isCancelable = false
                holder = MainActivityHolder(this@ScreenshotDialogObserver.activity)
                onBtnClickListener = MaskedCardFormatter(this@ScreenshotDialogObserver.activity)
                show(this@ScreenshotDialogObserver.activity.supportFragmentManager, "screenshotRequestDialog")
            }
        }
    }
}
