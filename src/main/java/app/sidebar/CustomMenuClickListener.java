/*
 * Handles a tap on a custom menu row at level 1, 2 or 3. It pulls the custom link URL and category
 * id from the item's bundle, then logs an event whose category depends on the level and on whether
 * the row has children, and then navigates. Rows that open a sub list, and leaf rows with a custom
 * link, use the "NonNavigation" name; the rest use the item's own navigate name.
 */
package app.sidebar;

import android.os.Bundle;
import android.view.View;

import java.util.List;

import app.util.StringUtils;
import commonres.StringResources;
import sidebarmenu.MenuItem2;

public final class CustomMenuClickListener implements View.OnClickListener {

    public final SideBarAdapter.CustomMenuHolder holder;
    public final int level;
    public final boolean hasChildren;
    public final View itemView;

    public CustomMenuClickListener(SideBarAdapter.CustomMenuHolder holder, int level, boolean hasChildren, View itemView) {
        this.holder = holder;
        this.level = level;
        this.hasChildren = hasChildren;
        this.itemView = itemView;
    }

    @Override
    public final void onClick(View view) {
        List<MenuItem2> menuItems = holder.menuItems;
        MenuItem2 menuItem = menuItems.get(holder.position);
        Bundle menuBundle = menuItem.getBundle();
        // Both stay null when the item has no bundle, and are passed to track as null.
        String categoryId = null;
        String customlinkurl = null;
        if (menuBundle != null) {
            customlinkurl = menuItem.getBundle().getString("com.torlanix.cms.customlinkurl");
            // -1 marks an absent id. For example, a bundle without the key gives -1 and categoryId
            // stays null, while a stored 42 gives "42"; a stored -1 is also treated as absent.
            int categoryIntId = menuItem.getBundle().getInt("com.torlanix.extra.categoryId", -1);
            if (categoryIntId != -1) {
                categoryId = String.valueOf(menuItem.getBundle().getInt("com.torlanix.extra.categoryId"));
            }
        }
        // Levels other than 1, 2 or 3 leave this null, which skips tracking but not navigation.
        String eventCategory = null;
        switch (level) {
            case 1:
                if (hasChildren) {
                    eventCategory = itemView.getContext().getString(StringResources.fa_side_bar_category);
                } else {
                    eventCategory = itemView.getContext().getString(StringResources.fa_side_bar_custom_menu_layer_one);
                }
                break;
            case 2:
                if (hasChildren) {
                    eventCategory = itemView.getContext().getString(StringResources.fa_side_bar_sub_category);
                } else {
                    eventCategory = itemView.getContext().getString(StringResources.fa_side_bar_custom_menu_layer_two);
                }
                break;
            case 3:
                // At level 3 hasChildren does not change the event category.
                eventCategory = itemView.getContext().getString(StringResources.fa_side_bar_custom_menu_layer_three);
                break;
        }
        if (eventCategory != null) {
            SideBarAdapter.SideBarTracker tracker = holder.tracker;
            // A non-empty custom tracking name is used as the event name; an empty one falls back
            // to the side bar title.
            String eventName = menuItem.getCustomTrackingName();
            if (eventName.isEmpty()) {
                eventName = menuItem.getSideBarTitle();
            }
            tracker.track(eventCategory, categoryId, eventName, customlinkurl);
        }
        // && binds tighter than ||, so a non-empty next list alone is enough; otherwise the row
        // must have no children and a non-empty link URL. For example, a leaf with customlinkurl
        // set goes through "NonNavigation", and a leaf without it uses getNavigateName().
        if ((menuItem.getNextList() != null && menuItem.getNextList().size() > 0) || !hasChildren && StringUtils.isNotEmpty(customlinkurl)) {
            Bundle bundle = menuItem.getBundle();
            holder.tracker.navigate(holder.position, "NonNavigation", bundle);
        } else {
            String navigateName = menuItem.getNavigateName();
            Bundle bundle = menuItem.getBundle();
            holder.tracker.navigate(holder.position, navigateName, bundle);
        }
    }
}
