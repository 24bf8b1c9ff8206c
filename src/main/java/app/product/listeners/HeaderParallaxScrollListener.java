/*
 * Gives the product list a parallax header. On each scroll it shifts the pager in the list's first
 * row by a third of the list's total scroll, so the header moves slower than the rows below it.
 */
package app.product.listeners;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import appcore.AppId;

import com.torlanix.product.ProductRecyclerView;

/**
 * 增加列表視差滾動的效果
 */

public final class HeaderParallaxScrollListener implements ProductRecyclerView.OnScrollListener {

    public HeaderParallaxScrollListener() {

    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Any other layout manager leaves the header untouched.
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager layoutManager2 = (LinearLayoutManager) layoutManager;
        View firstView = layoutManager2.findViewByPosition(0);
        // Once row 0 has scrolled out and been recycled this is null, so the pager keeps its last
        // offset.
        if (firstView != null) {
            View view = firstView.findViewById(AppId.viewholder_product_pager_pager);
            // The recycler must be a ProductRecyclerView for this cast. Example: at a computed
            // scroll of 300 px the pager is pushed down 100 px, so it travels up only 200 px, two
            // thirds of the list's speed.
            view.setTranslationY(((ProductRecyclerView) recyclerView).getComputedScrollY() / 3f);
        }
    }
}
