package screenadapter

import androidx.lifecycle.Observer
import com.torlanix.product.firstscreen.ProductFirstScreenFragment

/** Redraws the first screen's rows (keeping the pager's page) on each product event. */
class ProductEventObserver(private val fragment: ProductFirstScreenFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val adapter = fragment.adapter ?: return
        adapter.notifyItemRangeChanged(0, adapter.itemSource.getItemCount(), fragment.pageIndex)
    }
}
