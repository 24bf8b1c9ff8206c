/*
 * Shows products as a ranked RecyclerView list in which each row's rank is its position plus one,
 * the top row shows a badge image and ranks above 99 use smaller text. A tap on a row opens the
 * product page for that row's salePageId. onBindViewHolder stores salePageId on the holder.
 * RecyclerView binds a holder before attaching it, so onViewAttachedToWindow then reads that id to
 * bind the product card to the fragment's owners. onViewDetachedFromWindow unbinds the card again.
 */
package app.hotsale

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torlanix.module.hotsale.HotSaleRankingFragment
import com.torlanix.module.hotsale.R
import productcard.BindableView
import resources.StringResources
import app.routing.extras.productPageRouteById
import launcher.IntentLauncher as SalePageRouter
import app.cart.viewmodel.ProductItem

class HotSaleRankingAdapter(
    viewModelStoreOwner: HotSaleRankingFragment,
    lifecycleOwner: HotSaleRankingFragment,
) : ListAdapter<ProductItem, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * The constructor takes the fragment twice, but only the ViewModelStoreOwner and
     * LifecycleOwner interfaces are kept and passed on to holders.
     */
    private val viewModelStoreOwner: ViewModelStoreOwner = viewModelStoreOwner
    private val lifecycleOwner: LifecycleOwner = lifecycleOwner

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        return RankingViewHolder(
            itemView = LayoutInflater.from(context).inflate(R.layout.hot_sale_ranking_product_card_v2, parent, false),
            onItemClick = { itemId -> SalePageRouter.productPageRouteById(itemId, false).routeWithCallback(context, null) },
            viewModelStoreOwner = viewModelStoreOwner,
            lifecycleOwner = lifecycleOwner,
        )
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Binding is skipped for other holder types and for holders built without both owners.
        val rankingHolder = holder as? RankingViewHolder ?: return
        val viewModelStoreOwner = rankingHolder.viewModelStoreOwner ?: return
        val lifecycleOwner = rankingHolder.lifecycleOwner ?: return
        // The card is bound only if its view is a BindableView; any other view is left untouched.
        rankingHolder.productCardView.value.let { bindableView ->
            when (bindableView) {
                is BindableView -> bindableView.bind(viewModelStoreOwner, lifecycleOwner, rankingHolder.salePageId)
            }
        }
    }

    /**
     * Mirrors the attach step, so a card bound on attach is unbound when it leaves the window.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        (holder as? RankingViewHolder)?.productCardView?.value?.let { bindableView ->
            when (bindableView) {
                is BindableView -> bindableView.unbind()
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is RankingViewHolder) {
            holder.salePageId = item.salePageId
            // The localized format string is filled with the salePageId as text.
            holder.itemView.contentDescription =
                holder.itemView.context.getString(StringResources.content_des_hot_sale_rank_product_card)
                    .format(item.salePageId.toString())
            // For example, position 0 gives rank 1, which shows the badge at 30dip, and position
            // 99 gives rank 100 at 24dip.
            val rank = (position + 1)
            holder.rankTextView.value.text = rank.toString()
            if (rank == 1) {
                holder.rankImageView.value.visibility = View.VISIBLE
            } else {
                // Both branches set visibility because holders are recycled. INVISIBLE keeps the
                // badge's space so the layout does not shift.
                holder.rankImageView.value.visibility = View.INVISIBLE
            }
            if (rank > 99) {
                holder.rankTextView.value.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24f)
            } else {
                holder.rankTextView.value.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30f)
            }

            // The row and the card get the same listener, so a tap on either opens the product
            // captured at bind time.
            holder.itemView.setOnClickListener { holder.onItemClick?.invoke(item.salePageId) }
            holder.productCardView.value.setOnClickListener { holder.onItemClick?.invoke(item.salePageId) }
        }
    }

    companion object {
        private val diffCallback = ItemDiffCallback()
    }

    class ItemDiffCallback : DiffUtil.ItemCallback<ProductItem>() {

        /**
         * Rows match only when they are the same instance, and their contents compare equal when
         * the salePageId values are equal.
         */
        override fun areItemsTheSame(oldItem: ProductItem, newItem: ProductItem): Boolean = oldItem === newItem

        override fun areContentsTheSame(oldItem: ProductItem, newItem: ProductItem): Boolean =
            oldItem.salePageId == newItem.salePageId
    }
}
