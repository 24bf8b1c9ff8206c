/*
 * Spaces history rows. Every row gets 15dp on the left and right, the first row gets 20dp above,
 * and the last row gets 20dp below. Each dp value is converted to pixels with the screen's display
 * metrics.
 */
package app.coupon.history;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import util.DimensionUtils;

public final class CouponHistoryItemDecoration extends RecyclerView.ItemDecoration {


    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Read on every call, so the last-row gap follows the adapter's current count.
        int itemCount = parent.getAdapter().getItemCount();

        DisplayMetrics displayMetrics = parent.getContext().getResources().getDisplayMetrics();
        int top = 0;
        int bottom = 0;
        // With a single item both the top and the bottom gap are added, because the two checks are
        // independent.
        if (parent.getChildAdapterPosition(view) == 0) {
            top = DimensionUtils.dpToPx(20.0F, displayMetrics);
        }
        if (parent.getChildAdapterPosition(view) == itemCount - 1) {
            bottom = DimensionUtils.dpToPx(20.0F, displayMetrics);
        }
        outRect.set(DimensionUtils.dpToPx(15.0F, displayMetrics), top,
                DimensionUtils.dpToPx(15.0F, displayMetrics), bottom);
    }
}
