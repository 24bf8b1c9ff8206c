/*
 * A LinearLayout that inflates the cart-line layout into itself and fills it from a SalePageItem
 * in bindItem. The minus, plus and delete buttons only pass the wanted change to a
 * CheckSalePageListener; the view never changes the quantity it shows. Binding again replaces
 * every click listener, so a recycled view reports for the item it was bound to last.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage.salepage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import app.price.format.PriceFormatHelper
import cartres.CartIds
import cartres.CartLayouts
import com.torlanix.module.shoppingcart.ui.checksalepage.listener.CheckSalePageListener
import listitem.SalePageItem
import java.math.BigDecimal

/** A cart line: title, SKU, payment, quantity with -/+, delete. */
class SalePageItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
        // attachToRoot is true, so the layout's views become children of this view and the
        // findViewById calls in bindItem find them.
        LayoutInflater.from(context).inflate(CartLayouts.shoppingcart_salepage_item, this, true)
    }

    /** The row's kind ([type]) as the view holders name it. */
    var type: Int = 0
        private set

    fun bindItem(item: SalePageItem, listener: CheckSalePageListener?, type: Int) {
        this.type = type
        val line = item.product
        findViewById<TextView>(CartIds.shoppingcart_item_title).text = line.title
        findViewById<TextView>(CartIds.shoppingcart_item_sku).text = line.skuPropertyDisplay ?: ""
        // Uses totalPayment when it is set, otherwise price × qty; for example price 120 and qty 3
        // with no totalPayment shows 360, with the currency symbol.
        findViewById<TextView>(CartIds.shoppingcart_item_price).text =
            PriceFormatHelper.toDisplay(BigDecimal.valueOf(line.totalPayment ?: line.price * line.qty)).apply { showCurrencySymbol = true }.toString()
        findViewById<TextView>(CartIds.shoppingcart_item_qty).text = line.qty.toString()
        // The requested quantity is based on the qty captured at bind time: at 3 the listener is
        // asked for 2, at 1 nothing happens, so minus never goes below 1.
        findViewById<android.view.View>(CartIds.shoppingcart_item_minus).setOnClickListener {
            if (line.qty > 1) listener?.onQtyChange(item, line.qty - 1)
        }
        // There is no upper limit here; whether the quantity can go up is left to the listener.
        findViewById<android.view.View>(CartIds.shoppingcart_item_plus).setOnClickListener { listener?.onQtyChange(item, line.qty + 1) }
        findViewById<android.view.View>(CartIds.shoppingcart_item_delete).setOnClickListener { listener?.onDelete(item) }
    }

    /** Where a row's delivery-period click goes (app.listeners.ItemClickListener kind 1); nothing sets it yet. */
    var mListener: DeliveryPeriodClickListener = DeliveryPeriodClickListener { }

    /**
     * A fun interface, so the default listener above can be an empty lambda.
     */
    fun interface DeliveryPeriodClickListener {
        fun onItemClick(wrapper: delivery.DeliveryPeriodWrapper)
    }
}
