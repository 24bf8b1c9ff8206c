package databinding;

import android.view.View;
import app.ui.shared.MemberCardView;
import com.torlanix.R;

/** The views of the member zone's card row (member_zone_big_member_card_item), as view binding would give them. */
public final class MemberCardBinding {
    public final View decorateBg;
    public final MemberCardView memberCard;

    private MemberCardBinding(View root) {
        decorateBg = root.findViewById(R.id.member_card_decorate_bg);
        memberCard = root.findViewById(R.id.member_card_view);
    }

    public static MemberCardBinding bind(View root) {
        return new MemberCardBinding(root);
    }
}
