/*
 * Handles a tap on a level one row of the side bar. It logs the row's title under the nav-menu
 * category, then asks the tracker to navigate with the row's navigate name and bundle. The item is
 * read through holder.menuItems at holder.position when the tap happens.
 */
package app.sidebar;

import android.os.Bundle;
import android.view.View;

import commonres.StringResources;

public final class ShortcutClickListener implements View.OnClickListener {

    public final SideBarAdapter.LevelOneHolder holder;
    public final SideBarAdapter.SideBarTracker tracker;
    public final View itemView;

    public ShortcutClickListener(SideBarAdapter.LevelOneHolder holder, SideBarAdapter.SideBarTracker tracker, View itemView) {
        this.holder = holder;
        this.tracker = tracker;
        this.itemView = itemView;
    }

    @Override
    public final void onClick(View view) {
        String event_category = itemView.getContext().getString(StringResources.fa_side_bar_nav_menu);
        String event_action = holder.menuItems.get(holder.position).getSideBarTitle();
        // Tracking runs before navigate, and the label and value arguments are passed as null.
        tracker.track(event_category, null, event_action, null);
        String navigateName = holder.menuItems.get(holder.position).getNavigateName();
        Bundle bundle = holder.menuItems.get(holder.position).getBundle();
        tracker.navigate(holder.position, navigateName, bundle);
    }
}
