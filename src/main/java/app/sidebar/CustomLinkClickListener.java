/*
 * Handles a tap on a shortcut row that opens a custom link: it takes the bundle of the bound item
 * and asks the holder's tracker to navigate with no navigate name.
 */
package app.sidebar;

import android.os.Bundle;
import android.view.View;

import menu.AboutMenuItem;
import sidebarmenu.MenuItem2;

public final class CustomLinkClickListener implements View.OnClickListener {

    public final SideBarAdapter.ShortcutHolder holder;
    public final MenuItem2 item;
    public final int position;

    public CustomLinkClickListener(SideBarAdapter.ShortcutHolder holder, MenuItem2 item, int position) {
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        SideBarAdapter.SideBarTracker tracker = holder.tracker;
        // The cast throws ClassCastException if the item bound to this row is not an
        // AboutMenuItem.
        Bundle bundle = ((AboutMenuItem) item).getBundle();
        tracker.navigate(position, null, bundle);
    }
}
