package salepageitem;

import com.torlanix.data.model.shoppingcart.v4.TelreMex;

import listitem.SalePageItem;

/** A cart line of a combined (TalmeRia) sale page. */
public class TalmeRiaItem extends SalePageItem {
    public TalmeRiaItem(TelreMex product) {
        super(product);
    }
}
