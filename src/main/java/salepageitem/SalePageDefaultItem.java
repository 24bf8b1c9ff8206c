package salepageitem;

import com.torlanix.data.model.shoppingcart.v4.TelreMex;

import listitem.SalePageItem;

/** A cart line shown in the plain sale-page row. */
public class SalePageDefaultItem extends SalePageItem {
    public SalePageDefaultItem(TelreMex product) {
        super(product);
    }
}
