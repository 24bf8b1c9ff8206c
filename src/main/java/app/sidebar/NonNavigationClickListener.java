/*
 * Handles a tap on a category row that opens no screen: it logs the row's title under the side-bar
 * category event category and calls navigate with the "NonNavigation" name.
 */
package app.sidebar;

import android.os.Bundle;
import android.view.View;

import commonres.StringResources;

public final class NonNavigationClickListener implements View.OnClickListener {

    public final SideBarAdapter.CategoryHolder viewHolder;
    public final View itemView;

    public NonNavigationClickListener(SideBarAdapter.CategoryHolder viewHolder, View itemView) {
        this.viewHolder = viewHolder;
        this.itemView = itemView;
    }

    @Override
    public final void onClick(View view) {
        String screenName = itemView.getContext().getString(StringResources.fa_side_bar_category);
        viewHolder.tracker.track(screenName, null, viewHolder.menuItems.get(viewHolder.position).getSideBarTitle(), null);
        // A new empty Bundle is passed instead of the item's own bundle, so none of the menu
        // item's extras reach navigate.
        viewHolder.tracker.navigate(viewHolder.position, "NonNavigation", new Bundle());
    }
}
