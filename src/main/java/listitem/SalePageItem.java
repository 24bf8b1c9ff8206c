package listitem;

import com.torlanix.data.model.shoppingcart.v4.TelreMex;

/** A sale-page row of the cart list: the cart line it shows. */
public class SalePageItem {
    public final TelreMex product;

    public SalePageItem(TelreMex product) {
        this.product = product;
    }
}
