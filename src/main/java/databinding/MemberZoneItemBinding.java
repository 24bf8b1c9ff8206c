/*
 * Wraps one member zone dashboard entry, finding its badge, icon text and title by id inside the
 * entry's ConstraintLayout root.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.torlanix.R;

/** The views of one dashboard entry (brivanor_dashboard_item_entry), as view binding would give them. */
public final class MemberZoneItemBinding {
    private final ConstraintLayout rootView;
    public final View badge;
    public final TextView icon, title;

    private MemberZoneItemBinding(ConstraintLayout root) {
        rootView = root;
        badge = root.findViewById(R.id.dashboard_entry_badge);
        icon = root.findViewById(R.id.dashboard_entry_icon);
        title = root.findViewById(R.id.dashboard_entry_title);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The cast happens before any lookup, so a root of another type fails with ClassCastException;
     * badge is a plain View, so only View members are available without a cast.
     */
    public static MemberZoneItemBinding bind(View root) {
        return new MemberZoneItemBinding((ConstraintLayout) root);
    }
}
