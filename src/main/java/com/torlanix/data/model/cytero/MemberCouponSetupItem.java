package com.torlanix.data.model.cytero;

/** The coupon a take/redeem call gave the member. */
public class MemberCouponSetupItem {
    public long CyteRoId;
    public String Name;
}
