/*
 * Spaces the coupon list items. Every item gets 5dp at the bottom and 5dp at the top, except the
 * item at adapter position 1, which gets 15dp at the top. Every item except position 0 gets 16dp
 * on the left and right.
 */
package coupon;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import util.DimensionUtils;

public final class CouponItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public final void getItemOffsets(@NonNull Rect rect, @NonNull View view,
            @NonNull RecyclerView recyclerView, @NonNull RecyclerView.State state) {
        int dp5 = DimensionUtils.dpToPx(5.0F, view.getContext().getResources().getDisplayMetrics());
        int dp16 = DimensionUtils.dpToPx(16.0F, view.getContext().getResources().getDisplayMetrics());
        // For a view not tied to an adapter item this is RecyclerView.NO_POSITION (-1), so such a
        // view takes the 5dp top and the 16dp sides.
        int itemPosition = recyclerView.getChildAdapterPosition(view);
        if (itemPosition == 1) {
            rect.top = DimensionUtils.dpToPx(15.0F, view.getContext().getResources().getDisplayMetrics());
        } else {
            rect.top = dp5;
        }
        rect.bottom = dp5;
        if (itemPosition != 0) {
            rect.left = dp16;
            rect.right = dp16;
        }
    }
}
