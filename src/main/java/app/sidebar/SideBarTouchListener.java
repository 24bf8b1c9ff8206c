/*
 * Highlights a side bar row while it is pressed. On touch down it sets the holder highlighted only
 * if the item at position has no sub list; on up or cancel it clears the highlight for any row. It
 * always returns false, so the touch is not consumed and the row's click listener still gets the
 * tap.
 */
package app.sidebar;

import android.view.MotionEvent;
import android.view.View;

import java.util.List;

import sidebarmenu.MenuItem2;

public final class SideBarTouchListener implements View.OnTouchListener {

    public final SideBarAdapter adapter;
    public final int position;
    public final SideBarBaseAdapter.SideBarViewHolder holder;

    public SideBarTouchListener(SideBarAdapter adapter, int position, SideBarBaseAdapter.SideBarViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Other actions, such as ACTION_MOVE, leave the highlight as it is.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // highlight only items without sub items
                List<MenuItem2> menuItems = adapter.menuItems;
                MenuItem2 menuItem = menuItems.get(position);
                List<MenuItem2> nextList = menuItem.getNextList();
                // A null next list and an empty one both count as a leaf; the size check reads the
                // same item again from adapter.menuItems.
                if (nextList == null || adapter.menuItems.get(position).getNextList().size() == 0) {
                    holder.setHighlighted(true);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // remove the highlight
                holder.setHighlighted(false);
                break;
        }
        return false;
    }
}
