package app.cms

import java.util.TimerTask

/**
 * The page's countdown tick: runs on the timer's thread and hands the redraw of the visible
 * countdowns to the page's main-thread handler.
 */
class ScrollTimerTask(private val view: CmsView) : TimerTask() {
    override fun run() {
        view.postCountdownUpdate()
    }
}
