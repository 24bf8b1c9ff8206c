/*
 * Binds a custom-item row of the check-sale-page list. bind casts to SalePageCustomItem, so any
 * other SalePageItem throws ClassCastException, then passes the item, the listener and the fixed
 * value 28 to SalePageItemView.bindItem.
 */
package cart.checkout;

import android.view.View;

import listitem.SalePageItem;
import com.torlanix.module.shoppingcart.ui.checksalepage.adapter.CheckSalePageViewHolder;
import com.torlanix.module.shoppingcart.ui.checksalepage.listener.CheckSalePageListener;
import com.torlanix.module.shoppingcart.ui.checksalepage.salepage.SalePageItemView;
import salepageitem.SalePageCustomItem;

public final class SalePageCustomViewHolder extends CheckSalePageViewHolder {

    public SalePageItemView salePageItemView;

    public CheckSalePageListener listener;

    public SalePageCustomViewHolder(View view) {
        super(view);
    }

    @Override
    public final void bind(SalePageItem item) {
        SalePageCustomItem customItem = (SalePageCustomItem) item;
        // salePageItemView and listener are public fields that must be assigned before bind runs.
        salePageItemView.bindItem(customItem, listener, 28);
    }

}
