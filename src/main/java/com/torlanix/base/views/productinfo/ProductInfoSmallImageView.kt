package com.torlanix.base.views.productinfo

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import cms.settings.ImageStyle

/** A list card's single product picture, cropped or fitted as the card's image style says. */
class ProductInfoSmallImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {

    fun setCustomSetting(style: ImageStyle) {
        style.scaleType?.let { scaleType = it }
    }
}
