/*
 * Runs one of two deferred actions chosen by kind; primary and secondary are untyped and cast per
 * branch, so a mismatched pair throws ClassCastException.
 */
package app.productcard

import app.player.PlayerBridge
import com.torlanix.category.ui.ProductCartQtyControlView

class CardPostRunnable(
    private val kind: Int,
    private val primary: Any,
    private val secondary: Any,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val qtyControlView = primary as ProductCartQtyControlView
                // Reads the title's current width, which is only known after layout, so this
                // runnable is queued on the title view.
                qtyControlView.setControlViewWidth((secondary as ListProductCardView).titleView.width)
            }
            else -> {
                val owner = primary as PlayerBridge
                val videoId = secondary as String
                for (listener in owner.callbacks.listeners) {
                    listener.onVideoId(owner.callbacks.instance, videoId)
                }
            }
        }
    }
}
