/*
 * Rows are handled in two steps. getItemViewType takes each item's own type, and
 * onCreateViewHolder picks a holder for that type. onBindViewHolder then picks a branch by the
 * item's class and casts the holder to the class it expects. The item's type and the holder built
 * for it must therefore agree, or the cast throws. Both owners are passed on so the carousel and
 * the recommendation cards can reach the screen's view models.
 */
package app.category.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import app.category.model.RecommendAUiState
import app.category.viewholder.CopyRightViewHolder
import app.category.viewholder.EmptyViewHolder
import app.category.viewholder.RecommendACarouselLambda
import app.category.viewholder.RecommendAViewHolder
import app.category.viewholder.RecommendBLoadingSingletons
import app.category.viewholder.RecommendBLoadingViewHolder
import com.torlanix.R

/**
 * The rows of a [SalePageItemList] (the host of the `app/category` rows): products
 * ([ProductItem], [DataItem]) as lines that open their page, recommendation slot A's carousel
 * ([WrapperItem], [RecommendAViewHolder]), slot B's title and copyright ([TitleItem],
 * [CopyRightViewHolder]) and its loading grid ([DefaultItem], [RecommendBLoadingViewHolder]).
 */
class SalePageItemAdapter(
    val itemList: SalePageItemList,
    private val viewModelOwner: ViewModelStoreOwner,
    private val lifecycleOwner: LifecycleOwner,
    private val onProductClick: (salePageId: Int) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A plain text line for product rows, built for view type 0.
     */
    private class RowViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    /**
     * Reads itemList.items directly, so the adapter must be notified after that list changes.
     */
    override fun getItemCount(): Int = itemList.items.size

    /**
     * A type that matches no branch gets an EmptyViewHolder over a blank View.
     */
    override fun getItemViewType(position: Int): Int = itemList.items[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        return when (viewType) {
            WrapperItem.Type.WRAPPER -> {
                val root = ConstraintLayout(context)
                root.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // The ComposeView must stay child 0, because onBindViewHolder finds it with
                // getChildAt(0) to set the carousel.
                root.addView(ComposeView(context), ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                RecommendAViewHolder(root, viewModelOwner, lifecycleOwner)
            }
            TitleItem.Type.TITLE -> CopyRightViewHolder(LayoutInflater.from(context).inflate(R.layout.category_recommend_b_title_item, parent, false))
            // The loading grid's content is set once, here, and no bind branch changes it.
            DefaultItem.Type.DEFAULT -> RecommendBLoadingViewHolder(ComposeView(context).apply {
                setContent { RecommendBLoadingSingletons.recommendBLoadingComposable() }
            })
            // The padding values are pixels, which setPadding takes.
            0 -> RowViewHolder(TextView(context).apply { setPadding(24, 16, 24, 16) })
            // Slot B's products are recommendation cards over the screen's card view model.
            DataItem.Type.DATA -> CardViewHolder(recommend.ui.RecommendProductCardView(context))
            else -> EmptyViewHolder(View(context))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Row classes that are not listed below are left exactly as they were created.
        when (val item = itemList.items[position]) {
            is WrapperItem -> {
                holder as RecommendAViewHolder
                holder.position = position
                // The carousel is rebuilt on each bind from the item's loading flag and wrapper,
                // and it replaces the ComposeView's earlier content.
                val carousel = RecommendACarouselLambda(RecommendAUiState(item.wrapper.isLoading), item.wrapper.wrapper)
                ((holder.itemView as ViewGroup).getChildAt(0) as ComposeView).setContent { carousel() }
            }
            is TitleItem -> {
                holder as CopyRightViewHolder
                holder.titleView.text = item.title
                holder.copyRightView.text = item.copyRight
            }
            is ProductItem -> bindRow(holder as RowViewHolder, item.data.title, item.data.salePageId)
            is DataItem -> bindCard(holder as CardViewHolder, item.data.salePageId)
        }
    }

    private class CardViewHolder(val card: recommend.ui.RecommendProductCardView) : RecyclerView.ViewHolder(card)

    /** The card follows product [salePageId] of the screen's [productcard.ProductCardViewModel]; a tap opens it. */
    private fun bindCard(holder: CardViewHolder, salePageId: Int) {
        /**
         * The listener reports the tapped card's own salePageId, not the bound row's.
         */
        holder.card.itemViewClickListener = itemclick.ItemClickListener { _, info -> onProductClick(info.salePageId) }
        /**
         * A recycled holder may still be bound to another row, so it is unbound before it is bound
         * to this row's salePageId.
         */
        holder.card.unbind()
        holder.card.bind(viewModelOwner, lifecycleOwner, salePageId)
    }

    private fun bindRow(holder: RowViewHolder, title: String, salePageId: Int) {
        holder.text.text = title
        // The listener is set again on each bind, so a recycled row opens its current product.
        holder.text.setOnClickListener { onProductClick(salePageId) }
    }
}
