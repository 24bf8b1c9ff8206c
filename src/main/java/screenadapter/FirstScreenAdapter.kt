package screenadapter

import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.torlanix.product.ProductMultiTypeAdapter
import itemviewholder.ProductPagerViewHolder
import itemviewholder.RecommendProductViewHolder

/**
 * The first screen's adapter: the rows of [ProductMultiTypeAdapter], with the pager row's tap,
 * price, video and share listeners and the view-model owner of the recommendation row. A rebind
 * whose payload is an Int moves the pager to that page.
 */
class FirstScreenAdapter : ProductMultiTypeAdapter() {
    var pagerClickListener: ((Int) -> Unit)? = null
    var priceClickListener: android.view.View.OnClickListener? = null
    var videoClickListener: ((String) -> Unit)? = null
    var shareClickListener: app.product.viewholder.ShareController.ShareState? = null
    private var storeOwner: ViewModelStoreOwner? = null

    fun setViewModelStoreOwner(owner: ViewModelStoreOwner) {
        storeOwner = owner
    }

    override fun onHolderCreated(holder: RecyclerView.ViewHolder) {
        when (holder) {
            is ProductPagerViewHolder -> {
                holder.selectionListener = pagerClickListener
                holder.priceClickListener = priceClickListener
                holder.listener = shareClickListener
            }
            is RecommendProductViewHolder -> holder.storeOwner = storeOwner
        }
    }

    override fun onPayload(holder: RecyclerView.ViewHolder, payload: Any) {
        if (holder is ProductPagerViewHolder && payload is Int) {
            holder.showPage(payload)
        }
    }
}
