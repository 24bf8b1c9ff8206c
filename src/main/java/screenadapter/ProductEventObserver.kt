package screenadapter

import androidx.lifecycle.Observer
import com.torlanix.product.ProductViewModel
import com.torlanix.product.firstscreen.ProductFirstScreenFragment

/**
 * Redraws the first screen's rows (keeping the pager's page) on each product event; the page's
 * recommendations (which come after the page is built) build the rows again, so their row is added.
 */
class ProductEventObserver(private val fragment: ProductFirstScreenFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val adapter = fragment.adapter ?: return
        if (value is ProductViewModel.RecommendSection) {
            fragment.refreshData()
            return
        }
        adapter.notifyItemRangeChanged(0, adapter.itemSource.getItemCount(), fragment.pageIndex)
    }
}
