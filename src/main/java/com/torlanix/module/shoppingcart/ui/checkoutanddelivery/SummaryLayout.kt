package com.torlanix.module.shoppingcart.ui.checkoutanddelivery

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * The checkout's summary block: only its click (dratera.ButtonClickListener's other
 * branch) is named; it tells [onSummaryClick] which view was tapped.
 */
class SummaryLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    var onSummaryClick: ((View?) -> Unit)? = null

    companion object {
        @JvmStatic
        fun handleClick(layout: SummaryLayout, view: View?) {
            layout.onSummaryClick?.invoke(view)
        }
    }
}
