/*
 * Wraps one card-switcher row, finding its card image, radio icon text and card text by id, once,
 * at bind time.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.torlanix.R;

/** The views of a card-switcher row (loyalty_point_switch_card_item), as view binding would give them. */
public final class LoyaltyPointSwitchCardItemBinding {
    private final ConstraintLayout rootView;
    public final ImageView cardImage;
    public final TextView radioIcon, cardText;

    private LoyaltyPointSwitchCardItemBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        cardImage = rootView.findViewById(R.id.card_image);
        radioIcon = rootView.findViewById(R.id.radio_icon);
        cardText = rootView.findViewById(R.id.card_text);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The root must be a ConstraintLayout or the cast throws ClassCastException; card_image and
     * radio_icon are the same ids the point-transfer row uses.
     */
    public static LoyaltyPointSwitchCardItemBinding bind(View root) {
        return new LoyaltyPointSwitchCardItemBinding((ConstraintLayout) root);
    }
}
