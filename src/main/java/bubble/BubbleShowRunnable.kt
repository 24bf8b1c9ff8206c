package bubble

import android.view.View

/** Shows the bubble below [anchor] at the given offsets, once the anchor is laid out. */
class BubbleShowRunnable(
    private val popup: BubblePopup,
    private val anchor: View,
    private val xOffset: Int,
    private val yOffset: Int,
) : Runnable {
    override fun run() {
        if (anchor.windowToken != null) popup.popupWindow.showAsDropDown(anchor, xOffset, yOffset)
    }
}
