/*
 * Wraps the cart-price hint bar, finding its price text, go-to-cart group and quick-checkout frame
 * by id, once, in the constructor.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.torlanix.R;

/**
 * The views of the cart-price hint bar's layout (shopping_price_hint_layout), as view binding would
 * give them.
 */
public final class ShoppingPriceHintLayoutBinding {

    private final ConstraintLayout rootView;
    public final TextView serviceShoppingPrice;
    /**
     * A ConstraintLayout Group sets the visibility of all the views it references together, so
     * toggling it shows or hides the whole go-to-cart set at once.
     */
    public final Group goToCartGroup;
    public final FrameLayout quickCheckoutLayout;

    private ShoppingPriceHintLayoutBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        serviceShoppingPrice = rootView.findViewById(R.id.service_shopping_price);
        goToCartGroup = rootView.findViewById(R.id.go_to_cart_group);
        quickCheckoutLayout = rootView.findViewById(R.id.quick_checkout_layout);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The root must be a ConstraintLayout or the cast throws.
     */
    public static ShoppingPriceHintLayoutBinding bind(View root) {
        return new ShoppingPriceHintLayoutBinding((ConstraintLayout) root);
    }
}
