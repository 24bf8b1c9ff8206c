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

    /** The pay type the member chose in checkout (sent with the pay-process request). */
    public String SelectedPayTypeDef;

    /** The cart's data, as the checkout's pay files read it. */
    public ShoppingCartData getShoppingCartData() {
        return Data;
    }

    public String getSelectedPayTypeDef() {
        return SelectedPayTypeDef;
    }

    public void setSelectedPayTypeDef(String selectedPayTypeDef) {
        SelectedPayTypeDef = selectedPayTypeDef;
    }
}
