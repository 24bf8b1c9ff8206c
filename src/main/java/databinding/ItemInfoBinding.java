package databinding;

import android.view.View;
import android.widget.TextView;
import com.torlanix.R;

/** The views of the member zone's info row (brivanor_common_item), as view binding would give them. */
public final class ItemInfoBinding {
    public final TextView title, subtitle, icon, hint;
    public final View clickArea;

    private ItemInfoBinding(View root) {
        title = root.findViewById(R.id.info_item_title);
        subtitle = root.findViewById(R.id.info_item_subtitle);
        icon = root.findViewById(R.id.info_item_icon);
        hint = root.findViewById(R.id.info_item_hint);
        clickArea = root.findViewById(R.id.info_item_click_area);
    }

    public static ItemInfoBinding bind(View root) {
        return new ItemInfoBinding(root);
    }
}
