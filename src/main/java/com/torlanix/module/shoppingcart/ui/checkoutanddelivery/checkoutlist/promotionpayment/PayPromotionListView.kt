/*
 * Shows a pay type's promotion images stacked vertically, loaded through ImageLoader. Each image
 * with a link gets a PromotionItemClickListener that holds this view's single
 * PromotionPaymentHandler.
 */
package com.torlanix.module.shoppingcart.ui.checkoutanddelivery.checkoutlist.promotionpayment

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import app.cart.promotion.PayPromotionItemWrapper
import app.cart.promotion.PromotionItemClickListener
import app.util.ImageLoader

/** The promotion images of a pay type, one under the other; an image with a link opens it. */
class PayPromotionListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /**
     * One handler, built with the view's context, is shared by every image for the whole life of
     * the view.
     */
    private val handler = PromotionPaymentHandler(PromotionPaymentHandler.Presenter(context))

    init {
        orientation = VERTICAL
    }

    fun setupPromotionImageList(items: List<PayPromotionItemWrapper>) {
        removeAllViews()
        for (item in items) {
            val image = ImageView(context)
            // The image path doubles as the content description.
            image.contentDescription = item.imagePath
            addView(image, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            ImageLoader.getInstance(context).showImage(image, item.imagePath)
            // Items without a linkUrl get no click listener.
            item.linkUrl?.let { image.setOnClickListener(PromotionItemClickListener(handler, it)) }
        }
    }
}
