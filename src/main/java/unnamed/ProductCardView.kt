/*
 * A product card view that inflates a grid-list layout into itself and gives its base class the
 * title, image, price, favorite and add-to-cart views through overriding getters backed by lazy
 * lookups. The base class drives the card through hooks that this class maps onto its own views:
 * the quantity-control hooks toggle the coming-soon label, and the sold-out hooks toggle the
 * sold-out cover. Those hooks also refresh the nearby-stocks text. Taps on the nearby-stocks text
 * go through ViewClickHandler kind 0, which reads the current product and calls
 * nearByStocksClickListener.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Outline
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.shopconfig.StockStatus as SoldOutActionType
import com.torlanix.base.views.custom.FavoriteButton
import com.torlanix.base.views.productinfo.ProductImagePagerView
import com.torlanix.category.ui.ProductCartQtyControlView
import com.torlanix.data.model.cms.model.data.CmsProductCardEdge
import app.cart.viewmodel.ProductCardView as ProductDetailFragment
import shoppingcart.ShoppingCartMode as AddToShoppingCartMode
import java.math.BigDecimal
import util.DimensionUtils
import app.ui.TextViewUtils
import app.callbacks.IdRes2
import app.callbacks.LayoutRes
import cms.settings.ImageStyle as ImageCustomSetting

/**
 * The class lacks the usual (Context, AttributeSet) view constructor, so it can only be created in
 * code and the lint check about this is suppressed.
 */
@SuppressLint("ViewConstructor")
class ProductCardView(context: Context, addToShoppingCardMode: AddToShoppingCartMode) : ProductDetailFragment(context, null, addToShoppingCardMode) {

    /**
     * With attachToRoot set to true, inflate returns the root, so contentView is this card itself
     * and the layout's views become its children.
     */
    val contentView = LayoutInflater.from(context).inflate(LayoutRes.product_card_component_grid_list_px, this, true)

    /**
     * These lookups resolve on first access, after contentView exists; the override getters near
     * the end expose them to the base class.
     */
    private val titleViewLazy: TextView by lazy { contentView.findViewById(IdRes2.product_card_title) }
    private val imageViewLazy: ProductImagePagerView by lazy { contentView.findViewById(IdRes2.product_card_product_img) }
    private val suggestPriceViewLazy: TextView by lazy { contentView.findViewById(IdRes2.product_card_suggest_price) }
    private val priceViewLazy: TextView by lazy { contentView.findViewById(IdRes2.product_card_price) }
    private val addToFavButtonLazy: FavoriteButton by lazy { contentView.findViewById(IdRes2.product_card_fav_button) }
    private val favBgLazy: ConstraintLayout by lazy { contentView.findViewById(IdRes2.product_card_fav_bg) }
    private val addToShoppingCartButtonLazy: View by lazy { contentView.findViewById(IdRes2.product_card_add_to_shopping_cart) }

    /**
     * Receives the product id, name and code; while it is null, nearby-stocks taps do nothing.
     */
    var nearByStocksClickListener: ((Int, String, String) -> Unit)? = null

    /**
     * These lookups run eagerly, which works only because contentView is declared above and is
     * initialized first.
     */
    val soldOutCover: View = contentView.findViewById(IdRes2.product_card_soldout_cover)
    val comingSoonLabel: View = contentView.findViewById(IdRes2.product_card_comingsoon_label)
    val nearbyStocksView: TextView = contentView.findViewById(IdRes2.product_card_nearby_stocks)

    init {
        // Reading suggestPriceView here forces its lazy lookup and shows the suggested price
        // struck through.
        TextViewUtils.setStrikeThrough(suggestPriceView, true)

        // Tapping the favorite background toggles the favorite button's state.
        favBgLazy.setOnClickListener { addToFavButton.toggle() }
        // Kind 0 selects the nearby-stocks branch of ViewClickHandler.
        nearbyStocksView.setOnClickListener(ViewClickHandler(this, 0))

        val productCartQtyControlViewLocal = contentView.findViewById<ProductCartQtyControlView>(IdRes2.product_cart_qty_control_view)

        // Deferred until after layout, because width is still 0 during construction. For example,
        // a 400px card at density 2 gives 400 - 32 = 368px.
        post {
            val margin = 16f
            val width = this.width - DimensionUtils.dpToPx(margin, resources.displayMetrics)
            productCartQtyControlViewLocal.setControlViewWidth(width)
        }
        // Hands the control to the inherited property, and this is the only place it is set here.
        productCartQtyControlView = productCartQtyControlViewLocal
    }

    /**
     * Only hides the coming-soon label; showQtyControl shows it again.
     */
    override fun hideQtyControl() {
        comingSoonLabel.isVisible = false
    }

    /**
     * Hides the background tap area along with the button; setFavButtonData shows it again.
     */
    override fun hideFavButton() {
        super.hideFavButton()
        favBgLazy.isVisible = false
    }

    /**
     * Clears the cover that setSoldOutType shows, then lets the base class refresh the
     * nearby-stocks text for a regular price.
     */
    override fun showRegularPrice() {
        soldOutCover.isVisible = false
        updateRetailPrice(nearbyStocksView)
    }

    override fun bindProductCards(imageScale: CmsProductCardEdge, picList: List<String>) {
        // Rounds the image corners with a 5dp radius; the clipToOutline line below is what makes
        // the content follow this outline.
        imageView.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline?) {
                if (outline != null) {
                    val r = 5f
                    outline.setRoundRect(
                        0,
                        0,
                        view.width,
                        view.height,
                        DimensionUtils.dpToPx(r, resources.displayMetrics).toFloat()
                    )
                }
            }
        }
        imageView.clipToOutline = true

        // An empty list leaves whatever images the pager already holds.
        if (picList.isNotEmpty()) {
            imageView.setImageUrls(picList)
        }

        val settings = ImageCustomSetting()
        settings.ratio = imageScale.heightWidthRatio

        // A ratio of exactly 1.0 keeps the setting's default scale type, while any other ratio,
        // for example 1.5, crops to fill.
        if (imageScale.heightWidthRatio != 1.0) {
            settings.scaleType = ImageView.ScaleType.CENTER_CROP
        }

        imageView.setCustomSetting(settings)
    }

    /**
     * These getters satisfy the base class's view properties with the lazy lookups declared above.
     */
    override val addToFavButton: FavoriteButton get() = addToFavButtonLazy

    override val addToShoppingCartButton: View get() = addToShoppingCartButtonLazy

    override val priceView: TextView get() = priceViewLazy

    override val suggestPriceView: TextView get() = suggestPriceViewLazy

    override val titleView: TextView get() = titleViewLazy

    override fun showQtyControl() {
        comingSoonLabel.isVisible = true
    }

    override fun setFavButtonData(title: String, price: BigDecimal, sku: String?, unit: String?) {
        super.setFavButtonData(title, price, sku, unit)
        // Restores the background tap area that hideFavButton removes.
        favBgLazy.isVisible = true
    }

    /**
     * Shows the cover and sets its text for the given stock status, looking up the text view on
     * each call, then updates the nearby-stocks text to match.
     */
    override fun setSoldOutType(soldOutActionType: SoldOutActionType) {
        soldOutCover.isVisible = true
        val soldOutTextView: TextView = soldOutCover.findViewById(IdRes2.product_card_sold_out_text)
        TextViewUtils.setSoldOutText(soldOutTextView, soldOutActionType)
        updateSoldOutState(nearbyStocksView, soldOutActionType)
    }

    override val imageView: ProductImagePagerView get() = imageViewLazy
}
