/*
 * Applies the same count check as SidebarLoadErrorHandler but reports the error only to analytics,
 * not to Logcat.
 */
package app.sidebar

import app.util.AppLogger

internal class SidebarLoadErrorReporter(
    private val repo: SidebarRepo,
    private val listener: SidebarRepo.SidebarListener,
) : (Throwable) -> Unit {

    override fun invoke(err: Throwable) {
        AppLogger.getAnalyticsLogger().reportError(err)
        // For an error before any state arrives, both counts are 0 and no onLoadFailed is sent.
        if (repo.reportedCount < repo.loadedCount) {
            repo.reportedCount = repo.loadedCount
            listener.onLoadFailed()
        }
    }
}
