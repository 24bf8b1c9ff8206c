package scroll

import androidx.recyclerview.widget.RecyclerView
import app.cms.CmsScrollHandler

/**
 * Hands the CMS list's scrolls to its [handler].
 */
class CmsScrollListener(private val handler: CmsScrollHandler) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        handler.onScrolled(dy)
    }
}
