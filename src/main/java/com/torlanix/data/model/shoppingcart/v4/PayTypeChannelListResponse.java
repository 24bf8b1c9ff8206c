package com.torlanix.data.model.shoppingcart.v4;

/** The pay-type channel list answer (empty when its request failed). */
public class PayTypeChannelListResponse {
    public String ReturnCode;
    public String Message;
}
