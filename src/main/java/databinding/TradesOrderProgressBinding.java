package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torlanix.R;

/**
 * The views of the order-progress bar's layout (trades_order_progress), as view binding would
 * give them: one field per view with an id, named after the id.
 */
public final class TradesOrderProgressBinding {

    private final LinearLayout rootView;

    /** The bar: slides in when an order is shown, out when it is closed. */
    public final LinearLayout progressContainer;
    public final ProgressBar processAnimate;
    public final LinearLayout topRow;
    /** The collapsed row's tap region (expands the panel). */
    public final LinearLayout expandClickRegion;
    /** Title and status of the collapsed row. */
    public final LinearLayout normalContent;
    public final TextView titleView;
    public final TextView statusView;
    public final Button actionButton;
    public final TextView toggleIcon;
    /** The expanded panel's collapse handle. */
    public final TextView collapseView;
    /** The expanded panel's header. */
    public final LinearLayout expandView;
    public final TextView titleAlt;
    public final TextView labelView;
    public final TextView subtitleView;
    /** The expanded panel's steps, link and buttons. */
    public final LinearLayout detailsView;
    public final TextView firstTime;
    public final TextView firstStatus;
    public final LinearLayout progressList;
    public final TextView linkView;
    public final Button orderListBtn;
    public final Button confirmBtn;

    private TradesOrderProgressBinding(View root) {
        rootView = (LinearLayout) root;
        progressContainer = find(root, R.id.progress_container);
        processAnimate = find(root, R.id.process_animate);
        topRow = find(root, R.id.top_row);
        expandClickRegion = find(root, R.id.expand_click_region);
        normalContent = find(root, R.id.normal_content);
        titleView = find(root, R.id.title_view);
        statusView = find(root, R.id.status_view);
        actionButton = find(root, R.id.action_button);
        toggleIcon = find(root, R.id.toggle_icon);
        collapseView = find(root, R.id.collapse_view);
        expandView = find(root, R.id.expand_view);
        titleAlt = find(root, R.id.title_alt);
        labelView = find(root, R.id.label_view);
        subtitleView = find(root, R.id.subtitle_view);
        detailsView = find(root, R.id.details_view);
        firstTime = find(root, R.id.first_time);
        firstStatus = find(root, R.id.first_status);
        progressList = find(root, R.id.progress_list);
        linkView = find(root, R.id.link_view);
        orderListBtn = find(root, R.id.order_list_btn);
        confirmBtn = find(root, R.id.confirm_btn);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static TradesOrderProgressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.trades_order_progress, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static TradesOrderProgressBinding bind(View rootView) {
        return new TradesOrderProgressBinding(rootView);
    }

    /** The view with [id]; a layout without it can't be bound. */
    @SuppressWarnings("unchecked")
    static <T extends View> T find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) view;
    }
}
