/*
 * Handles a tap on the side bar header row. It first navigates with the row's navigate name and no
 * bundle, then logs the row's title under the nav-menu event category, unlike the listeners that
 * track before navigating.
 */
package app.sidebar;

import android.view.View;

import commonres.StringResources;

public final class HeaderClickListener implements View.OnClickListener {

    public final SideBarAdapter.HeaderHolder holder;

    public HeaderClickListener(SideBarAdapter.HeaderHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        String navigateName = holder.menuItems.get(holder.position).getNavigateName();
        holder.tracker.navigate(holder.position, navigateName, null);
        String event_category = holder.itemView.getContext().getString(StringResources.fa_side_bar_nav_menu);
        String event_action = holder.menuItems.get(holder.position).getSideBarTitle();
        holder.tracker.track(event_category, null, event_action, null);
    }
}
