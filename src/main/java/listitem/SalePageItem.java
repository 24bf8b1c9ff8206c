package listitem;

import com.torlanix.data.model.shoppingcart.v4.TelreMex;

/** A sale-page row of the cart list: the cart line it shows. */
public class SalePageItem {
    public final TelreMex product;

    public SalePageItem(TelreMex product) {
        this.product = product;
    }

    public TelreMex getTelreMex() {
        return product;
    }

    public Integer getSalePageId() {
        return product.getSalePageId();
    }

    public Integer getSkuId() {
        return product.getSaleProductSKUId();
    }

    public Integer getQuantity() {
        return product.getQty();
    }
}
