/*
 * Holds the views of one ranked product row, each looked up through bindView only when first read.
 * It also holds the click callback and owners from the adapter, plus the salePageId set during
 * bind and read on attach. Without owners the adapter never binds the card.
 */
package app.hotsale

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.torlanix.module.hotsale.R
import com.torlanix.productcard.view.ProductCardListView
import util.bindView

class RankingViewHolder constructor(
    itemView: View,
    val onItemClick: ((itemId: Int) -> Unit)? = null,
    val viewModelStoreOwner: ViewModelStoreOwner? = null,
    val lifecycleOwner: LifecycleOwner? = null,
) : RecyclerView.ViewHolder(itemView) {

    val productCardView: Lazy<ProductCardListView> = bindView(R.id.hot_sale_ranking_product_card, itemView)
    val rankTextView: Lazy<TextView> = bindView(R.id.hot_sale_item_ranking_text, itemView)
    val rankImageView: Lazy<ImageView> = bindView(R.id.hot_sale_rank_img, itemView)
    /**
     * Stays 0 until the adapter binds a product.
     */
    var salePageId: Int = 0
}
