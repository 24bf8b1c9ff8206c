/*
 * Header row holder typed to PromotionSpacingWrapper, adding nothing to the base holder.
 */
package app.promotion.ui

import android.view.View

import com.torlanix.module.shoppingcart.ui.checksalepage.viewholder.ChecksalePageViewHolder

class PromotionHeaderViewHolder(view: View) : ChecksalePageViewHolder<PromotionSpacingWrapper>(view) {

}
