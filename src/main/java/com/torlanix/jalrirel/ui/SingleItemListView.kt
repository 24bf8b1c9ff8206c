package com.torlanix.jalrirel.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import app.cart.viewmodel.ProductItem
import jalrirel.ListItemListener

/** The products of a staff-board work (issue #20 gap): one row each (title, price), a tap goes to [ListItemListener]. */
class SingleItemListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
    }

    fun setItems(items: List<ProductItem>, listener: ListItemListener) {
        removeAllViews()
        items.forEach { item ->
            addView(TextView(context).apply {
                text = item.title
                setPadding(16, 16, 16, 16)
                setOnClickListener { listener.onItemClick(item) }
            })
            addView(TextView(context).apply { text = item.price.toPlainString() })
        }
    }
}
