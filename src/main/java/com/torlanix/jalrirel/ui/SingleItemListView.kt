package com.torlanix.jalrirel.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import app.cart.viewmodel.ProductItem
import jalrirel.ListItemListener

/** The products of a staff-board work: one row each (title, price), a tap goes to [ListItemListener]. */
class SingleItemListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
    }

    /** Told of a tapped row (through app.callbacks.ViewClickListener). */
    var listener: ListItemListener? = null

    fun setItems(items: List<ProductItem>, listener: ListItemListener) {
        removeAllViews()
        this.listener = listener
        items.forEach { item ->
            addView(SingleItemView(context, item).apply {
                text = item.title
                setPadding(16, 16, 16, 16)
                setOnClickListener(app.callbacks.ViewClickListener(this@SingleItemListView, 3))
            })
            addView(TextView(context).apply { text = item.price.toPlainString() })
        }
    }
}
