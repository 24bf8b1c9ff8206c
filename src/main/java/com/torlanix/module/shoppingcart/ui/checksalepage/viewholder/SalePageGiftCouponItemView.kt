/*
 * A custom row view that inflates its own layout and fills it from a sale-page cart item, in one
 * of two modes. setupView shows the price in red, hides the hint and the image mask, sends cancel
 * taps to onItemClick and row taps to onCouponClick. setupUnMappingView hides the price, shows a
 * hint naming the item's shipping type and a masked image, sends cancel taps to onInfoClick and
 * row taps to a SalePageItemClickListener. Both read onItemClickListener only when a tap happens,
 * so it can be set before or after setup; while it is null, those taps do nothing.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage.viewholder

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import theme.AnalyticsTracker

import baseres.DrawableRes2


import cart.SalePageCartItem
import cart.SalePageCartItemWrapper
import cart.SalePageItemClickListener

import app.res.CartResourceIds
import app.res.LayoutIds
import cartres.StringResources


import com.torlanix.module.shoppingcart.ui.checksalepage.CheckSalePageListener

import commonres.ColorRes

import app.price.format.PriceFormatHelper

import app.util.ImageLoader
import app.util.ViewFinder

class SalePageGiftCouponItemView(context: Context, attr: AttributeSet) : ConstraintLayout(context, attr) {

    init {
        // Inflating here, before any setup call, attaches the children that the lazy lookups below
        // find when first read.
        inflate(context, LayoutIds.shoppingcart_salepage_giftcouponitem_view, this)
    }

    /**
     * Each lookup is resolved on the first `.value` read, which happens inside the setup methods.
     */
    private val productImage: Lazy<ImageView> = ViewFinder.bindView(CartResourceIds.productImage, this)

    private val productImageMask: Lazy<View> = ViewFinder.bindView(CartResourceIds.productImageMask, this)

    private val productImageMaskText: Lazy<TextView> = ViewFinder.bindView(CartResourceIds.productImageMaskText, this)

    private val qtyText: Lazy<TextView> = ViewFinder.bindView(CartResourceIds.qtyText, this)

    private val titleText: Lazy<TextView> = ViewFinder.bindView(CartResourceIds.titleText, this)

    private val hintText: Lazy<TextView> = ViewFinder.bindView(CartResourceIds.hintText, this)

    private val cancelButton: Lazy<ImageButton> = ViewFinder.bindView(CartResourceIds.cancelButton, this)

    private val paymentText: Lazy<TextView> = ViewFinder.bindView(CartResourceIds.item_payment, this)

    var onItemClickListener: CheckSalePageListener.OnItemClickListener? = null

    fun setupView(wrapper: SalePageCartItemWrapper) {
        // The quantity is turned into text and placed into the gift-coupon string resource, so a
        // qty of 2 fills the placeholder with "2".
        qtyText.value.text = context.getString(StringResources.shopping_cart_exchange_gift_coupon, wrapper.salePageItem.qty.toString())
        titleText.value.text = wrapper.salePageItem.title

        // INVISIBLE hides the hint but keeps its space, while the unmapped mode shows it.
        hintText.value.visibility = View.INVISIBLE
        paymentText.value.visibility = View.VISIBLE
        // The Double price goes through BigDecimal.valueOf, and the formatter gets symbol = true
        // before toString.
        paymentText.value.text = PriceFormatHelper.format(java.math.BigDecimal.valueOf(wrapper.salePageItem.price)).apply { symbol = true }.toString()
        paymentText.value.setTextColor(AnalyticsTracker.getInstance().resolveColor(resources.getColor(ColorRes.cms_color_regularRed)))

        // `!!` throws if picUrl is null; an empty string falls back to the no-data drawable
        // instead.
        val imgUrl = wrapper.salePageItem.picUrl!!
        if (imgUrl.isEmpty()) {
            productImage.value.setImageDrawable(ContextCompat.getDrawable(context, DrawableRes2.ic_cms_nodata))
        } else {
            // "https:" is prefixed directly, so a picUrl that starts with "//" becomes a full
            // https URL.
            ImageLoader.getInstance(context).showImage(productImage.value, "https:$imgUrl")
        }
        productImageMask.value.visibility = View.INVISIBLE
        productImageMaskText.value.visibility = View.INVISIBLE

        // Both click listeners are replaced on every call, so rebinding the view does not stack
        // old handlers.
        cancelButton.value.setOnClickListener { onItemClickListener?.onItemClick(wrapper.salePageItem) }
        setOnClickListener { onItemClickListener?.onCouponClick(wrapper.salePageItem) }
    }

    fun setupUnMappingView(wrapper: SalePageCartItem) {
        qtyText.value.text = context.getString(StringResources.shopping_cart_exchange_gift_coupon, wrapper.salePageItem.qty.toString())
        titleText.value.text = wrapper.salePageItem.title

        hintText.value.visibility = View.VISIBLE
        // The item's shippingType fills the unmapped-hint string.
        hintText.value.text = context.getString(StringResources.shoppingcart_unmapping_salepage_hint, wrapper.shippingType)
        // GONE, not INVISIBLE, so the price takes no space in this mode.
        paymentText.value.visibility = View.GONE

        val imgUrl = wrapper.salePageItem.picUrl!!
        if (imgUrl.isEmpty()) {
            productImage.value.setImageDrawable(ContextCompat.getDrawable(context, DrawableRes2.ic_cms_nodata))
        } else {
            ImageLoader.getInstance(context).showImage(productImage.value, "https:$imgUrl")
        }
        // The mask and its text cover the image to mark the item as not part of this checkout.
        productImageMask.value.visibility = View.VISIBLE
        productImageMaskText.value.visibility = View.VISIBLE
        productImageMaskText.value.text = context.getString(StringResources.shoppingcart_unmappint_next_checkout)

        cancelButton.value.setOnClickListener { onItemClickListener?.onInfoClick(wrapper.salePageItem) }
        setOnClickListener(SalePageItemClickListener(this, wrapper))
    }


    /** Told of a tap on the gift coupon (obrevel.CardClickListener). */
    var listener: giftcoupon.GiftCouponItemListener? = null
}
