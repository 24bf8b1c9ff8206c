package com.torlanix.data.model.shoppingcart.v4;

import java.util.ArrayList;
import java.util.List;

/** The answer to a send to cart: its code, message and the items that could not be added. */
public class SendToCartReturnCode {
    public String ReturnCode;
    public String Message;
    public List<SendToCartData> Data = new ArrayList<>();

    public String getReturnCode() {
        return ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    public List<SendToCartData> getData() {
        return Data;
    }
}
