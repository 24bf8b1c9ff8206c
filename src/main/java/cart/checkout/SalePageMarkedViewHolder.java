/*
 * Binds a marked-item row of the check-sale-page list. bind casts to SalePageMarkedItem, so any
 * other SalePageItem throws ClassCastException, then passes the item, the listener and the fixed
 * value 4 to SalePageItemView.bindItem.
 */
package cart.checkout;

import android.view.View;

import listitem.SalePageItem;
import com.torlanix.module.shoppingcart.ui.checksalepage.adapter.CheckSalePageViewHolder;
import com.torlanix.module.shoppingcart.ui.checksalepage.listener.CheckSalePageListener;
import com.torlanix.module.shoppingcart.ui.checksalepage.salepage.SalePageItemView;
import salepageitem.SalePageMarkedItem;

public final class SalePageMarkedViewHolder extends CheckSalePageViewHolder {

    public SalePageItemView salePageItemView;

    public CheckSalePageListener listener;

    public SalePageMarkedViewHolder(View view) {
        super(view);
    }

    @Override
    public final void bind(SalePageItem item) {
        SalePageMarkedItem markedItem = (SalePageMarkedItem) item;
        // salePageItemView and listener must be set before bind runs.
        salePageItemView.bindItem(markedItem, listener, 4);
    }

}
