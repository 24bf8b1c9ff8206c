/*
 * Computes per-item spacing for a recommendation RecyclerView shown either as a two-column grid or
 * as a single column, with an optional full-width header at adapter position 0. Callers set the
 * public properties and setters first, and getItemOffsets reads them on every layout pass. A
 * header shifts row and column parity by one, and three recommendation view types always end with
 * zero offsets.
 */
package app.recommend.decoration

import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.AppContextHolder
import app.category.ui.ViewMode
import res.SalePageCategoryDimenResources
import telremex.LayoutType

class RecommendItemDecoration : RecyclerView.ItemDecoration() {
    var spacing = 0
    var topMargin = 0
    var hasHeader = false
    var layoutType: LayoutType? = null
    var isRtl = false

    /**
     * getDimension returns a float that toInt truncates toward zero, so 7.8px becomes 7.
     */
    fun setSpacingResId(@DimenRes spacingResId: Int) {
        this.spacing = AppContextHolder.context.resources.getDimension(spacingResId).toInt()
    }

    /**
     * A null argument keeps the previous topMargin instead of resetting it to zero.
     */
    fun setTopMargin(topMarginInPx: Int?) {
        if(topMarginInPx != null) {
            this.topMargin = topMarginInPx
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val pos = parent.getChildAdapterPosition(view)
        if (layoutType == LayoutType.GRID) {
            if (hasHeader && parent.getChildAdapterPosition(view) == 0) { //第一個是header
                outRect.left = if (isRtl) spacing else 0
                outRect.right = if (isRtl) spacing else 0
                outRect.bottom = 0
                outRect.top = topMargin
            } else {
                // With a header, items start at position 1, so the first grid row is positions
                // offset and offset + 1.
                val offset = if (hasHeader) 1 else 0
                if (pos == offset || pos == offset + 1) {
                    // Only a headerless first row adds topMargin, because otherwise the header
                    // already carries it.
                    outRect.top = if (hasHeader) spacing else topMargin + spacing
                } else {
                    outRect.top = 0
                }

                // With spacing 16 and no header, position 0 gets left 16 and right 8, and position
                // 1 gets left 8 and right 16, so the centre gap and both outer edges are all 16.
                if ((pos % 2 == 0) == hasHeader) {
                    outRect.left = spacing / 2
                    outRect.right = spacing
                } else {
                    outRect.left = spacing
                    outRect.right = spacing / 2
                }
                outRect.bottom = spacing
            }
        } else {
            if (pos == 0) {
                if (hasHeader) {
                    outRect.top = topMargin
                } else {
                    outRect.top = topMargin + spacing
                }
            }

            outRect.bottom = spacing
            // Any other layout type, including a null one, uses spacing on both sides.
            if (layoutType == LayoutType.LARGE || layoutType == LayoutType.LIST) {
                // 初始化左、右邊距
                val leftMargin = AppContextHolder.context.resources.getDimensionPixelSize(SalePageCategoryDimenResources.small_margin_left)
                val rightMargin = AppContextHolder.context.resources.getDimensionPixelSize(SalePageCategoryDimenResources.small_margin_right)

                // 當 position 為 0，並且 hasHeader 存在時，只有 isRtl 才應用左、右邊距
                if (pos == 0 && hasHeader) {
                    outRect.left = if (isRtl) leftMargin else 0
                    outRect.right = if (isRtl) rightMargin else 0
                } else {
                    // 應用左、右邊距
                    outRect.left = leftMargin
                    outRect.right = rightMargin
                }
            } else {
                outRect.left = spacing
                outRect.right = spacing
            }
        }
        // 檢查是否為 RECOMMEND_A、RECOMMEND_B_HEADER 或 RECOMMEND_B_LOADING 類型，如果是，則邊距歸零
        val itemViewType = parent.adapter?.getItemViewType(pos)
        // This check runs after both branches, so it overrides whatever offsets they set.
        if (pos != RecyclerView.NO_POSITION && (itemViewType == ViewMode.RECOMMEND_A.id
                        || itemViewType == ViewMode.RECOMMEND_B_HEADER.id
                        || itemViewType == ViewMode.RECOMMEND_B_LOADING.id)) {
            outRect.left = 0
            outRect.right = 0
            outRect.top = 0
            outRect.bottom = 0
        }
    }

}
