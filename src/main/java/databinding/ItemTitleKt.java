/*
 * Finds the point-transfer sheet's list, confirm control and close control inside an already
 * inflated root.
 */
package databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.torlanix.R;

/** The views of the point-transfer sheet (member_card_point_transfer_bottom_sheet). */
public final class ItemTitleKt {
    private final View rootView;
    public final RecyclerView list;
    /**
     * Typed as plain View, so only View members such as click listeners and visibility are
     * available without a cast.
     */
    public final View confirmBtn, close;

    private ItemTitleKt(View rootView) {
        this.rootView = rootView;
        list = rootView.findViewById(R.id.point_transfer_list);
        confirmBtn = rootView.findViewById(R.id.point_transfer_confirm);
        close = rootView.findViewById(R.id.point_transfer_close);
    }

    public View getRoot() {
        return rootView;
    }

    public static ItemTitleKt bind(View root) {
        return new ItemTitleKt(root);
    }
}
