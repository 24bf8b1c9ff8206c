/*
 * Runs when the sidebar stream completes: if loadedCount is ahead of reportedCount, it brings
 * reportedCount up to loadedCount and calls onLoadFailed once.
 */
package app.sidebar

internal class SidebarLoadCompleteHandler(
    private val repo: SidebarRepo,
    private val listener: SidebarRepo.SidebarListener,
) : (Unit) -> Unit {

    override fun invoke(ignored: Unit) {
        if (repo.reportedCount < repo.loadedCount) {
            repo.reportedCount = repo.loadedCount
            listener.onLoadFailed()
        }
    }
}
