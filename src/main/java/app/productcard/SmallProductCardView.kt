/*
 * Builds the compact product card, which always uses DefaultAddToShoppingCartMode, has a white
 * background and shows the suggested price struck through. Its image is a pager that receives the
 * whole picture list. Stock states only toggle the sold-out overlay and the coming-soon label. The
 * sold-out text is looked up inside the overlay each time a status is set.
 */
package app.productcard

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.addtocart.DefaultAddToShoppingCartMode
import app.cart.viewmodel.ProductCardView
import app.callbacks.IdRes
import app.callbacks.LayoutRes
import app.shopconfig.StockStatus
import app.ui.TextViewUtils
import cms.settings.ImageStyle
import com.torlanix.base.views.custom.FavoriteButton
import com.torlanix.base.views.productinfo.ProductImagePagerView
import com.torlanix.data.model.cms.model.data.CmsProductCardEdge

@SuppressLint("ViewConstructor")
class SmallProductCardView @JvmOverloads constructor(
    context: Context
) : ProductCardView(context, null, DefaultAddToShoppingCartMode()) {
    /**
     * This property is declared before the init block, so the layout is already inflated when init
     * resolves suggestPriceView through its lazy delegate.
     */
    private val rootView: View =
        LayoutInflater.from(context).inflate(LayoutRes.product_card_component_small, this, true)

    /**
     * Views are found on first access and cached. Apart from suggestPriceView, which init forces,
     * none is resolved until it is used.
     */
    override val titleView: TextView by lazy {
        rootView.findViewById(IdRes.product_card_title)
    }

    override val imageView: ProductImagePagerView by lazy {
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

    /**
     * Unlike the lazy views, soldOutCover and comingSoonLabel are looked up during construction. A
     * layout missing either id fails when these non-null fields are assigned.
     */
    private val soldOutCover: View = rootView.findViewById(IdRes.product_card_soldout_cover)

    private val comingSoonLabel: View = rootView.findViewById(
        IdRes.product_card_comingsoon_label
    )

    init {
        rootView.setBackgroundColor(Color.WHITE)

        TextViewUtils.setStrikeThrough(
            suggestPriceView,
            true
        )
    }

    override fun showQtyControl() {
        comingSoonLabel.visibility = View.VISIBLE
    }

    override fun hideQtyControl() {
        comingSoonLabel.visibility = View.GONE
    }

    override fun showRegularPrice() {
        soldOutCover.visibility = View.GONE
    }

    override fun setSoldOutType(soldOutActionType: StockStatus) {
        soldOutCover.visibility = View.VISIBLE
        // The text view is searched inside the overlay on every call rather than being kept in a
        // field.
        val soldOutText: TextView = soldOutCover.findViewById(IdRes.product_card_sold_out_text)
        TextViewUtils.setSoldOutText(soldOutText, soldOutActionType)
    }

    override fun bindProductCards(imageScale: CmsProductCardEdge, picList: List<String>) {
        picList.toString()
        // An empty list leaves the pager untouched, but the ratio style is still applied
        // afterwards.
        if (picList.isNotEmpty()) {
            imageView.setImageUrls(picList)
        }
        val imageStyle = ImageStyle().apply {
            ratio = imageScale.heightWidthRatio
            // Any ratio other than exactly 1.0 crops to fill; a square ratio keeps the default
            // scale type.
            if (imageScale.heightWidthRatio != 1.0) {
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
        }
        imageView.setCustomSetting(imageStyle)
    }
}
