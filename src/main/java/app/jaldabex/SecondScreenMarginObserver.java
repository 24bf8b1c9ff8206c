/*
 * On each observed true value, writes a density-converted bottom margin straight into the layout
 * params object the recycler already holds.
 */
package app.jaldabex;

import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;

import com.torlanix.product.secondscreen.JaldaBexFragment;

import util.DimensionUtils;

/**
 * Sets a 68dp bottom margin on the second screen recycler when the observed value is true.
 */
public final class SecondScreenMarginObserver implements Observer {
    public final JaldaBexFragment fragment;

    public SecondScreenMarginObserver(JaldaBexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        // The value is cast to Boolean, so a null or non-Boolean value throws. A false value
        // leaves any margin already set unchanged.
        if ((Boolean) o) {
            // Assumes the recycler's parent is a RelativeLayout; any other parent makes this cast
            // throw ClassCastException.
            RelativeLayout.LayoutParams recycler_layout_params = (RelativeLayout.LayoutParams) fragment.secondScreenRecycler.getLayoutParams();
            recycler_layout_params.bottomMargin = DimensionUtils.dpToPx(
                    68.0f,
                    fragment.getResources().getDisplayMetrics());
        }
    }
}
