package com.torlanix.productcard.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.R
import app.cart.viewmodel.ProductItem
import app.util.ImageLoader
import itemclick.ItemClickListener
import productcard.model.ClickInfo
import productcard.BindableView

/**
 * A product card of a grid cell: picture, title, price and the favourite and add-to-cart buttons,
 * from the screen's [ProductCardItems] for the bound sale page id. The CMS rows start following
 * their product when the row comes on screen ([onPause] with the screen's owners, called from the
 * row's hide) and stop when it leaves ([onResume]).
 */
class ProductCardGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs), BindableView {

    private val imageView: ImageView
    private val titleView: TextView
    private val priceView: TextView

    private var items: ProductCardItems? = null
    private var observer: Observer<Map<Int, ProductItem>>? = null
    private var shown: ProductItem? = null

    init {
        View.inflate(context, R.layout.product_card_grid_view, this)
        imageView = findViewById(R.id.product_card_image)
        titleView = findViewById(R.id.product_card_title)
        priceView = findViewById(R.id.product_card_price2)
    }

    override fun bind(viewModelStoreOwner: ViewModelStoreOwner, lifecycleOwner: LifecycleOwner, itemId: Int) {
        unbind()
        val store = ViewModelProvider(viewModelStoreOwner)[ProductCardItems::class.java]
        val cardObserver = Observer<Map<Int, ProductItem>> { products -> products[itemId]?.let { show(it) } }
        items = store
        observer = cardObserver
        store.items.observe(lifecycleOwner, cardObserver)
    }

    override fun unbind() {
        observer?.let { items?.items?.removeObserver(it) }
        observer = null
        items = null
        shown = null
    }

    /** The row left the screen: the card stops following its product. */
    fun onResume() {
        unbind()
    }

    /** The row came on screen: the card follows the product [itemId] of the screen's owners. */
    fun onPause(viewModelStoreOwner: ViewModelStoreOwner, lifecycleOwner: LifecycleOwner, itemId: Int) {
        bind(viewModelStoreOwner, lifecycleOwner, itemId)
    }

    /** A tap on the card tells [listener] the product it shows; a card with none yet ignores it. */
    fun setItemViewClickListener(listener: ItemClickListener) {
        setOnClickListener { shown?.let { listener.onItemClick(it.salePageId, ClickInfo(it.salePageId, it.title)) } }
    }

    private fun show(product: ProductItem) {
        shown = product
        titleView.text = product.title
        // A currency the user chose in the side menu's "Currency" is written (converted) by PriceFormatHelper.
        val currency = app.price.format.CurrencyProvider(context)
        priceView.text = if (currency.currentCurrency() == currency.salesCurrency()) {
            "NT$" + product.price.toPlainString()
        } else {
            app.price.format.PriceFormatHelper.toDisplay(product.price).apply { showCurrencySymbol = true }.toString()
        }
        ImageLoader.getInstance(context).showImage(imageView, product.picUrl)
    }

    /** Whether the card shows its sale page group (grid) or not (big). */
    var showTalmeRia = true
        private set

    fun setShouldShowTalmeRia(show: Boolean) {
        showTalmeRia = show
    }
}
