/*
 * Holds the card manager row's views, found once by id from an already inflated root and kept in
 * final fields. bind is the only way to build an instance, and getRoot returns the same root that
 * was passed in. The text views carry the card's title, code, points, point transfer and stored
 * value. The image views show the card pictures and the default-card icon, and the plain views are
 * the layouts that group them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.torlanix.R;

/** The views of a card manager row (member_card_manager_item), as view binding would give them. */
public final class MemberCardItemBinding {
    /**
     * The root is kept so getRoot can hand back the row view that every field was found in.
     */
    private final View rootView;
    public final TextView cardTitle, cardCode, defaultCardText, delete, pointTransferBtn, pointTransferArrow, point,
            pointTransformValue, storedValue;
    public final ImageView memberSmallCard, memberCardImage, defaultCardIcon;
    public final View barcodeGroup, memberCardLayout, cardInfoArea, pointTransferLayout, storedValueLayout;

    /**
     * Any id absent from the inflated layout leaves its field null, because findViewById returns
     * null for an unknown id.
     */
    private MemberCardItemBinding(View rootView) {
        this.rootView = rootView;
        cardTitle = rootView.findViewById(R.id.card_title);
        cardCode = rootView.findViewById(R.id.card_code);
        defaultCardText = rootView.findViewById(R.id.default_card_text);
        delete = rootView.findViewById(R.id.delete);
        pointTransferBtn = rootView.findViewById(R.id.point_transfer_btn);
        pointTransferArrow = rootView.findViewById(R.id.point_transfer_arrow);
        point = rootView.findViewById(R.id.point);
        pointTransformValue = rootView.findViewById(R.id.point_transform_value);
        storedValue = rootView.findViewById(R.id.stored_value);
        memberSmallCard = rootView.findViewById(R.id.member_small_card);
        memberCardImage = rootView.findViewById(R.id.member_card_image);
        defaultCardIcon = rootView.findViewById(R.id.default_card_icon);
        barcodeGroup = rootView.findViewById(R.id.barcode_group);
        memberCardLayout = rootView.findViewById(R.id.member_card_layout);
        cardInfoArea = rootView.findViewById(R.id.card_info_area);
        pointTransferLayout = rootView.findViewById(R.id.point_transfer_layout);
        storedValueLayout = rootView.findViewById(R.id.stored_value_layout);
    }

    public View getRoot() {
        return rootView;
    }

    public static MemberCardItemBinding bind(View root) {
        return new MemberCardItemBinding(root);
    }
}
