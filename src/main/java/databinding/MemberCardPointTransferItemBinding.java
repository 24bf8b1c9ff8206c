/*
 * Wraps one point-transfer row, finding its card image, radio icon text and card name by id, once,
 * at bind time.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.torlanix.R;

/** The views of a point-transfer row (member_card_point_transer_item), as view binding would give them. */
public final class MemberCardPointTransferItemBinding {
    private final ConstraintLayout rootView;
    public final ImageView cardImage;
    public final TextView radioIcon, cardName;

    private MemberCardPointTransferItemBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        cardImage = rootView.findViewById(R.id.card_image);
        radioIcon = rootView.findViewById(R.id.radio_icon);
        cardName = rootView.findViewById(R.id.card_name);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The row's root must be a ConstraintLayout or the cast throws ClassCastException; a missing
     * id leaves its field null.
     */
    public static MemberCardPointTransferItemBinding bind(View root) {
        return new MemberCardPointTransferItemBinding((ConstraintLayout) root);
    }
}
