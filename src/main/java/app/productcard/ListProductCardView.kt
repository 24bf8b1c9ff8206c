/*
 * Builds the list-layout product card by inflating one layout into itself and exposing the title,
 * image, price, favourite and cart views that the ProductCardView base works with. Stock states
 * toggle a sold-out overlay and a coming-soon label, and also pass the nearby-stocks text to the
 * base's price and sold-out updaters. Tapping that text calls nearByStocksClickListener with the
 * cart item's sale page id, picture and title. When there is no cart item, those values fall back
 * to 0 and empty strings.
 */
package app.productcard

import android.annotation.SuppressLint
import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import shoppingcart.ShoppingCartMode as AddToShoppingCartMode
import app.callbacks.IdRes
import app.callbacks.LayoutRes
import app.cart.viewmodel.ProductCardView
import app.shopconfig.StockStatus
import util.DimensionUtils
import app.ui.TextViewUtils
import app.util.ImageLoader
import util.WelcomePageViewModel
import cms.settings.ImageStyle
import com.torlanix.base.views.custom.FavoriteButton
import com.torlanix.base.views.productinfo.ProductInfoSmallImageView
import com.torlanix.category.ui.ProductCartQtyControlView
import com.torlanix.data.model.cms.model.data.CmsProductCardEdge

@SuppressLint("ViewConstructor")
class ListProductCardView(
    context: Context,
    addToShoppingCardMode: AddToShoppingCartMode
) : ProductCardView(context, null, addToShoppingCardMode) {

    /**
     * Because the layout is inflated with attachToRoot true, its views become children of this
     * card.
     */
    private val rootView: View =
        LayoutInflater.from(context).inflate(LayoutRes.product_card_component_list_px, this, true)

    /**
     * Each override finds its view on first access and caches it. The nearbyStocksText initializer
     * reads suggestPriceView and titleView, so those two are resolved during construction.
     */
    override val titleView: TextView by lazy {
        rootView.findViewById(IdRes.product_card_title)
    }

    override val imageView: ProductInfoSmallImageView by lazy {
        rootView.findViewById(IdRes.product_card_product_img)
    }

    override val suggestPriceView: TextView by lazy {
        rootView.findViewById(IdRes.product_card_suggest_price)
    }

    override val priceView: TextView by lazy {
        rootView.findViewById(IdRes.product_card_price)
    }

    override val addToFavButton: FavoriteButton by lazy {
        rootView.findViewById(IdRes.product_card_fav_button)
    }

    override val addToShoppingCartButton: View by lazy {
        rootView.findViewById(IdRes.product_card_add_to_shopping_cart)
    }

    private val soldOutCover: View = rootView.findViewById(IdRes.product_card_soldout_cover)

    private val soldOutText: TextView =
        rootView.findViewById<TextView>(IdRes.product_card_sold_out_text).apply {
            WelcomePageViewModel.setupTextView(this)
            // One preset size means autosizing can only pick 12.
            TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(this, intArrayOf(12), TypedValue.COMPLEX_UNIT_DIP)
            // Sets 2dp of vertical and 4dp of horizontal padding, converted to pixels with the
            // current display metrics.
            val paddingTopBottom = DimensionUtils.toPx(
                2f,
                this.resources.displayMetrics
            )
            val paddingLeftRight = DimensionUtils.toPx(
                4f,
                this.resources.displayMetrics
            )
            setPadding(paddingLeftRight, paddingTopBottom, paddingLeftRight, paddingTopBottom)
        }

    private val comingSoonLabel: View =
        rootView.findViewById(IdRes.product_card_comingsoon_label)

    /**
     * Besides finding the view, this initializer does card-wide setup. It strikes through the
     * suggested price, routes taps to ViewClickListener kind 0, and queues the quantity control's
     * width sync.
     */
    private val nearbyStocksText: TextView =
        rootView.findViewById<TextView>(IdRes.product_card_nearby_stocks).also {
            TextViewUtils.setStrikeThrough(suggestPriceView, true)

            // Inside also, this is still the card, so kind 0 receives the ListProductCardView it
            // casts to.
            it.setOnClickListener(
                ViewClickListener(
                    this,
                    0
                )
            )
            val controlView = rootView.findViewById<ProductCartQtyControlView>(
                IdRes.product_cart_qty_control_view
            )
            // The title width is only known after layout
            titleView.post(
                CardPostRunnable(
                    0,
                    controlView,
                    this
                )
            )
            // The base field is assigned here, but the posted runnable already holds controlView
            // directly.
            productCartQtyControlView = controlView
        }

    /**
     * Stays null by default, and while it is null, taps on the nearby-stocks text do nothing.
     */
    var nearByStocksClickListener: ((salePageId: Int, imageUrl: String, title: String) -> Unit)? = null

    /**
     * Only the coming-soon label changes visibility here; no quantity control view is touched.
     */
    override fun showQtyControl() {
        comingSoonLabel.visibility = View.VISIBLE
    }

    override fun hideQtyControl() {
        comingSoonLabel.visibility = View.GONE
    }

    /**
     * Hides the overlay and hands the nearby-stocks text to updateRetailPrice.
     */
    override fun showRegularPrice() {
        soldOutCover.visibility = View.GONE
        updateRetailPrice(nearbyStocksText)
    }

    /**
     * Shows the overlay, fills its text for the given status, and passes the same status to
     * updateSoldOutState together with the nearby-stocks text.
     */
    override fun setSoldOutType(soldOutActionType: StockStatus) {
        soldOutCover.visibility = View.VISIBLE
        TextViewUtils.setSoldOutText(soldOutText, soldOutActionType)
        updateSoldOutState(nearbyStocksText, soldOutActionType)
    }

    /**
     * Only the first URL is loaded. An empty list leaves the image unchanged, but the ratio style
     * below is still applied.
     */
    override fun bindProductCards(imageScale: CmsProductCardEdge, picList: List<String>) {
        if (picList.isNotEmpty()) {
            ImageLoader.getInstance(context).showImage(
                imageView,
                picList.first()
            )
        }
        val imageStyle = ImageStyle().apply {
            ratio = imageScale.heightWidthRatio
            // The comparison is exact, so a ratio of 1.25 gets CENTER_CROP while exactly 1.0 keeps
            // ImageStyle's default scale type.
            if (imageScale.heightWidthRatio != 1.0) {
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
        }
        imageView.setCustomSetting(imageStyle)
    }
}
