/*
 * Binds a default-item row of the check-sale-page list. bind casts to SalePageDefaultItem, so any
 * other SalePageItem throws ClassCastException, then hands the item, the listener and the fixed
 * value 29 to SalePageItemView.bindItem.
 */
package cart.checkout;

import android.view.View;

import listitem.SalePageItem;
import com.torlanix.module.shoppingcart.ui.checksalepage.adapter.CheckSalePageViewHolder;
import com.torlanix.module.shoppingcart.ui.checksalepage.listener.CheckSalePageListener;
import com.torlanix.module.shoppingcart.ui.checksalepage.salepage.SalePageItemView;
import salepageitem.SalePageDefaultItem;

public final class SalePageDefaultViewHolder extends CheckSalePageViewHolder {

    public SalePageItemView salePageItemView;

    public CheckSalePageListener listener;

    public SalePageDefaultViewHolder(View view) {
        super(view);
    }

    @Override
    public final void bind(SalePageItem item) {
        SalePageDefaultItem defaultItem = (SalePageDefaultItem) item;
        // Both public fields must be assigned before bind, or this call fails.
        salePageItemView.bindItem(defaultItem, listener, 29);
    }

}
