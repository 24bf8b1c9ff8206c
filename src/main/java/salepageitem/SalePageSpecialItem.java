package salepageitem;

import com.torlanix.data.model.shoppingcart.v4.TelreMex;

import listitem.SalePageItem;

/** A cart line shown in the special sale-page row. */
public class SalePageSpecialItem extends SalePageItem {
    public SalePageSpecialItem(TelreMex product) {
        super(product);
    }
}
