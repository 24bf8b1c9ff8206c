package salepageitem;

import com.torlanix.data.model.shoppingcart.v4.TelreMex;

import listitem.SalePageItem;

/** A cart line shown in the marked sale-page row. */
public class SalePageMarkedItem extends SalePageItem {
    public SalePageMarkedItem(TelreMex product) {
        super(product);
    }
}
