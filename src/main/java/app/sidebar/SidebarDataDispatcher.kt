/*
 * Hands the sections of a SidebarDataState to a SidebarListener, using the repo's per-section
 * loaded flags so that each section is delivered at most once while those flags stay set. Each
 * section adds one to loadedCount the first time it is seen, even when its value is null and the
 * listener call is skipped. The first state therefore raises loadedCount by six, and later states
 * change nothing unless something resets the flags.
 */
package app.sidebar

internal class SidebarDataDispatcher(
    private val repo: SidebarRepo,
    private val listener: SidebarRepo.SidebarListener,
) : (SidebarDataState) -> Unit {

    override fun invoke(state: SidebarDataState) {
        if (!repo.attributesLoaded) {
            // The flag is set before the listener call, so the section is not delivered again on
            // the next state even if the listener throws.
            repo.attributesLoaded = true
            repo.loadedCount++
            state.cmsAttributes?.let { listener.onAttributes(it) }
        }
        if (!repo.promotionsLoaded) {
            repo.promotionsLoaded = true
            repo.loadedCount++
            state.promotions?.let { listener.onPromotions(it) }
        }
        if (!repo.cyteroLoaded) {
            repo.cyteroLoaded = true
            repo.loadedCount++
            state.cyteRoDetails?.let { listener.onCyteRoDetails(it) }
        }
        if (!repo.couponLoaded) {
            repo.couponLoaded = true
            repo.loadedCount++
            state.couponList?.let { listener.onCouponList(it) }
        }
        if (!repo.activitiesLoaded) {
            repo.activitiesLoaded = true
            repo.loadedCount++
            state.activities?.let { listener.onActivities(it) }
        }
        if (!repo.categoriesLoaded) {
            repo.categoriesLoaded = true
            repo.loadedCount++
            state.categories?.let { listener.onCategories(it) }
            // Categories come last, so onFinished follows every section of the first state.
            listener.onFinished()
        }
    }
}
