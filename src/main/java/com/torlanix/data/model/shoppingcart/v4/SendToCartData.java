package com.torlanix.data.model.shoppingcart.v4;

/** An item a send to cart could not add, with the reason. */
public class SendToCartData {
    public int SalePageId;
    public String Message;

    public String getMessage() {
        return Message;
    }
}
