/*
 * Shows a paged list of four item kinds: category promotion banners, layout template headers,
 * product cards and an empty-list hint. getItemViewType maps each item's subclass to a ViewType
 * id. onCreateViewHolder builds the matching view for that id, and onBindViewHolder fills it from
 * the item. Items are compared through TelreMexItemDiffCallback. layoutType, onNearByStocksClick
 * and qtyController are read only when views are created, so they must be set before holders
 * exist. onItemClick, onBannerClick and autoSelectNextProvider are read on each bind.
 */
package app.salepage.adapter

import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.paging.PagedListAdapter

import app.addtocart.DefaultAddToShoppingCartMode as ProductCardConfig

import com.torlanix.data.model.layout.LayoutTemplateData
import com.torlanix.px.telremex.BrandTelreMexActivityConfig.ListDisplayMode
import com.torlanix.ui.SalePagePromoteBanner

import com.torlanix.R as CoreR

import product.TelreMexItem
import product.TelreMexItem.CategoryPromotionItem
import product.TelreMexItem.EmptyItem
import product.TelreMexItem.LayoutTemplateItem
import product.TelreMexItem.ProductCardItem
import product.TelreMexItemDiffCallback

import app.cart.viewmodel.ProductCardView as BaseProductCardView
import app.cart.viewmodel.ProductCartQtyWrapper

import app.productcard.CartInfo
import app.productcard.ListProductCardView as ProductLinearCardView

import com.torlanix.R

import unnamed.ProductCardView

import util.DimensionUtils

import app.util.ImageLoader
import app.util.LayoutInflaterProvider

