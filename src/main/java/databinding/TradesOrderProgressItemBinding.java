/*
 * Binds one step row of the order-progress bar. inflate builds the row's layout and can add it to
 * a parent. It then hands the row to bind, which wraps it and looks up the arrow, time, status and
 * message views once through TradesOrderProgressBinding.find. Callers set those fields directly
 * and add getRoot() where they need it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.R;

/**
 * The views of one step row of the order-progress bar (trades_order_progress_item), as view
 * binding would give them.
 */
public final class TradesOrderProgressItemBinding {

    private final LinearLayout rootView;
    public final View arrow;
    public final TextView time;
    public final TextView status;
    public final TextView message;

    private TradesOrderProgressItemBinding(View root) {
        // The cast expects a LinearLayout at the layout's root; any other root type throws
        // ClassCastException here.
        rootView = (LinearLayout) root;
        arrow = TradesOrderProgressBinding.find(root, R.id.arrow);
        time = TradesOrderProgressBinding.find(root, R.id.time);
        status = TradesOrderProgressBinding.find(root, R.id.status);
        message = TradesOrderProgressBinding.find(root, R.id.message);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static TradesOrderProgressItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the row the parent's layout params,
        // while the row itself stays the binding's root.
        View root = inflater.inflate(R.layout.trades_order_progress_item, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static TradesOrderProgressItemBinding bind(View rootView) {
        return new TradesOrderProgressItemBinding(rootView);
    }
}
