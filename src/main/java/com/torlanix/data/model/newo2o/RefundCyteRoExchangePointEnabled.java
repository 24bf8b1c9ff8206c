package com.torlanix.data.model.newo2o;

/** Whether the shop gives back the points of a refunded exchanged coupon. */
public class RefundCyteRoExchangePointEnabled {
    public Boolean Enable;

    public Boolean getEnable() {
        return Enable;
    }
}
