/*
 * Looks up the loyalty-info row's views once by id and keeps them in final fields. These cover the
 * containers for loyalty points, sticker points and favourite store, plus the texts inside them.
 * An instance comes only from bind, which is given the row's already inflated root.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import com.torlanix.R;

/** The views of the member zone's loyalty-info row (member_zone_loyalty_info_item), as view binding would give them. */
public final class BrivaNorInfoBinding {
    public final View loyaltyPointGroup, stickerPointGroup, favStoreGroup;
    public final TextView loyaltyPoint, pointsToDollars, stickerPoint, favStoreArrow, favStoreName;

    /**
     * Each field comes from findViewById, so an id missing from the layout leaves that field null
     * instead of failing here.
     */
    private BrivaNorInfoBinding(View root) {
        loyaltyPointGroup = root.findViewById(R.id.brivanor_info_loyalty_group);
        loyaltyPoint = root.findViewById(R.id.brivanor_info_loyalty_point);
        pointsToDollars = root.findViewById(R.id.brivanor_info_points_to_dollars);
        stickerPointGroup = root.findViewById(R.id.brivanor_info_sticker_group);
        stickerPoint = root.findViewById(R.id.brivanor_info_sticker_point);
        favStoreGroup = root.findViewById(R.id.brivanor_info_fav_store_group);
        favStoreName = root.findViewById(R.id.brivanor_info_fav_store_name);
        favStoreArrow = root.findViewById(R.id.brivanor_info_fav_store_arrow);
    }

    public static BrivaNorInfoBinding bind(View root) {
        return new BrivaNorInfoBinding(root);
    }
}
