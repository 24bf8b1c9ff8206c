package com.torlanix.module.shoppingcart.ui.checksalepage

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import app.prefs.AnalyticsEventBuilder
import app.productcard.ViewClickListener
import app.retailstore.RetailStoreMode
import com.torlanix.R

/**
 * The cart's store row (app.productcard.ViewClickListener's branch 1): in store-pickup
 * mode it shows the member's pickup store (or asks for one) and a tap opens the store choice.
 */
class ShoppingCartRetailStoreSelector @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    var currentMode: RetailStoreMode = RetailStoreMode.Normal
        private set

    private val storeText = TextView(context).apply { setPadding(24, 16, 24, 16) }
    private val hintText = TextView(context).apply { setPadding(24, 0, 24, 16); setText(R.string.shoppingcart_retail_store_hint) }

    init {
        orientation = VERTICAL
        id = R.id.shoppingcart_retail_store_selector
        addView(storeText)
        addView(hintText)
        setOnClickListener(ViewClickListener(this, 1))
    }

    /** Shows [mode] with the member's store. */
    fun setup(mode: RetailStoreMode) {
        currentMode = mode
        val prefs = AnalyticsEventBuilder.getInstance(context)
        val store = prefs.locationName
        storeText.text = if (store.isEmpty()) context.getString(R.string.shoppingcart_retail_store_none)
        else context.getString(R.string.shoppingcart_retail_store_pickup, store)
        hintText.visibility = if (prefs.shouldShowStoreHint) VISIBLE else GONE
    }
}
