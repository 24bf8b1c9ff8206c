/*
 * Binds a shipping row of the check-sale-page list: it casts the item to SalePageShippingItem,
 * sets the view's content description, then calls SalePageItemView.bindItem with the listener and
 * a third argument chosen from the ordinal of the product's shipping type.
 */
package cart.checkout;

import android.view.View;

import listitem.DeliveryPeriodWrapper;
import listitem.SalePageItem;
import com.torlanix.data.model.shoppingcart.v4.SaleProductShippingTypeDef;
import com.torlanix.module.shoppingcart.ui.checksalepage.adapter.CheckSalePageViewHolder;
import com.torlanix.module.shoppingcart.ui.checksalepage.listener.CheckSalePageListener;
import com.torlanix.module.shoppingcart.ui.checksalepage.salepage.SalePageItemView;
import salepageitem.SalePageShippingItem;

public final class SalePageShippingViewHolder extends CheckSalePageViewHolder {

    public SalePageItemView salePageItemView;

    public CheckSalePageListener listener;

    public SalePageShippingViewHolder(View view) {
        super(view);
    }

    @Override
    public final void bind(SalePageItem item) {
        DeliveryPeriodWrapper shippingItem = (SalePageShippingItem) item;
        // The raw shipping type is turned into the enum, and the switch below relies on the enum's
        // declaration order, so reordering its constants changes the value each type gets.
        SaleProductShippingTypeDef shippingType = SaleProductShippingTypeDef.from(shippingItem.product.getSaleProductShippingTypeDef());
        // This is set before the switch, so it is updated even when no case matches.
        salePageItemView.setContentDescription(String.valueOf(shippingItem.getDescription()));
        // cases are ordinals of SaleProductShippingTypeDef
        switch (shippingType.ordinal()) {
            case 0:
            case 4:
            case 8:
            case 9:
                salePageItemView.bindItem(shippingItem, listener, 3);
                break;
            // Example: ordinal 5 lands in this group and binds with 5, while ordinal 8 goes to the
            // first group and binds with 3.
            case 1:
            case 2:
            case 5:
                salePageItemView.bindItem(shippingItem, listener, 5);
                break;
            case 3:
                salePageItemView.bindItem(shippingItem, listener, 6);
                break;
            case 6:
                salePageItemView.bindItem(shippingItem, listener, 20);
                break;
            case 7:
                salePageItemView.bindItem(shippingItem, listener, 22);
                break;
            // Any other ordinal skips bindItem entirely, leaving only the content description set.
            default:
                break;
        }
    }

}
