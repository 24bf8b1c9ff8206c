package app.cytero;

import java.util.List;

/**
 * Holds the loaded point-exchange coupons and the member's coupon statuses, and hands both to its
 * listener once both have come.
 */
public final class LineBindingRepository {

    /** Gets the coupons and the statuses together. */
    public interface Listener {
        void onLoaded(List coupons, List statuses);
    }

    public final Listener listener;
    public List cyteroList;
    public boolean cyteroLoaded;
    public List statusList;
    public boolean statusLoaded;

    public LineBindingRepository(Listener listener) {
        this.listener = listener;
    }

    public void tryPublish() {
        if (cyteroLoaded && statusLoaded) {
            listener.onLoaded(cyteroList, statusList);
        }
    }
}
