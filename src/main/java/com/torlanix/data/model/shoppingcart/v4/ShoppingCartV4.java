package com.torlanix.data.model.shoppingcart.v4;

/** The member's cart as GET webapi/ShoppingCartV4/GetShoppingCart answers it. */
public class ShoppingCartV4 {
    public String ReturnCode;
    public String Message;
    public ShoppingCartData Data;

    public String getReturnCode() {
        return ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    public ShoppingCartData getData() {
        return Data;
    }

    /** The cart data (same as getData()), as the pay-ready page reads it. */
    public ShoppingCartData getShoppingCartData() {
        return Data;
    }
}
