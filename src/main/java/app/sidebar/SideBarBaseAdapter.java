/*
 * Declares the view holder type shared by side bar adapters: every holder must react to selection
 * by position and switch a highlight state on or off.
 */
package app.sidebar;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * This is the base adapter class of the side bar
 */
public abstract class SideBarBaseAdapter<T> extends RecyclerView.Adapter<SideBarBaseAdapter.SideBarViewHolder> {

    public interface SelectionListener {
        void onItemSelected(int position);
    }

    public abstract static class SideBarViewHolder extends RecyclerView.ViewHolder implements SelectionListener {
        public SideBarViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * SideBarTouchListener calls this with true on touch down and with false on release or
         * cancel.
         */
        public abstract void setHighlighted(boolean highlighted);
    }
}
