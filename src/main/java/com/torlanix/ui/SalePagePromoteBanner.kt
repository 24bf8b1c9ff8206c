package com.torlanix.ui

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import promotion.CategoryPromotion

/** A category's promotions above its list: the title, then a line per promotion. */
class SalePagePromoteBanner(context: Context) : LinearLayout(context) {

    fun setupView() {
        orientation = VERTICAL
        setPadding(24, 12, 24, 12)
    }

    fun bind(title: String, promotions: List<CategoryPromotion>) {
        removeAllViews()
        addView(TextView(context).apply { text = title })
        promotions.forEach { promotion -> addView(TextView(context).apply { text = promotion.title }) }
    }
}
