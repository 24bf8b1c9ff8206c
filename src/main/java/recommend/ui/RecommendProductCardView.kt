/*
 * Recommendation product card built on ConstraintLayout: it inflates its own layout, fills title,
 * price, one image and the favourite and cart buttons from a ClickInfo in setup, and leaves bind
 * and unbind to a ProductCardBinder presenter. The click listener fields start null and are
 * assigned from outside.
 */
package recommend.ui

import android.content.Context
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import com.torlanix.productcard.view.component.ProductCardFavButton
import com.torlanix.productcard.view.component.image.ProductCardImageView
import hr.ListSelection
import hr.SingletonLists
import app.callbacks.R
import app.util.lazyFind
import itemclick.ItemClickListener
import productcard.model.ClickInfo
import productcard.BindableView
import product.ui.ProductCardView

/**
 * 適用於商品推薦使用的卡片 UI。
 */
class RecommendProductCardView(context: Context) :
    ConstraintLayout(context, null, 0),
    BindableView,
    ProductCardView {

    private val imageView: ProductCardImageView by lazyFind(R.id.product_card_image, this)
    private val nameText: TextView by lazyFind(R.id.product_card_title, this)
    private val priceText: TextView by lazyFind(R.id.product_card_price, this)
    override val favoriteButton: ProductCardFavButton by lazyFind(R.id.product_card_fav_button, this)
    override val addShoppingCartButton: TextView by lazyFind(R.id.product_card_add_to_shopping_cart, this)

    override var itemViewClickListener: ItemClickListener? = null
    override var onShoppingCartButtonClickListener: ((ClickInfo) -> Unit)? = null
    override var onFavoriteButtonClickListener: ((ClickInfo) -> Unit)? = null

    /**
     * Initialised before the init block runs, so the presenter receives this view before its
     * layout is inflated.
     */
    private val presenter = ProductCardObserverFactory(this)

    init {
        // Inflates straight into this view, which becomes the parent of the layout's children.
        inflate(context, R.layout.product_card_recommend_small, this)
        setBackgroundColor(context.getColor(ea.R.color.cms_color_white))
    }

    override fun unbind() {
        presenter.unbind()
    }

    override fun bind(viewModelStoreOwner: ViewModelStoreOwner, lifecycleOwner: LifecycleOwner, productId: Int) {
        presenter.bind(viewModelStoreOwner, lifecycleOwner, productId)
    }

    override fun setup(info: ClickInfo) {
        nameText.text = info.title

        // A discount, when present, is applied to the price; otherwise the price is shown
        // unchanged.
        val finalPrice = info.price.let { price ->
            info.discount?.applyTo(price) ?: price
        }
        priceText.text = finalPrice.text

        val image = info.imageInfo
        // 只顯示一張圖
        imageView.setup(
            image.copy(imagePages = SingletonLists.of(ListSelection.firstItem(image.imagePages))),
        )

        // Image taps call performClick, so they reach the same click listener as a tap on the card
        // itself.
        imageView.setOnClickListener { performClick() }

        val favoriteInfo = info.favoriteInfo
        // When isFavorite is false the button is GONE and takes no space; otherwise isChecked sets
        // its state.
        if (favoriteInfo.isFavorite) {
            favoriteButton.isVisible = true
            favoriteButton.setCheckWithoutAnimation(favoriteInfo.isChecked)
        } else {
            favoriteButton.isGone = true
        }

        // A false value sets GONE rather than INVISIBLE.
        addShoppingCartButton.isVisible = info.showShoppingCart
    }
}
