package app.cms

import cms.views.CmsRecyclerAdapter

/**
 * Asks the page behind [adapter] for its next modules (the adapter's loadMoreListener); does
 * nothing when no page listens.
 */
class CategoryTreeScreenKt(private val adapter: CmsRecyclerAdapter) : () -> Unit {
    override fun invoke() {
        adapter.loadMoreListener?.invoke()
    }
}
