/*
 * Binds a special-item row of the check-sale-page list. bind casts to SalePageSpecialItem, so any
 * other SalePageItem throws ClassCastException, then hands the item, the listener and the fixed
 * value 17 to SalePageItemView.bindItem.
 */
package cart.checkout;

import android.view.View;

import listitem.SalePageItem;
import com.torlanix.module.shoppingcart.ui.checksalepage.adapter.CheckSalePageViewHolder;
import com.torlanix.module.shoppingcart.ui.checksalepage.listener.CheckSalePageListener;
import com.torlanix.module.shoppingcart.ui.checksalepage.salepage.SalePageItemView;
import salepageitem.SalePageSpecialItem;

public final class SalePageSpecialViewHolder extends CheckSalePageViewHolder {

    public SalePageItemView salePageItemView;

    public CheckSalePageListener listener;

    public SalePageSpecialViewHolder(View view) {
        super(view);
    }

    @Override
    public final void bind(SalePageItem item) {
        SalePageSpecialItem specialItem = (SalePageSpecialItem) item;
        // Both public fields must be assigned before bind, or this call fails.
        salePageItemView.bindItem(specialItem, listener, 17);
    }

}
