package com.torlanix.product.firstscreen.viewholder

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.product.viewholder.BrandTagViewHolder

/** The divider between brand names: grey, not a link (a tap on it does nothing). */
internal class `ProductBrandTagViewHolder$addDivider$1`(private val viewHolder: BrandTagViewHolder) : ClickableSpan() {
    override fun onClick(widget: View) {}

    override fun updateDrawState(ds: TextPaint) {
        ds.color = viewHolder.itemView.context.getColor(com.torlanix.R.color.product_first_screen_divider)
        ds.isUnderlineText = false
    }
}
