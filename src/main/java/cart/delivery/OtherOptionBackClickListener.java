/*
 * Click listener that forwards every click to the stored activity's onBackPressed, so the clicked
 * view behaves like the back key for that activity. It keeps a strong reference to the activity
 * for as long as the listener lives.
 */
package cart.delivery;

import android.view.View;

import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.shoppingcartotheroptions.ShoppingCartDeliveryOtherOptionActivity;

public final class OtherOptionBackClickListener implements View.OnClickListener {
    public final ShoppingCartDeliveryOtherOptionActivity activity;

    public OtherOptionBackClickListener(ShoppingCartDeliveryOtherOptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
