/*
 * Item decoration that puts a fixed gap under every RecyclerView item. The gap is the pixel size
 * that DisplayUtils.dpToPixel returns for 1dp, computed once at construction from the app context.
 */
package notify.listener;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.AppContextHolder;

import com.google.android.exoplayer2.trackselection.DisplayUtils;

public final class DividerItemDecoration extends RecyclerView.ItemDecoration {

    public final int bottomSpacing;

    public DividerItemDecoration() {
        this.bottomSpacing = DisplayUtils.dpToPixel(
                AppContextHolder.context, 1F);
    }

    @Override
    public void getItemOffsets(Rect outRect, View itemView, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom edge is set, so items get no extra space on their other sides.
        outRect.bottom = bottomSpacing;
    }
}
