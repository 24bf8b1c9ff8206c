/*
 * Finds the member zone popup's title and message texts and its negative and positive buttons in
 * an already inflated root.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import com.torlanix.R;

/** The views of the member zone's popup (member_zone_normal_custom_popup), as view binding would give them. */
public final class NormalCustomPopupBinding {
    private final View rootView;
    public final TextView title, message;
    public final Button negativeBtn, positiveBtn;

    private NormalCustomPopupBinding(View rootView) {
        this.rootView = rootView;
        title = rootView.findViewById(R.id.title);
        message = rootView.findViewById(R.id.message);
        negativeBtn = rootView.findViewById(R.id.negative_btn);
        positiveBtn = rootView.findViewById(R.id.positive_btn);
    }

    public View getRoot() {
        return rootView;
    }

    /**
     * Does no inflation and no checking; each lookup runs once here, and a missing id leaves its
     * field null.
     */
    public static NormalCustomPopupBinding bind(View root) {
        return new NormalCustomPopupBinding(root);
    }
}
