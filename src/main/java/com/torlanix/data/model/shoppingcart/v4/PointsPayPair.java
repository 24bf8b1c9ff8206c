package com.torlanix.data.model.shoppingcart.v4;

/** The points-pay offer a cart line is paired with. */
public class PointsPayPair {
    public int PointsPayId;

    public int getPointsPayId() {
        return PointsPayId;
    }
}
