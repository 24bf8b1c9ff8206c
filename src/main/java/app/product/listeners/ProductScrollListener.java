/*
 * Forwards every scroll of the product list to the fragment's product listener, if one is set.
 * Neither the view nor the scroll deltas are passed along.
 */
package app.product.listeners;

import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.product.ProductRecyclerView;
import com.torlanix.product.firstscreen.ProductFirstScreenFragment;

public final class ProductScrollListener implements ProductRecyclerView.OnScrollListener {
    public final ProductFirstScreenFragment fragment;

    public ProductScrollListener(
            ProductFirstScreenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // A null listener simply drops the event.
        if (fragment.productListener != null) {
            fragment.productListener.onScrolled();
        }
    }
}
