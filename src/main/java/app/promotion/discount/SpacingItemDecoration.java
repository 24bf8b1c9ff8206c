/*
 * RecyclerView decoration that, for every item, reads three dimension resources through the
 * app-wide context and applies them as left, right and bottom offsets. Only the item at adapter
 * position 0 also gets topOffset above it.
 */
package app.promotion.discount;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.AppContextHolder;
import res.SalePageCategoryDimenResources;

/**
 * Adds side margins and bottom spacing to each item, plus a top offset for the first one.
 */
public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Top offset in pixels, 0 unless a caller sets it, and read on every layout pass.
     */
    public int topOffset;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int middleSpace = AppContextHolder.context.getResources().getDimensionPixelSize(
                SalePageCategoryDimenResources.middle_space);
        int middleMarginLeft = AppContextHolder.context.getResources().getDimensionPixelSize(
                SalePageCategoryDimenResources.middle_margin_left);
        int middleMarginRight = AppContextHolder.context.getResources().getDimensionPixelSize(
                SalePageCategoryDimenResources.middle_margin_right);
        // Views being removed report NO_POSITION (-1), so they get no top offset.
        int itemPosition = parent.getChildAdapterPosition(view);

        int topMargin = 0;
        if (itemPosition == 0) {
            topMargin = topOffset;
        }
        // For example, with margins 16 and 16, space 8 and a non-first item, the rect is (16, 0,
        // 16, 8).
        outRect.set(middleMarginLeft, topMargin, middleMarginRight, middleSpace);
    }
}
