package com.torlanix.product.sku

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.torlanix.R

/** The SKU dialog's note on a regular order: the chosen quantity is delivered every chosen period. */
class RegularOrderTimesLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
        addView(TextView(context).apply { setText(R.string.product_sku_regular_order_times) })
    }
}
