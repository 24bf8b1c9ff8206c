package com.torlanix.base.views.productinfo

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.util.ImageLoader
import cms.settings.ImageStyle

/**
 * A product card's picture: shows the first of the product's pictures, cropped or fitted as the
 * card's image style says, at the style's height-to-width ratio.
 */
class ProductImagePagerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {

    private var ratio: Double? = null
    var imageUrls: List<String> = emptyList()
        private set

    fun setImageUrls(urls: List<String>) {
        imageUrls = urls
        urls.firstOrNull()?.let { ImageLoader.getInstance(context).showImage(this, it) }
    }

    fun setCustomSetting(style: ImageStyle) {
        style.scaleType?.let { scaleType = it }
        if (ratio != style.ratio) {
            ratio = style.ratio
            requestLayout()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val r = ratio
        if (r == null || r <= 0.0) return super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        setMeasuredDimension(width, (width * r).toInt())
    }
}
