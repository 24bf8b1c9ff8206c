package com.torlanix.data.model.cytero;

/** The member's coupon status list response. */
public class CyteRoMemberCyteRoStatusList {
    public String ReturnCode;
    public String Message;

    // The e-coupon detail v2's fields: the member's copy of the coupon.
    public Integer ExchangeLocationId;
    public boolean HasNormalCoupon;
    public Long MemberCouponId;
    public String CouponCode;
}
