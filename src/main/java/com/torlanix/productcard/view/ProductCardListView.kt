/*
 * Shows one product's title and price in a vertical list row, looked up by sale page id in the
 * ProductCardItems view model of the owner passed to bind. Binding registers a LiveData observer
 * that redraws the row whenever the map holds the id. Unbind removes that observer, and bind
 * always unbinds first, so a recycled row follows only the last id it was bound to.
 */
package com.torlanix.productcard.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.cart.viewmodel.ProductItem
import productcard.BindableView

/**
 * A product card of a list row: the product's title and price, from the screen's
 * [ProductCardItems] for the bound sale page id.
 */
class ProductCardListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs), BindableView {

    private val titleView = TextView(context)
    private val priceView = TextView(context)

    private var items: ProductCardItems? = null
    private var observer: Observer<Map<Int, ProductItem>>? = null
    private var boundItemId: Int? = null

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(priceView)
    }

    override fun bind(viewModelStoreOwner: ViewModelStoreOwner, lifecycleOwner: LifecycleOwner, itemId: Int) {
        unbind()
        val store = ViewModelProvider(viewModelStoreOwner)[ProductCardItems::class.java]
        // An emission that lacks this id leaves the row's texts as they were.
        val cardObserver = Observer<Map<Int, ProductItem>> { products -> products[itemId]?.let { show(it) } }
        items = store
        boundItemId = itemId
        observer = cardObserver
        store.items.observe(lifecycleOwner, cardObserver)
    }

    override fun unbind() {
        observer?.let { items?.items?.removeObserver(it) }
        observer = null
        items = null
        boundItemId = null
    }

    private fun show(product: ProductItem) {
        titleView.text = product.title
        priceView.text = "NT$" + product.price.toPlainString()
    }

    /** A tap on the card tells [listener] the product it shows. */
    fun setItemViewClickListener(listener: itemclick.ItemClickListener) {
        setOnClickListener {
            // The product is looked up at tap time, so a tap before the first emission, after
            // unbind, or for an id missing from the map does nothing.
            boundItemId?.let { id -> items?.items?.value?.get(id) }
                ?.let { listener.onItemClick(it.salePageId, productcard.model.ClickInfo(it.salePageId, it.title)) }
        }
    }
}
