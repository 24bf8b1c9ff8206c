/*
 * Loads the first image page of a product card into this view through the shared ImageLoader.
 */
package com.torlanix.productcard.view.component.image

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.util.ImageLoader
import productcard.model.CardImageInfo

/** A product card's picture: the first of its pages. */
class ProductCardImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {

    fun setup(info: CardImageInfo) {
        // An empty page list loads nothing and leaves the current image in place.
        info.imagePages.firstOrNull()?.let { ImageLoader.getInstance(context).showImage(this, it) }
    }
}
