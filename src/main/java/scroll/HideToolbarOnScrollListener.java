/*
 * Scroll listener that slides a header view up and down with a RecyclerView's scrolling, keeping
 * its translation between -hideDistance (hidden) and 0 (shown). onScrolled moves the view by each
 * scroll delta and adds that delta to a running scrolledDistance. Once scrolling goes idle,
 * onScrollStateChanged cancels pending animations, then either animates the view to fully shown or
 * fully hidden, or nudges the list by the view's visible height. Both callbacks share the view's
 * translationY as their state.
 */
package scroll;

import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class HideToolbarOnScrollListener extends ScrollAnimationListener {
    /**
     * Running sum of every dy received; only onScrolled changes it in this class.
     */
    public int scrolledDistance = 0;
    public final boolean enabled;
    public final View view;
    /**
     * Pixels the view travels between shown and hidden; this is also the clamp limit in
     * onScrolled.
     */
    public final int hideDistance;
    public final int threshold;

    public HideToolbarOnScrollListener(int hideDistance, LinearLayout itemView, int threshold) {
        super();
        this.view = itemView;
        this.hideDistance = hideDistance;
        this.threshold = threshold;
        this.enabled = true;
    }

    // When scrolling stops, the view is snapped fully shown or fully hidden.
    @Override
    public void onScrollStateChanged(final RecyclerView recyclerView, int newState) {
        if (!enabled) return;

        if (newState == RecyclerView.SCROLL_STATE_IDLE && enabled) {
            View v = view;
            Animation anim = v.getAnimation();
            if (anim != null) {
                anim.cancel();
            }
            // Cancelling both legacy and property animations first keeps an in-flight slide from
            // overriding the translation read next.
            v.clearAnimation();
            v.animate().cancel();

            // Visible bottom edge of the view. A value of 0 means it sits exactly at the parent's
            // top with nothing left showing, so there is nothing to settle.
            float y = view.getBottom() + view.getTranslationY();
            if (y == 0) {
                return;
            }

            int absY = Math.abs((int) view.getTranslationY());
            // Integer division halves the distance. With hideDistance 120 and translation -50, 50
            // <= 60, so the view slides back to 0 over 300 ms.
            if (absY <= hideDistance / 2) {
                if (enabled) {
                    view.animate().translationY(0).setDuration(300L).start();
                }
            } else if (scrolledDistance >= hideDistance) {
                if (enabled) {
                    view.animate().translationY(-hideDistance).setDuration(300L).start();
                }
            } else {
                // Otherwise the list itself is scrolled by y, unless it already shows its last
                // item fully above the bottom padding, where no further scrolling is possible.
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                RecyclerView.Adapter adapter = recyclerView.getAdapter();

                View lastView = recyclerView.getChildAt(layoutManager.getChildCount() - 1);
                int lastPosition = recyclerView.getChildPosition(lastView);

                boolean needSmoothScroll = true;
                // With an empty adapter, -1 would equal itemCount - 1, so NO_POSITION is excluded
                // before the last view is treated as the final item.
                if (lastPosition == adapter.getItemCount() - 1 && lastPosition != RecyclerView.NO_POSITION) {
                    int lastViewBottom = layoutManager.getDecoratedBottom(lastView);
                    int pb = recyclerView.getBottom() - recyclerView.getPaddingBottom();
                    needSmoothScroll = lastViewBottom > pb;
                }

                if (needSmoothScroll) {
                    recyclerView.smoothScrollBy(0, (int) y);
                }
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (!enabled) return;

        scrolledDistance += dy;
        if (enabled) {
            // Content scrolling up (positive dy) moves the view up. For example, hideDistance 120,
            // translation -100 and dy 40 give -140, which is clamped to -120.
            float newY = view.getTranslationY() - dy;
            if (newY < -hideDistance) {
                newY = -hideDistance;
            } else if (newY > 0) {
                newY = 0;
            }

            view.setTranslationY(newY);
        }
    }
}
