/*
 * Fixed spacing and height data for the promotion header row.
 */
package app.promotion.ui

import com.google.android.exoplayer2.trackselection.DensityUtils

import app.callbacks.AppContextHolder

import app.list.SpacingItem

/**
 * [PromotionHeaderViewHolder] 使用的数据。
 */
class PromotionSpacingWrapper : SpacingItem {
    /**
     * Converted from 14 dp when the object is built, so AppContextHolder.context must already be
     * set.
     */
    override val textSpacing: Int = DensityUtils.dpToPx(AppContextHolder.context, 14.0f)

    override val itemHeight: Int = 30
}
