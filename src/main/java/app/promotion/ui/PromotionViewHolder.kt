/*
 * Shows one promotion row and binds it from a PromotionWrapper. The tag, description, optional
 * sub-description and hint go into views looked up through ViewFinder. A divider separates rows. A
 * click listener is attached to the whole row on each bind.
 */
package app.promotion.ui

import android.view.View
import android.widget.TextView

import app.price.format.PriceFormatHelper
import app.res.CartResourceIds
import app.util.ViewFinder

import com.torlanix.module.shoppingcart.ui.checksalepage.listener.ChecksalePageListener
import com.torlanix.module.shoppingcart.ui.checksalepage.viewholder.ChecksalePageViewHolder

/**
 * 单个优惠的呈现。
 */
class PromotionViewHolder(view: View, val listener: ChecksalePageListener)
    : ChecksalePageViewHolder<PromotionWrapper>(view) {

    companion object {
        /**
         * View type constant for this holder.
         */
        const val TYPE = 0
    }

    private val tagView: TextView by ViewFinder.bindView(CartResourceIds.promotion_type_tag, view)

    private val descriptionView: TextView by ViewFinder.bindView(CartResourceIds.promotion_description, view)

    private val subDescriptionView: TextView by ViewFinder.bindView(CartResourceIds.promotion_sub_description, view)

    private val hintView: TextView by ViewFinder.bindView(CartResourceIds.promotion_hint, view)

    private val dividerView: View by ViewFinder.bindView(CartResourceIds.promotion_divider, view)

    /**
     * Every view is set on both branches because holders are reused. A field left untouched would
     * keep the previous row's text or visibility.
     */
    override fun bind(wrapper: PromotionWrapper) {
        with(wrapper) {
            // 活动标签
            tagView.text = tagText

            // 活动描述
            descriptionView.text = PriceFormatHelper.priceFilter(description)

            // 活动子描述
            if (subDescription.isEmpty()) {
                // GONE removes the line's space entirely, so rows without a sub-description are
                // shorter.
                subDescriptionView.visibility = View.GONE
            } else {
                subDescriptionView.text = subDescription
                subDescriptionView.visibility = View.VISIBLE
            }

            // 活动提示文字
            if (hint.isEmpty()) {
                hintView.visibility = View.GONE
            } else {
                hintView.text = hint
                hintView.visibility = View.VISIBLE
            }

            // INVISIBLE keeps the divider's space on the last row, so all rows keep the same
            // height and only the line is hidden.
            if (isLast) {
                dividerView.visibility = View.INVISIBLE
            } else {
                dividerView.visibility = View.VISIBLE
            }
            // A new listener replaces the old one on each bind, holding this holder and the
            // current wrapper. Inside with, this refers to the wrapper.
            itemView.setOnClickListener(app.ui.shared.MultiActionClickListener(2, this@PromotionViewHolder, this))
        }
    }
}
