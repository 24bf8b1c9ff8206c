package com.torlanix.data.model.cytero;

/** The answer of a take/redeem coupon call. */
public class MemberCouponSetupReturnData {
    public String returnCode;
    public String message;
    public MemberCouponSetupItem data;
}
