/*
 * Wraps a SidebarListener as an Rx Action whose run calls onStarted.
 */
package app.sidebar

import io.reactivex.functions.Action

internal class ActionListenerAdapter(
    private val apisListener: SidebarRepo.SidebarListener,
) : Action {
    override fun run() {
        apisListener.onStarted()
    }
}
