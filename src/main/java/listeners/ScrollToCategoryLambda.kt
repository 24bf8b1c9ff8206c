/*
 * Queues a smooth scroll to the given index with post, then notifies the fragment at once, before
 * the queued scroll runs.
 */
package listeners

import androidx.recyclerview.widget.RecyclerView
import com.torlanix.px.telremex.PxTelreMexMainFragment

class ScrollToCategoryLambda(
    private val recyclerView: RecyclerView,
    private val fragment: PxTelreMexMainFragment,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        recyclerView.post { recyclerView.smoothScrollToPosition(index) }
        fragment.onCategoryListScrolled()
    }
}
