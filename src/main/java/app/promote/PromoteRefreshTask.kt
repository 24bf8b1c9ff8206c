/*
 * Timer task that posts the fragment's refresh runnable to its handler, so the refresh runs on the
 * handler's thread and not on the timer thread.
 */
package app.promote

import com.torlanix.module.promotion.ui.v3.PromoteDetailFragment
import java.util.TimerTask

class PromoteRefreshTask(private val fragment: PromoteDetailFragment) : TimerTask() {

    override fun run() {
        fragment.apply {
            handler.post(refreshRunnable)
        }
    }
}
