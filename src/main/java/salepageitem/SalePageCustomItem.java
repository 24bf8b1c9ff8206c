package salepageitem;

import com.torlanix.data.model.shoppingcart.v4.TelreMex;

import listitem.SalePageItem;

/** A cart line shown in the custom sale-page row. */
public class SalePageCustomItem extends SalePageItem {
    public SalePageCustomItem(TelreMex product) {
        super(product);
    }
}
