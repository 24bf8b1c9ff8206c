/*
 * Finds the promotion row's three texts and two groups once by id from an already inflated root.
 * bind is the only way to create an instance.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.Group;
import com.torlanix.R;

/** The views of the member zone's promotion row (brivanor_promotion_discount_item), as view binding would give them. */
public final class PromotionDiscountBinding {
    public final TextView titleText, arrowText, promotionName;
    /**
     * These are ConstraintLayout Group helpers, so setting one's visibility shows or hides all the
     * views it references together.
     */
    public final Group discountGroup, promotionMoreGroup;

    private PromotionDiscountBinding(View root) {
        titleText = root.findViewById(R.id.promotion_discount_title);
        arrowText = root.findViewById(R.id.promotion_discount_arrow);
        promotionName = root.findViewById(R.id.promotion_discount_name);
        discountGroup = root.findViewById(R.id.promotion_discount_group);
        promotionMoreGroup = root.findViewById(R.id.promotion_discount_more_group);
    }

    public static PromotionDiscountBinding bind(View root) {
        return new PromotionDiscountBinding(root);
    }
}
