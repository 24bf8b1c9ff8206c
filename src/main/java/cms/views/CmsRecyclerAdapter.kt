package cms.views

import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter base for CMS pages with paged loading: hasMore tells whether the server has more
 * modules, isLoading whether a load is in flight.
 */
abstract class CmsRecyclerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var hasMore: Boolean = false
    var isLoading: Boolean = false

    /** Loads the page's next modules; the page sets it and clears isLoading when they are in. */
    var loadMoreListener: (() -> Unit)? = null
}