@StabilityInferred(parameters = 0)
class TelreMexAdapter :
    PagedListAdapter<TelreMexItem<*>, SalePageViewHolder>(TelreMexItemDiffCallback()) {

    /**
     * 回傳是否會自動選擇下一個子分類，用於空清單的提示文字
     */
    var autoSelectNextProvider: (() -> Boolean)? = null

    /**
     * 紀錄購物車中的商品數量
     */
    var qtyController: CartInfo? = null

    /**
     * 點擊 NearByStocks 時的回呼
     */
    var onNearByStocksClick: ((salePageId: Int, productName: String, displayStr: String) -> Unit)? =
        null

    /**
     * Receives the card's salePageId, its title and the holder position at the moment of the
     * click.
     */
    var onItemClick: ((salePageId: Int, productName: String, position: Int) -> Unit)? = null

    var onBannerClick: ((LayoutTemplateData) -> Unit)? = null

    /**
     * Chooses between the linear and grid product card views when product holders are created;
     * holders that already exist keep the mode they were built with.
     */
    var layoutType: ListDisplayMode = ListDisplayMode.Grid

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is CategoryPromotionItem -> ViewType.PROMOTION.id
            is LayoutTemplateItem -> ViewType.HEADER.id
            is ProductCardItem -> ViewType.PRODUCT.id
            is EmptyItem -> ViewType.EMPTY.id
            // A null item has no view type, so this throws instead of picking one;
            // onBindViewHolder, by contrast, skips null items.
            null -> throw NullPointerException("getItem($position) should not be null")
        }
    }

    override fun onBindViewHolder(holder: SalePageViewHolder, position: Int) {
        when (val data = getItem(position)) {
            is CategoryPromotionItem -> {
                val pro= data!!.data
                val view = holder.itemView
                // Views created for PROMOTION are always SalePagePromoteBanner, so this check only
                // guards against a mismatched holder.
                if (view is SalePagePromoteBanner) {
                    view.bind(pro.title,pro.promotions)
                }

            }
            is LayoutTemplateItem -> {
                // The callback is captured at bind time, so reassigning onBannerClick later
                // affects only rows bound after the change.
                val bannerClick = onBannerClick
                holder.itemView.setOnClickListener {
                    bannerClick?.invoke(data.data)
                }
                val view = holder.itemView.findViewById<ImageView>(R.id.pic).apply {
                    visibility = View.VISIBLE
                }
                // The scheme is prepended to fullUrl; when picturePath is null, only the scheme is
                // passed to the loader.
                ImageLoader.getInstance(holder.itemView.context)
                    .showImage(view, "https:" + (data.data.picturePath?.fullUrl ?: ""))
            }
            is ProductCardItem -> {
                // Without a qtyController, the list is empty and every card shows a quantity of 0.
                val productCartQty = qtyController?.items ?: emptyList()
                val itemClick = onItemClick
                val productCard = data.data
                val view = holder.itemView
                if (view is BaseProductCardView) {
                    // setup receives a copy of the item whose quantity wrapper is filled from the
                    // cart list.
                    view.setup(productCard.copy(
                        productCartQtyWrapper = ProductCartQtyWrapper(0).apply {
                            this.productCartQty = 0
                            // Every cart entry is scanned, so if a salePageId appears twice the
                            // last match wins. For example, with entries (5, qty 2) and (7, qty
                            // 1), a card with salePageId 7 gets 1, and a card with 9 stays at 0.
                            productCartQty.forEach {
                                if (it.salePageId == productCard.salePageId) {
                                    this.productCartQty = it.qty
                                }
                            }
                        }
                    ))
                    // adapterPosition is read when the click happens, so it reflects moves since
                    // the bind; it is RecyclerView.NO_POSITION (-1) if the row has been removed.
                    view.setOnClickListener {
                        itemClick?.invoke(productCard.salePageId, productCard.title, holder.adapterPosition)
                    }
                    // Unlike the click position, this is captured once at bind time.
                    view.qtyControlViewRecyclerViewPosition = holder.adapterPosition
                }
            }
            is EmptyItem -> {
                val view = holder.itemView
                if (view is TextView) {
                    // A missing provider counts as false, which leaves the hint text empty.
                    val autoSelectNext = autoSelectNextProvider?.invoke() ?: false
                    val hintText = if (autoSelectNext) {
                        view.context.getString(R.string.px_sale_page_list_auto_select_next_subcategory)
                    } else {
                        ""
                    }
                    view.apply {
                        text = hintText
                        // The size and color are reapplied on each bind, together with the text.
                        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f)
                        setTextColor(context.getColor(CoreR.color.cms_color_black_40))
                    }
                }
            }
            null -> Unit
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SalePageViewHolder {
        // fromId throws for unknown ids; only ids produced by getItemViewType reach here.
        val type = ViewType.fromId(viewType)
        val view = when (type) {
            ViewType.PROMOTION -> SalePagePromoteBanner(parent.context).apply {
                setupView()
            }
            ViewType.PRODUCT -> {
                when (layoutType) {
                    ListDisplayMode.Linear -> {
                        ProductLinearCardView(parent.context, ProductCardConfig()).apply {
                            nearByStocksClickListener = onNearByStocksClick
                        }
                    }
                    ListDisplayMode.Grid -> ProductCardView(parent.context, ProductCardConfig()).apply {
                        nearByStocksClickListener = onNearByStocksClick
                    }
                }.apply {
                    // The quantity controller is attached only if it is set when the view is
                    // created; setting it afterwards does not reach existing cards.
                    qtyController?.let { setQtyController(it) }
                }
            }
            ViewType.HEADER -> {
                LayoutInflaterProvider.from(parent.context)
                    .inflate(R.layout.salepage_list_header_item, parent, false)
            }
            // displayMetrics is the receiver for the dp-to-px conversions, referenced as this@run.
            // The hint row is 130dp tall and has 12dp top padding, with its text centered
            // horizontally at the top.
            ViewType.EMPTY -> parent.context.resources.displayMetrics.run {
                TextView(parent.context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        DimensionUtils.dpToPx(130f, this@run)
                    )
                    setPadding(0, DimensionUtils.dpToPx(12f, this@run), 0, 0)
                    gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                }
            }
        }
        return SalePageViewHolder(view)
    }

    /**
     * The ids must stay in step with fromId, which maps them back; adding a type requires updating
     * both places.
     */
    enum class ViewType(val id: Int) {
        PROMOTION(0),
        HEADER(1),
        PRODUCT(2),
        EMPTY(3);

        companion object {
            /**
             * 將 view type id 轉回對應的 ViewType
             */
            fun fromId(id: Int): ViewType = when (id) {
                0 -> PROMOTION
                1 -> HEADER
                2 -> PRODUCT
                3 -> EMPTY
                else -> throw IllegalArgumentException(
                    "Id $id cannot be converted to ${ViewType::class.java.simpleName}"
                )
            }
        }
    }
}
