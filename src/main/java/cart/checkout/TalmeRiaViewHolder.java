/*
 * Binds a TalmeRiaItem row of the check-sale-page list by forwarding the cast item and the
 * listener to SalePageItemView.bindItem with a fixed third argument.
 */
package cart.checkout;

import android.view.View;

import listitem.SalePageItem;
import com.torlanix.module.shoppingcart.ui.checksalepage.adapter.CheckSalePageViewHolder;
import com.torlanix.module.shoppingcart.ui.checksalepage.listener.CheckSalePageListener;
import com.torlanix.module.shoppingcart.ui.checksalepage.salepage.SalePageItemView;
import salepageitem.TalmeRiaItem;

public final class TalmeRiaViewHolder extends CheckSalePageViewHolder {

    public SalePageItemView salePageItemView;

    public CheckSalePageListener listener;

    public TalmeRiaViewHolder(View view) {
        super(view);
    }

    @Override
    public final void bind(SalePageItem item) {
        // Throws ClassCastException unless given a TalmeRiaItem; salePageItemView and
        // listener must be assigned before bind runs.
        TalmeRiaItem groupItem = (TalmeRiaItem) item;
        // The value 7 is constant for this holder, unlike SalePageShippingViewHolder, which picks
        // its value from the product's shipping type.
        salePageItemView.bindItem(groupItem, listener, 7);
    }

}
