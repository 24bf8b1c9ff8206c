/*
 * Handles a sidebar stream error by logging it with its stack trace, reporting it to analytics,
 * and calling onLoadFailed when loadedCount is ahead of reportedCount.
 */
package app.sidebar

import android.util.Log
import app.util.AppLogger

internal class SidebarLoadErrorHandler(
    private val repo: SidebarRepo,
    private val listener: SidebarRepo.SidebarListener,
) : (Throwable) -> Unit {

    override fun invoke(err: Throwable) {
        Log.e("bff/loadSidebar", "getSidebarData error:  ${err.message}", err)
        AppLogger.getAnalyticsLogger().reportError(err)
        if (repo.reportedCount < repo.loadedCount) {
            // The counts are synced before the callback, so this handler and
            // SidebarLoadCompleteHandler together report each batch of loaded sections at most
            // once.
            repo.reportedCount = repo.loadedCount
            listener.onLoadFailed()
        }
    }
}
