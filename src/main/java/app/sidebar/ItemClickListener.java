/*
 * Handles a tap on an item row. It logs a fixed add-to-line label under the nav-menu category
 * whatever the row, then navigates with the row's navigate name and bundle. Last, it posts a
 * SideBarViewItemClickEvnet carrying the tapped view and position to the default EventDispatcher,
 * so subscribers hear of the tap after navigation was requested.
 */
package app.sidebar;

import android.os.Bundle;
import android.view.View;

import com.torlanix.sidebar.events.SideBarViewItemClickEvnet;

import commonres.StringResources;
import eventing.EventDispatcher;

public final class ItemClickListener implements View.OnClickListener {

    public final SideBarAdapter.ItemHolder categoryHolder;
    public final SideBarAdapter.SideBarTracker tracker;
    public final View itemView;

    public ItemClickListener(SideBarAdapter.ItemHolder categoryHolder, SideBarAdapter.SideBarTracker tracker, View itemView) {
        this.categoryHolder = categoryHolder;
        this.tracker = tracker;
        this.itemView = itemView;
    }

    @Override
    public final void onClick(View view) {
        String screenNameForValue = itemView.getContext().getString(StringResources.fa_side_bar_nav_menu);
        String navigateToLineVal = itemView.getContext().getString(StringResources.ga_sidebar_label_add_to_line);
        // The action is the same string resource for every row, where the sibling listeners log
        // the row title.
        tracker.track(screenNameForValue, null, navigateToLineVal, null);
        String navigateName = categoryHolder.menuItems.get(categoryHolder.position).getNavigateName();
        Bundle bundle = categoryHolder.menuItems.get(categoryHolder.position).getBundle();
        tracker.navigate(categoryHolder.position, navigateName, bundle);
        // This listener always passes false as the third argument.
        SideBarViewItemClickEvnet event = new SideBarViewItemClickEvnet(view, categoryHolder.position, false);
        EventDispatcher.getDefault().post(event);
    }
}
